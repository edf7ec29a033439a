package com.dortafen.model;

import java.util.List;

/**
 * Filter options of a merchant list (all areas, near distances, districts, categories); all four
 * lists are untyped and may be null until set.
 */
public final class ShopListResult {
	
	private List allAreaOptions;
    private List nearOptions;
    private List districts;
    private List categories;

    public ShopListResult() {
    }

    public final List getAllAreaOptions() {
        return this.allAreaOptions;
    }

    public final void setAllAreaOptions(List allAreaOptions) {
        this.allAreaOptions = allAreaOptions;
    }

    public final List getNearOptions() {
        return this.nearOptions;
    }

    public final void setNearOptions(List nearOptions) {
        this.nearOptions = nearOptions;
    }

    public final List getDistricts() {
        return this.districts;
    }

    public final void setDistricts(List districts) {
        this.districts = districts;
    }

    public final List getCategories() {
        return this.categories;
    }

    public final void setCategories(List categories) {
        this.categories = categories;
    }
}
