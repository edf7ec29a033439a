package com.dortafen.model;

import java.util.List;

/**
 * Container for a shop list response; all four lists are untyped and may be null until set.
 */
public final class ShopListResult {
	
	private List shops;
    private List banners;
    private List categories;
    private List hotItems;

    public ShopListResult() {
    }

    public final List getShops() {
        return this.shops;
    }

    public final void setShops(List list) {
        this.shops = list;
    }

    public final List getBanners() {
        return this.banners;
    }

    public final void setBanners(List list) {
        this.banners = list;
    }

    public final List getCategories() {
        return this.categories;
    }

    public final void setCategories(List list) {
        this.categories = list;
    }

    public final List getHotItems() {
        return this.hotItems;
    }

    public final void setHotItems(List list) {
        this.hotItems = list;
    }
}
