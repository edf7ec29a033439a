package com.dortafen.model;

import java.io.Serializable;

/**
 * Serializable comment record; author has a setter only.
 */
public final class CommentInfo implements Serializable {
	
	private String id;
	private String content;
	private String author;
	private String time;
	private String rating;
	private String avatar;

	public CommentInfo() {
	}

	public final String getAvatar() {
		return this.avatar;
	}

	public final void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public final String getId() {
		return this.id;
	}

	public final void setId(String id) {
		this.id = id;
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

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getRating() {
		return this.rating;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final void setRating(String rating) {
		this.rating = rating;
	}
}
