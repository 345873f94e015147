/*
 * Requests the ad carousel items for the given screen width and turns the JSON body into a list of
 * ADSlideVO through Gson. A result field of "error" becomes an ApiException carrying the error
 * code, which is rethrown to the caller. Any other failure, including a null result map, is
 * printed and yields null.
 */
package com.dravadex.menfan.base.api;

import com.google.gson.Gson;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.vo.ADSlideVO;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取广告轮播的接口
 * 
 * @See {@link ADSlideVO}  代表轮播中一项内容的对象
 *
 */
public final class AdSlideApi {

	/** 获取轮播内容 */
	public static ArrayList<ADSlideVO> fetchAdSlides(String screenwidth) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://as.service.example/manfan/lunboandroid");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("screenWidth", screenwidth);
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
				ArrayList<ADSlideVO> list = null;
				// An empty body leaves the list null, so callers get null both when there is no
				// content and when the request fails.
				if (body != null && !"".equals(body)) {
					list = new Gson().fromJson(body, new AdSlideListType()
							.getType());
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
