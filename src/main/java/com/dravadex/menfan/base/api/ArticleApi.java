/*
 * Fetches one article's HTML for a screen width, caches it through ArticleFileWriter and returns
 * it as a MagazineVO. It makes up to three attempts. Error code 102 triggers LoginApi.login and a
 * retry, and other error codes raise ApiException. A null map, a null body or any other exception
 * just moves on to the next attempt, and after three attempts without success the method returns
 * null.
 */
package com.dravadex.menfan.base.api;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ArticleFileWriter;
import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.HashMap;

/**
 * 得到一篇文章的接口
 * 
 * @See {@link MagazineVO} 作为文章的一个简陋载体；
 * 
 */
public final class ArticleApi {

	public static MagazineVO fetchArticle(String articleId, String screenWidth) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://as.service.example/manfan/article3/index/aid/" + articleId);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("screenwidth", screenWidth);
		params.put("client", "android");
		parcelable.setParams(params);

		for (int i = 0; i < 3; i++) {
			HttpCall httpCall = new HttpCall(parcelable);
			try {
				httpCall.execute();
				String body = httpCall.getBody();
				ParcelMap map = httpCall.getResultMap();
				if (null != map) {
					if ("error".equals(map.getValue("result"))) {
						// Only 102 leads to a new login; if login itself throws ApiException, the
						// catch below rethrows it from here as well.
						if ("102".equals(map.getValue("error-code"))) {
							LoginApi.login(MenFanApplication.getInstance()
									.getApplicationContext());
							continue;
						} else {
							throw new ApiException(map.getValue("error-code"));
						}
					} else if (body != null) {

						ArticleFileWriter.saveArticleHtml(articleId, body);
						MagazineVO article = new MagazineVO();
						article.setContent(body);
						// Both objects carry the same title, link, collected flag, intro and
						// image. The returned one also holds the HTML, while this one is saved
						// without content.
						MagazineVO page = new MagazineVO();
						page.setArticleTitle(map.getValue("title"));
						page.setLink(map.getValue("link"));
						page.setCollected(map.getValue("collected"));
						page.setIntro(map.getValue("intro"));
						page.setImg(map.getValue("img"));
						article.setArticleTitle(map.getValue("title"));
						article.setLink(map.getValue("link"));
						article.setCollected(map.getValue("collected"));
						article.setIntro(map.getValue("intro"));
						article.setImg(map.getValue("img"));
						ArticleFileWriter.saveMagazine(articleId, page);
						return article;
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
