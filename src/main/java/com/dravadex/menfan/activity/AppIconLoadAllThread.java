package com.dravadex.menfan.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.dravadex.menfan.base.net.ImageLoader;
import com.dravadex.menfan.vo.AppVO;

/** 加载 first 到 last 行的应用图标，然后刷新列表 */
class AppIconLoadAllThread extends Thread {

	/**
	 * The context is kept for ImageLoader. Rows before first, and rows past the end of appList,
	 * are skipped.
	 */
	final Context context;
	final int first;
	final int last;
	final AppRecommendActivity owner;

	AppIconLoadAllThread(Context context, int first, int last, AppRecommendActivity owner) {
		this.context = context;
		this.first = first;
		this.last = last;
		this.owner = owner;
	}

	@Override
	public void run() {
		// last may be the loading footer, which has no app.
		for (int i = Math.max(first, 0); i <= last && i < owner.appList.size(); i++) {
			AppVO app = owner.appList.get(i);
			if (app.getBitmap() == null) {
				try {
					// get() blocks this thread until the icon is loaded, so icons load one at a
					// time in row order.
					Bitmap bitmap = ImageLoader.getInstance().loadBitmap(context, app.getIconUrl()).get();
					if (bitmap != null) {
						app.setBitmap(bitmap);
						// A failed load leaves the row's bitmap null, so a later pass over the
						// same rows tries it again.
						AppRecommendActivity.addBitmap(owner, bitmap);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The list is refreshed once, after all rows in the range, and on the handler's thread,
		// because views may only be touched there.
		owner.handler.post(new Runnable() {
			@Override
			public void run() {
				owner.adapter.notifyDataSetChanged();
			}
		});
	}
}
