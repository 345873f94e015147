/*
 * Runs MainActivity's UI work for numbered messages on the handler's thread, including the codes
 * 123 and 124 sent by ApkDownloadThread.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dravadex.menfan.R;
import com.dravadex.menfan.service.ResumeDownloadService;

final class MainHandler extends Handler {

	final MainActivity activity;

	MainHandler(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 137:
			if (activity.pagerAdapter != null) {
				activity.pagerAdapter.notifyDataSetChanged();
			}
			break;
		case 101:
			// Starts ResumeDownloadService with action book_download_action, ops 0, and the
			// activity's currentSlide as the parcelable "TaskVO".
			Intent serviceIntent = new Intent(activity,
					ResumeDownloadService.class);
			serviceIntent.setAction("book_download_action");

			Bundle taskBundle = new Bundle();
			taskBundle.putInt("ops", 0);
			taskBundle.putParcelable("TaskVO", activity.currentSlide);
			serviceIntent.putExtras(taskBundle);
			activity.startService(serviceIntent);
			break;
		case 123:
			// Multiplying before dividing keeps the integer percentage: 51200 of 204800 bytes
			// gives 5120000 / 204800 = 25, while dividing first would give 0.
			int percentage = (activity.apkDownloaded * 100)
					/ activity.apkLength;
			activity.m_pDialog.setProgress(percentage);
			break;
		case 124:
			activity.m_pDialog.setMessage(activity.getResources().getString(
					R.string.downloadfinish));
			// This path matches the file ApkDownloadThread writes.
			MainActivity.installApk(activity, activity.downloadCachePath
					+ "/MenFan.apk");
			activity.m_pDialog.cancel();
			break;
		default:
			break;
		}
	}
}
