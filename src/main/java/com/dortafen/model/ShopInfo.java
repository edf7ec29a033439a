/*
 * A Serializable record for one cooperation shop, with identity, image, contact, location,
 * discount and description fields. Each setter only stores its argument and each getter returns it
 * unchanged. Callers decide how text such as location or discount is read.
 */
package com.dortafen.model;

import java.io.Serializable;

/**
 * Serializable partner merchant; every field, including location and discount, is kept as text
 * as received. The logo has a setter but no getter.
 */
public final class ShopInfo implements Serializable {
    /**
     * Every field starts null until its setter runs.
     */
    private String id;
    private String name;
    private String imageUrl;
    private String address;
    private String phone;
    private String logo;
    /**
     * contextPath and imageUrl are separate strings, and nothing here joins them.
     */
    private String contextPath;
    /**
     * Location is one string, and no coordinate parsing happens here.
     */
    private String location;
    /**
     * Because discount is text, a value like "9.5" stays a string until a caller parses it.
     */
    private String discount;
    private String description;

    public ShopInfo() {
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    public final String getContextPath() {
        return this.contextPath;
    }

    public final void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getDiscount() {
        return this.discount;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
