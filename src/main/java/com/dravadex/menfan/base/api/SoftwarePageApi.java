/*
 * Fetches one page of software entries and returns them as a PageInfo of AppVO, with the page
 * number and total count set. An "error" result raises ApiException with its code, and a missing
 * or non-numeric total count raises ApiException 901. Any other failure, such as a null result
 * map, is printed and yields null.
 */
package com.dravadex.menfan.base.api;

import com.google.gson.Gson;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.vo.AppVO;
import com.dravadex.menfan.vo.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 得到软件分页数据的接口；
 * 
 * @See {@link AppVO} 代表一项
 *
 */
public final class SoftwarePageApi {

	public static PageInfo<AppVO> fetchSoftwarePage(int pageNo) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://as.service.example/manfan/software");
		HashMap<String, String> params = new HashMap<String, String>();
		// The int page number is sent as text, e.g. 3 becomes "3", and the page size is fixed at
		// ten.
		params.put("page-no", "" + pageNo);
		params.put("page-size", "10");
		parcelable.setParams(params);
		HttpCall httpCall = new HttpCall(parcelable);
		try {
			httpCall.execute();
			String body = httpCall.getBody();
			ParcelMap map = httpCall.getResultMap();
			if ("error".equals(map.getValue("result"))) {
				throw new ApiException(map.getValue("error-code"));
			} else if (body != null) {
				PageInfo<AppVO> page = new PageInfo<AppVO>();
				page.setPageNo(pageNo);
				String totalCount = map.getValue("total-count");
				try {
					page.setTotalCount(Integer.parseInt(totalCount));
				} catch (Exception e) {
					throw new ApiException("901");
				}
				// 解析List
				ArrayList<AppVO> list = null;
				// An empty body still returns a page with the count set but a null list.
				if (body != null && !"".equals(body)) {
					list = new Gson().fromJson(body,
							new AppListType().getType());
				}
				page.setList(list);
				return page;
			}
		} catch (ApiException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

}
