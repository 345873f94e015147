/*
 * Loads the collection off the UI thread and posts each outcome as a runnable on the activity's
 * handler. Online, it fetches page pageNo at 10 items per page and stores the server's totalCount.
 * It posts success, or posts failure on an empty page or an exception. Offline, it reads the local
 * favorites instead and posts them for display, or the empty view if there are none.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.CollectionPageFetcher;
import com.dravadex.menfan.utils.NetworkUtils;
import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PageInfo;

import java.util.ArrayList;

final class CollectLoadThread extends Thread {

	final CollectActivity activity;

	CollectLoadThread(CollectActivity collectActivity) {
		super();
		this.activity = collectActivity;
	}

	@Override
	public void run() {
		if (NetworkUtils.isNetworkAvailable(activity.context)) {
			try {
				PageInfo<MagazineVO> page = CollectionPageFetcher
						.fetchCollectionPage("10",
								activity.pageNo + "");
				if (page != null && page.getList() != null
						&& page.getList().size() > 0) {
					// The list is created here, before posting, because CollectLoadSuccessRunnable
					// adds to it on the handler thread.
					if (activity.collectList == null) {
						activity.collectList = new ArrayList<MagazineVO>();
					}
					activity.totalCount = page.getTotalCount();
					activity.handler.post(new CollectLoadSuccessRunnable(this,
							page));
				} else {
					activity.handler.post(new CollectLoadFailRunnable(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.handler.post(new CollectLoadFailRunnable(this));
			}
		} else {
			ArrayList<MagazineVO> bookmarkVOs = activity.bookmarkRepository
					.getFavorites();
			if (bookmarkVOs != null && bookmarkVOs.size() > 0) {
				// cachedList is created here so CollectCacheRunnable can add the favorites to it.
				if (activity.cachedList == null) {
					activity.cachedList = new ArrayList<MagazineVO>();
				}
				activity.handler.post(new CollectCacheRunnable(this,
						bookmarkVOs));
			} else {
				activity.handler.post(new CollectEmptyRunnable(this));
			}
		}
	}
}
