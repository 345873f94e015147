/*
 * Holds one picture item, its image, height, width, article id and title, all as strings set and
 * read through plain setters and getters.
 */
package com.dravadex.menfan.vo;

public class PuBuVO {	
	/**
	 * Height and width stay strings; nothing here parses or checks them.
	 */
	private String imgH;
	private String imgW;
	private String img;
	private String articleid;
	private String title;
	public String getArticleid() {
		return articleid;
	}
	public String getImg() {
		return img;
	}
	public String getImgH() {
		return imgH;
	}
	public String getImgW() {
		return imgW;
	}
	public String getTitle() {
		return title;
	}
	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setImgH(String imgH) {
		this.imgH = imgH;
	}
	public void setImgW(String imgW) {
		this.imgW = imgW;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
