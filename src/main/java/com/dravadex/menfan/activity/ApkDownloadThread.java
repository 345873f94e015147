package com.dravadex.menfan.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {

	final MainActivity activity;

	ApkDownloadThread(MainActivity mainActivity) {
		super();
		this.activity = mainActivity;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(activity.pendingUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream is = conn.getInputStream();
			activity.scrollMode = conn.getContentLength();
			File saveApkFile = new File(activity.downloadCachePath + "/MenFan.apk");
			FileOutputStream fos = new FileOutputStream(saveApkFile);
			byte[] buf = new byte[1024];
			int ch = 0;
			activity.scrollIndex = 0;
			MainActivity.sendUiMessage(activity, 0);
			while ((ch = is.read(buf)) != -1) {
				fos.write(buf, 0, ch);
				activity.scrollIndex = activity.scrollIndex + ch;
				MainActivity.sendUiMessage(activity, 123);
			}
			is.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		MainActivity.sendUiMessage(activity, 124);
	}
}
