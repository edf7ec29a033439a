package com.dortafen.model;

import java.util.List;

/**
 * The logged-in user (JsonParser.parseUserInfo); most fields only have setters. The card list is
 * untyped, so callers cast its elements (SelectItem).
 */
public final class CategoryData {
	
	private String id;
    private String name;
    private List items;
    private String title;
    private String url;
    private String code;
    private String icon;
    private String parentId;
    private String level;
    private String sort;
    private String status;
    private String createTime;
    private String updateTime;
    private String remark;
    private String type;
    private String desc;
    private String color;
    private String flag;
    private String extra;
    private String tag;
    private String extraInfo;

    public CategoryData() {
    }

    public final List getCardList() {
        return this.items;
    }

    public final void setPaperCode(String s) {
        this.id = s;
    }

    public final void setCards(List list) {
        this.items = list;
    }

    public final String getPaperCode() {
        return this.id;
    }

    public final void setInfoFrom(String s) {
        this.name = s;
    }

    public final String getUserId() {
        return this.icon;
    }

    public final void setUserId(String s) {
        this.icon = s;
    }

    public final String getRealName() {
        return this.title;
    }

    public final void setCertificateValidity(String s) {
        this.parentId = s;
    }

    public final String getPhone() {
        return this.url;
    }

    public final void setPaperType(String s) {
        this.level = s;
    }

    public final void setNationality(String s) {
        this.sort = s;
    }

    public final void setCardNoFace(String s) {
        this.status = s;
    }

    public final void setCreateTime(String s) {
        this.createTime = s;
    }

    public final void setSex(String s) {
        this.updateTime = s;
    }

    public final void setProfession(String s) {
        this.remark = s;
    }

    public final void setEmail(String s) {
        this.code = s;
    }

    public final void setRealName(String s) {
        this.title = s;
    }

    public final void setMobilePhone(String s) {
        this.url = s;
    }

    public final void setFailedTime(String s) {
        this.type = s;
    }

    public final void setAddress(String s) {
        this.desc = s;
    }

    public final void setLoginName(String s) {
        this.color = s;
    }

    public final void setLoginIp(String s) {
        this.flag = s;
    }

    public final void setPostalCode(String s) {
        this.extra = s;
    }

    public final void setUserStatus(String s) {
        this.tag = s;
    }

    public final void setLoginTime(String s) {
        this.extraInfo = s;
    }
}
