package com.dravadex.menfan.vo;

import com.dravadex.menfan.base.api.CollectionFetcher;
import com.dravadex.menfan.database.FavoriteDao;
import com.dravadex.menfan.database.MagFanDbHelper;

/**
 * 收藏文章：服务器收藏成功后也存入本地收藏表（已有的不再存），然后在界面线程上提示结果
 */
final class FavoriteAddThread extends Thread {

	final MagArticleActivity activity;

	FavoriteAddThread(MagArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only the exact text "success" counts. Any other reply, including null, is a failure.
		final boolean success = "success".equals(CollectionFetcher.fetchCollection(activity.articleId));
		FavoriteDao favorites = new FavoriteDao(new MagFanDbHelper(activity));
		// The local table is checked first, so the same article is not stored twice.
		if (success && !favorites.getFavoriteArticleIds().contains(activity.articleId)) {
			MagazineVO article = activity.article;
			// articleId must be numeric here, or parseInt throws.
			favorites.addFavorite(new FavoriteVO(Integer.parseInt(activity.articleId),
					activity.categoryId, article.getImg(), article.getMagName(), article.getArticleTitle(),
					article.getIntro()));
		}
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				// The toast reports the server result, even when the article was already stored
				// locally.
				activity.showFavoriteResult(success);
			}
		});
	}
}
