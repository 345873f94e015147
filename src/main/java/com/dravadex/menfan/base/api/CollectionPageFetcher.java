/*
 * Requests one page of the user's collections and builds a PageInfo from the given page number,
 * the total-count value and the body parsed by Gson as a MagazineVO list. Up to three attempts
 * share one request. Error code 102 logs in and tries again, while any other error code or an
 * unparsable total count is thrown as ApiException.
 */
package com.dravadex.menfan.base.api;

import com.google.gson.Gson;
import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 * FUNC : Fetch the collection pagination.
 * </pre>
 * 
 */
public final class CollectionPageFetcher {
	/**
	 * pageNo must parse as an int, or the call fails. That NumberFormatException is caught below,
	 * so the attempt is retried with the same input.
	 */
	public static PageInfo<MagazineVO> fetchCollectionPage(String pageSize, String pageNo) throws ApiException {
		UnEncryptionRequestParcelable request = new UnEncryptionRequestParcelable("http://pp.dravadex.com/magfan/man_collection/collections");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page-size", pageSize);
		params.put("page-no", pageNo);
		request.setParams(params);
		PageInfo<MagazineVO> result = null;
		
		for (int i = 0; i < 3; ++i) {
			HttpCall call = new HttpCall(request);
			try {
				call.execute();
				String body = call.getBody();
				ParcelMap map = call.getResultMap();
				if (map != null) {
					if ("error".equals(map.getValue("result"))) {
						String errorCode = map.getValue("error-code");
						if ("102".equals(errorCode)) {
							LoginApi.login(MenFanApplication.getInstance().getApplicationContext());
						} else {
							throw new ApiException(map.getValue("error-code"));
						}
					} else if (body != null) {
						result = new PageInfo<MagazineVO>();
						result.setPageNo(Integer.parseInt(pageNo));
						
						String total = map.getValue("total-count");
						try {
							result.setTotalCount(Integer.parseInt(total));
						} catch (Exception e) {
							// A missing or non-numeric total-count becomes error code 901; as an
							// ApiException it leaves the loop at once instead of being retried.
							throw new ApiException("901");
						}
						
						ArrayList<MagazineVO> list = null;
						// An empty body sets a null list rather than an empty one, so callers must
						// check the list for null.
						if (body != null && !"".equals(body)) {
							Gson gson = new Gson();
							// Malformed JSON throws a runtime exception, which the generic catch
							// prints before the attempt is repeated.
							list = gson.fromJson(body, new MagazineListTypeToken().getType());
						}
						result.setList(list);
						
						return result;
					}
				}
			} catch (ApiException e) {
				throw e;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
