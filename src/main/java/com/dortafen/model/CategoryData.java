package com.dortafen.model;

import java.util.List;

/**
 * Category record whose many fields only have setters; only items, id, icon, title and url can be
 * read back. The items list is untyped, so callers cast its elements.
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

    public final List getItems() {
        return this.items;
    }

    public final void setId(String s) {
        this.id = s;
    }

    public final void setItems(List list) {
        this.items = list;
    }

    public final String getId() {
        return this.id;
    }

    public final void setName(String s) {
        this.name = s;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String s) {
        this.icon = s;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setParentId(String s) {
        this.parentId = s;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setLevel(String s) {
        this.level = s;
    }

    public final void setSort(String s) {
        this.sort = s;
    }

    public final void setStatus(String s) {
        this.status = s;
    }

    public final void setCreateTime(String s) {
        this.createTime = s;
    }

    public final void setUpdateTime(String s) {
        this.updateTime = s;
    }

    public final void setRemark(String s) {
        this.remark = s;
    }

    public final void setCode(String s) {
        this.code = s;
    }

    public final void setTitle(String s) {
        this.title = s;
    }

    public final void setUrl(String s) {
        this.url = s;
    }

    public final void setType(String s) {
        this.type = s;
    }

    public final void setDesc(String s) {
        this.desc = s;
    }

    public final void setColor(String s) {
        this.color = s;
    }

    public final void setFlag(String s) {
        this.flag = s;
    }

    public final void setExtra(String s) {
        this.extra = s;
    }

    public final void setTag(String s) {
        this.tag = s;
    }

    public final void setExtraInfo(String s) {
        this.extraInfo = s;
    }
}
