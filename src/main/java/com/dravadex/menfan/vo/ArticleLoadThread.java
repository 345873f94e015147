package com.dravadex.menfan.vo;

import com.dravadex.menfan.base.api.ArticleApi;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.bitmap.ImageDownloader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 取文章（保存为本地图片名的 HTML），把文章的图片下载到同一目录，然后在界面线程上显示
 */
final class ArticleLoadThread extends Thread {

	/**
	 * Captures a quoted src, with single or double quotes. An unquoted src is not matched.
	 */
	private static final Pattern IMG = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");

	final MagArticleActivity activity;

	ArticleLoadThread(MagArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MagazineVO article = null;
		try {
			// An ApiException leaves article null, which showArticle turns into the error page.
			article = ArticleApi.fetchArticle(activity.articleId,
					String.valueOf(activity.getResources().getDisplayMetrics().widthPixels));
		} catch (ApiException e) {
			e.printStackTrace();
		}
		if (article != null) {
			ImageDownloader downloader = new ImageDownloader(activity);
			Matcher matcher = IMG.matcher(article.getContent());
			while (matcher.find()) {
				// Stored in page order, so index 0 is the first picture, used when sharing.
				activity.pictures.add(matcher.group(1));
				downloader.download(matcher.group(1), activity.articleId, false);
			}
		}
		final MagazineVO loaded = article;
		// Posted even when article is null, so the screen always leaves the loading state.
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.showArticle(loaded);
			}
		});
	}
}
