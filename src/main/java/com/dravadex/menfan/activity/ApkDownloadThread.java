/*
 * Downloads the file at the activity's pendingUrl on a background thread into MenFan.apk under
 * downloadCachePath, copying it 1 KB at a time. The total length and the running byte count go
 * into MainActivity fields, and numbered UI messages go out through MainActivity.sendUiMessage.
 * The codes 123 and 124 match cases in MainHandler, which turn them into a progress percentage and
 * an install of the saved file.
 */
package com.dravadex.menfan.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {

	final MainActivity activity;

	ApkDownloadThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(activity.pendingUrl);
			conn = (HttpURLConnection) url.openConnection();
			is = conn.getInputStream();
			activity.apkLength = conn.getContentLength();
			File saveApkFile = new File(activity.downloadCachePath + "/MenFan.apk");
			fos = new FileOutputStream(saveApkFile);
			byte[] buf = new byte[1024];
			int ch = 0;
			activity.apkDownloaded = 0;
			MainActivity.sendUiMessage(activity, 0);
			while ((ch = is.read(buf)) != -1) {
				fos.write(buf, 0, ch);
				// apkDownloaded is a running total: a 2500-byte file read as 1024, 1024 and 452
				// ends at 2500, and each chunk posts 123 so the dialog's percentage can be
				// recomputed.
				activity.apkDownloaded = activity.apkDownloaded + ch;
				MainActivity.sendUiMessage(activity, 123);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// the streams and the connection are closed whether or not the download ends well
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		MainActivity.sendUiMessage(activity, 124);
	}
}
