/*
 * Prepares one slide zip, chosen by index, for download on a background thread. downloadedDates is
 * refreshed from adRepository on every run, but the rest proceeds only if activity.running is set,
 * and it clears that flag first. Slides come from activity.slideList, fetched from AdSlideApi when
 * null. If a slide's date is in downloadedDates with download state 3, the thread broadcasts
 * getnextzip and stops. Otherwise the slide becomes currentSlide with its zip as download URL, and
 * message 101 goes to uiHandler.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.menfan.base.api.AdSlideApi;

/**
 * 
 * 线程下载zip，MainActivity.java 用
 * 
 */
public final class ZipDownloadThread extends Thread {
	final MainActivity activity;

	int index = 0;

	ZipDownloadThread(MainActivity activity, final int index) {
		this.activity = activity;
		this.index = index;
	}

	public final void run() {
		activity.downloadedDates = activity.adRepository.getAllDates();

		if (activity.running) {
			activity.running = false;

			try {
				if (activity.slideList == null) {
					activity.slideList = AdSlideApi
							.fetchAdSlides("480");// 如果数据库没有加载到
					// 就网络请求

				}

				if (activity.slideList != null && activity.slideList.size() > 0) {

					// index comes from zipIndex; a list shorter than index+1 throws here,
					// and the catch below swallows it.
					if (activity.downloadedDates
							.contains(activity.slideList.get(index).getDate())) {
						if (activity.adRepository
								.getDownloadState(activity.slideList.get(index).getDate()) == 3) {// 已下载

							Intent in = new Intent(
									"book_download_state_broadcast_intent_filter");
							Bundle bundle = new Bundle();
							// The extra is non-empty, which is the condition NextZipReceiver
							// checks before raising zipIndex and starting the next thread.
							bundle.putString("getnextzip", "next");
							in.putExtras(bundle);
							activity.sendBroadcast(in);
							return;
						}
					}

					activity.currentSlide = activity.slideList.get(index);

					activity.currentSlide.setDownloadUrl(activity.currentSlide
							.getZip());

					activity.uiHandler.sendEmptyMessage(101);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
