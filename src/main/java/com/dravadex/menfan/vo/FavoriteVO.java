/*
 * Plain holder for one favorite entry: article and magazine ids, image string, magazine name,
 * title and description. It has no behavior beyond construction and getters and setters. The
 * no-argument constructor leaves the ints at 0 and the strings null until the setters run.
 */
package com.dravadex.menfan.vo;

public class FavoriteVO {
	private int articleId;
	private int magId;
	private String img;
	private String magName;
	private String title;
	private String description;
	
	public FavoriteVO() {
		super();
	}
	
	/**
	 * Arguments go articleId, magId, img, magName, title, description. Neighbouring arguments
	 * share types, so swapping two of them still compiles.
	 */
	public FavoriteVO(int articleId, int magId, String img, String magName,
			String title, String description) {
		super();
		this.articleId = articleId;
		this.magId = magId;
		this.img = img;
		this.magName = magName;
		this.title = title;
		this.description = description;
	}

	public int getArticleId() {
		return articleId;
	}

	public String getDescription() {
		return description;
	}

	public String getImg() {
		return img;
	}

	public int getMagId() {
		return magId;
	}

	public String getMagName() {
		return magName;
	}

	public String getTitle() {
		return title;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setMagId(int magId) {
		this.magId = magId;
	}

	public void setMagName(String magName) {
		this.magName = magName;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
}
