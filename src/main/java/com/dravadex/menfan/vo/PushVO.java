package com.dravadex.menfan.vo;

/**
 * 推送消息
 */
public class PushVO {
	/**
	 * Getters only: no method here writes these fields.
	 */
	private int id;
	private int categoryid;
	private String content;

	public int getId() {
		return id;
	}

	public int getCategoryid() {
		return categoryid;
	}

	public String getContent() {
		return content;
	}
}
