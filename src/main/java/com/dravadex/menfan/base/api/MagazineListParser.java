/*
 * Turns a JSON array body into an ArrayList of MagazineVO using Gson and MagazineListType; a null
 * or empty body returns null.
 */
package com.dravadex.menfan.base.api;

import com.google.gson.Gson;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.ArrayList;

public final class MagazineListParser {

	public static ArrayList<MagazineVO> parseMagazines(String body) {
		// 解析List
		ArrayList<MagazineVO> list = null;
		if (body != null && !"".equals(body)) {
			list = new Gson().fromJson(body, new MagazineListType().getType());
		}
		return list;
	}
}
