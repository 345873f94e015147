/*
 * Fetches one page of push notifications, with the page number built into the request path, and
 * parses them with Gson into a PageInfo. Only the body is read; the result map is not checked.
 */
package com.dravadex.menfan.base.api;

import com.google.gson.Gson;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.vo.PageInfo;
import com.dravadex.menfan.vo.PushVO;

import java.util.ArrayList;

/**
 * 得到推送数据的接口；
 * 
 * @See {@link PushVO} 代表一项
 * 
 */
public final class PushApi {

	public static PageInfo<PushVO> fetchPushPage(int pageNo) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://notification.pp.service.example/magfan/today/"
						+ pageNo + ".js");
		HttpCall httpCall = new HttpCall(parcelable);
		try {
			httpCall.execute();
			String body = httpCall.getBody();
			if (body != null) {
				PageInfo<PushVO> page = new PageInfo<PushVO>();
				// 解析List
				ArrayList<PushVO> list = null;
				// Wrapping the body in brackets lets Gson read comma-separated objects as one
				// array, e.g. {"a":1},{"b":2} becomes [{"a":1},{"b":2}].
				body = "[" + body + "]";
				if (body != null && !"".equals(body)) {
					list = new Gson().fromJson(body,
							new PushListType().getType());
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
