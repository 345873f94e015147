package com.dravadex.menfan.base.components.waterfall;

/**
 * 二级轮播中的一项
 */
public class AboveRollingVO {
	/**
	 * No setters: unless filled from outside this class, fields keep their defaults (null and 0).
	 */
	private String type;
	private int categoryid;
	private String link;
	private String image;
	private String title;

	public String getType() {
		return type;
	}

	public int getCategoryid() {
		return categoryid;
	}

	public String getLink() {
		return link;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
