package com.dravadex.menfan.vo;

import java.util.ArrayList;

/**
 * 分页数据
 */
public class PageInfo<T> {
	private int pageNo;
	private int totalCount;
	private ArrayList<T> list;

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public ArrayList<T> getList() {
		return list;
	}

	/**
	 * Keeps the given list itself, so later changes to that list show through getList.
	 */
	public void setList(ArrayList<T> list) {
		this.list = list;
	}
}
