/*
 * A Serializable holder for one investment product listing: term, amount, return, title, status,
 * body text, logo and publisher. Each value is the string it was set with. Accessors only assign
 * and return it; nothing is parsed or formatted.
 */
package com.dortafen.model;

import java.io.Serializable;

/**
 * Serializable financing product; every value is stored as a string, and id and
 * moneyDetailImage have no getters.
 */
public final class OrderInfo implements Serializable {
	
	private String investmentTerm;
	private String logoFile;
	/**
	 * Because this is kept as text, comparing two returns as strings orders them by character;
	 * e.g. "10" sorts before "9".
	 */
	private String annualizedReturn;
	private String investmentAmount;
	private String title;
	/**
	 * Status is free text, and no allowed values are checked.
	 */
	private String status;
	private String moneyDetailImage;
	private String bodyText;
	/**
	 * contextPath is stored apart from logoFile, and this class does not join them into a URL.
	 */
	private String contextPath;
	private String id;
	private String publishName;

	/**
	 * Every field is null until its setter runs.
	 */
	public OrderInfo() {
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getContextPath() {
		return this.contextPath;
	}
	
	public final void setPublishName(String publishName) {
		this.publishName = publishName;
	}
	
	public final String getLogoFile() {
		return this.logoFile;
	}
	
	public final void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	public final String getInvestmentTerm() {
		return this.investmentTerm;
	}
	
	public final String getPublishName() {
		return this.publishName;
	}

	public final void setLogoFile(String logoFile) {
		this.logoFile = logoFile;
	}

	public final String getAnnualizedReturn() {
		return this.annualizedReturn;
	}

	public final void setInvestmentTerm(String investmentTerm) {
		this.investmentTerm = investmentTerm;
	}

	public final String getInvestmentAmount() {
		return this.investmentAmount;
	}

	public final void setAnnualizedReturn(String annualizedReturn) {
		this.annualizedReturn = annualizedReturn;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setInvestmentAmount(String investmentAmount) {
		this.investmentAmount = investmentAmount;
	}

	public final String getStatus() {
		return this.status;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getBodyText() {
		return this.bodyText;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final void setMoneyDetailImage(String moneyDetailImage) {
		this.moneyDetailImage = moneyDetailImage;
	}

	public final void setBodyText(String bodyText) {
		this.bodyText = bodyText;
	}
}
