/*
 * A mutable holder for one account record: identity, contact, document and login fields, all kept
 * as strings, plus a raw List of cards. Setters store values as given, with no checks or copying,
 * and nothing is computed from the fields. It does not implement Serializable.
 */
package com.dortafen.model;

import java.util.List;

/**
 * The logged-in user (JsonParser.parseUserInfo); most fields only have setters. The card list is
 * untyped, so callers cast its elements (SelectItem).
 */
public final class CategoryData {
	
	private String paperCode;
    private String infoFrom;
    private List cardList;
    private String realName;
    private String mobilePhone;
    private String email;
    private String userId;
    private String certificateValidity;
    private String paperType;
    private String nationality;
    private String cardNoFace;
    /**
     * Times such as createTime, failedTime and loginTime are plain strings, so no date parsing or
     * format check happens here.
     */
    private String createTime;
    private String sex;
    private String profession;
    private String failedTime;
    private String address;
    private String loginName;
    private String loginIp;
    private String postalCode;
    /**
     * Status is free text, and no set of allowed values is enforced.
     */
    private String userStatus;
    private String loginTime;

    /**
     * Every field stays null until its setter is called.
     */
    public CategoryData() {
    }

    public final List getCardList() {
        return this.cardList;
    }

    public final void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    /**
     * Keeps the caller's list object itself, so getCardList returns that same instance, and later
     * changes to the list are seen through either side.
     */
    public final void setCards(List cardList) {
        this.cardList = cardList;
    }

    public final String getPaperCode() {
        return this.paperCode;
    }

    public final void setInfoFrom(String infoFrom) {
        this.infoFrom = infoFrom;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getRealName() {
        return this.realName;
    }

    public final void setCertificateValidity(String certificateValidity) {
        this.certificateValidity = certificateValidity;
    }

    /**
     * Returns mobilePhone, which is written only by setMobilePhone.
     */
    public final String getPhone() {
        return this.mobilePhone;
    }

    public final void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public final void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public final void setCardNoFace(String cardNoFace) {
        this.cardNoFace = cardNoFace;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final void setProfession(String profession) {
        this.profession = profession;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setRealName(String realName) {
        this.realName = realName;
    }

    public final void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public final void setFailedTime(String failedTime) {
        this.failedTime = failedTime;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public final void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
