/*
 * A Serializable holder for one notice entry: title, content, time, image path, id and meta. All
 * are strings, set one at a time with no validation.
 */
package com.dortafen.model;

import java.io.Serializable;

/**
 * Serializable notice record; id and meta have setters only.
 */
public final class CommentInfo implements Serializable {
	
	private String title;
	private String content;
	private String id;
	private String time;
	/**
	 * This is a path string only; no image is loaded or checked here.
	 */
	private String imagePath;
	private String meta;

	/**
	 * Fields start null, so a getter returns null for any value that was never set.
	 */
	public CommentInfo() {
	}

	public final String getMeta() {
		return this.meta;
	}

	public final void setMeta(String meta) {
		this.meta = meta;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getContent() {
		return this.content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getTime() {
		return this.time;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getImagePath() {
		return this.imagePath;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
