/*
 * Fetches one page of articles for a category, and separately the second-level carousel items,
 * both as JSON parsed by Gson. The page call caches the raw body and the total count in the
 * article content directory before building a PageInfo. In both methods an "error" result raises
 * ApiException with its code. Any other exception, such as a null result map, is printed and
 * yields null.
 */
package com.dravadex.menfan.base.api;

import com.google.gson.Gson;
import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 得到一组文章的分页接口
 * 
 * @See {@link MagazineVO} 作为一篇文章的数据载体
 * 
 */
public final class ArticlePageApi {

	public static PageInfo<MagazineVO> fetchArticlePage(String categoryId,
			String pageSize, String pageNo, String screenwidth) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://pp.service.example/magfan/aphone/articles");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("categoryid", categoryId);
		params.put("page-size", pageSize);
		params.put("page-no", pageNo);
		params.put("screenwidth", screenwidth);
		parcelable.setParams(params);

		HttpCall httpCall = new HttpCall(parcelable);
		try {
			httpCall.execute();
			String body = httpCall.getBody();
			ParcelMap map = httpCall.getResultMap();
			if ("error".equals(map.getValue("result"))) {
				throw new ApiException(map.getValue("error-code"));
			} else if (body != null) {

				// Each page gets its own file, e.g. category "5" and page "2" give 5_2.js. A write
				// failure is printed and does not stop the page from being returned.
				String pageFileName = categoryId + "_" + pageNo + ".js";
				try {
					StringBuffer sb = new StringBuffer();
					sb.append(body);
					File file = new File(MenFanApplication.getArticleContentDir(), pageFileName);
					try (FileOutputStream fos = new FileOutputStream(file)) {
						fos.write(sb.toString().getBytes("utf-8"));
						fos.flush();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				PageInfo<MagazineVO> page = new PageInfo<MagazineVO>();
				// A non-numeric pageNo throws NumberFormatException here, which the outer catch
				// turns into a null result.
				page.setPageNo(Integer.parseInt(pageNo));
				String totalCount = map.getValue("total-count");

				// This file holds only the latest total count and is overwritten on each page
				// fetch. A missing count is written as the text null, since StringBuffer appends a
				// null String that way.
				String logFileName = categoryId + ".log";
				try {
					StringBuffer sb = new StringBuffer();
					sb.append(totalCount);
					File file = new File(MenFanApplication.getArticleContentDir(), logFileName);
					try (FileOutputStream fos = new FileOutputStream(file)) {
						fos.write(sb.toString().getBytes("utf-8"));
						fos.flush();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The count is parsed only after the log write, so the file is updated even when
				// the count proves invalid. A missing or non-numeric count becomes ApiException
				// 901.
				try {
					page.setTotalCount(Integer.parseInt(totalCount));
				} catch (Exception e) {
					throw new ApiException("901");
				}
				// 解析List
				page.setList(MagazineListParser.parseMagazines(body));
				return page;
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/** 获取二级轮播的内容 */
	public static ArrayList<AboveRollingVO> fetchSecondRolling(
			String screenwidth) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://as.service.example/manfan/lunbosecondandroid");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("screenwidth", screenwidth);
		params.put("client", "android");
		parcelable.setParams(params);

		HttpCall httpCall = new HttpCall(parcelable);
		try {
			httpCall.execute();
			String body = httpCall.getBody();
			ParcelMap map = httpCall.getResultMap();
			if ("error".equals(map.getValue("result"))) {
				throw new ApiException(map.getValue("error-code"));
			} else if (body != null) {
				// 解析List
				ArrayList<AboveRollingVO> list = null;
				// As in the ad carousel call, an empty body returns null instead of an empty list.
				if (body != null && !"".equals(body)) {
					list = new Gson().fromJson(body,
							new RollingListType().getType());
				}
				return list;
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
