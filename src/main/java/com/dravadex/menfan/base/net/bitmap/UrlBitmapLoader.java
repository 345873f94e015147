/*
 * Reads and writes picture files and fetches URLs over the network. fetch checks a hash-named file
 * first; on a miss it downloads, decodes and re-encodes the picture to that file. downloadToFile
 * instead copies the raw bytes so ScaledBitmapLoader can sample them. Both use the same
 * getDiskPath name, so a file written by one is found by the other.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravadex.menfan.config.AppConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class UrlBitmapLoader extends
		ScaledBitmapLoader {
	@Override
	protected Bitmap load(String url) {
		// Uses the basePath naming rather than the app store path.
		return fetch(url, false);
	}

	@Override
	protected Bitmap load(String url, boolean useLauncherDir) {
		return fetch(url, useLauncherDir);
	}

	@Override
	protected void saveBitmap(Bitmap bitmap, String path, String picShortFix) {
		// 保存图片跟进图片的格式
		if (bitmap == null || isEmpty(path) || isEmpty(AppConfig.basePath)) {
			return;
		}
		// The base folder is created even when path lies elsewhere, as getAppPath paths do.
		File folder = new File(AppConfig.basePath);
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
		}
		if (path != null && path.length() > 0) {
			File file = new File(path);
			// The old file is removed first so the new encoding fully replaces it.
			file.delete();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				// Quality 100 is passed for both formats; PNG ignores it because it is lossless.
				if (picShortFix.equals(".png"))
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				else
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
			}
		}
	}

	@Override
	protected Bitmap decodeFromDisk(String path) {
		// 检查目录是否存在
		if (isEmpty(path) || isEmpty(AppConfig.basePath)) {
			return null;
		}
		// A missing base folder is created and treated as a cache miss.
		File folder = new File(AppConfig.basePath);
		if (!folder.exists() || !folder.isDirectory()) {
			folder.mkdirs();
			return null; // 目录刚刚创建，本地文件还未存在，故认为文件尚未下载
		}
		File file = new File(path);
		if (isEmpty(path) || !file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}
	
	
	/**
	 * 功能：先读取本地图片，没有则从网络获取并保存到本地；
	 * isAppPath 为 true 时使用 getAppPath，否则使用 getDiskPath
	 */
	public Bitmap fetch(String url, boolean isAppPath) {
		Bitmap bitmap = null;
		// isAppPath selects the store folder; that path can be null without an SD card, which
		// turns both the disk read and the save below into no-ops.
		String path = isAppPath ? getAppPath(url) : getDiskPath(url);
		bitmap = decodeFromDisk(path);
		if (bitmap == null) {
			try {
				URL pictureLocation = new URL(url);
				// getContent is cast to InputStream; any failure, including a different content
				// type, is caught and leaves bitmap null.
				InputStream content = (InputStream) pictureLocation.getContent();
				try {
					bitmap = BitmapFactory.decodeStream(content);
				} finally {
					content.close();
				}
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The save runs even after a failed download; saveBitmap returns at once for a null
			// bitmap.
			if (isAppPath) {
				// 获得的网络图片保存为本地图片
				if (null != url && url.contains(".png")) {
					saveBitmap(bitmap, getAppPath(url), ".png");
				} else {
					saveBitmap(bitmap, getAppPath(url), ".jpg");
				}
			} else {
				// A URL containing .png anywhere is saved as PNG, any other as JPEG.
				if (null != url && url.contains(".png")) {
					saveBitmap(bitmap, getDiskPath(url), ".png");
				} else {
					saveBitmap(bitmap, getDiskPath(url), ".jpg");
				}
			}

		}
		return bitmap;
	}

	/**
	 * Copies the raw response bytes to the disk path without decoding, so later decodes can be
	 * sampled. Returns null on any I/O failure, and deletes what was written.
	 */
	@Override
	protected String downloadToFile(String url) {
		String path = getDiskPath(url);
		HttpURLConnection connection = null;
		BufferedOutputStream bos = null;
		try {
			File folder = new File(AppConfig.basePath);
			if (!folder.exists() || !folder.isDirectory()) {
				folder.mkdirs();
			}
			URL oneUrl = new URL(url);
			connection = (HttpURLConnection) oneUrl.openConnection();
			// Copies one byte at a time; the 8192-byte buffers keep each byte from costing a
			// socket read and a file write.
			BufferedInputStream bis = new BufferedInputStream(
					connection.getInputStream(), 8192);
			bos = new BufferedOutputStream(new FileOutputStream(path), 8192);
			int i;
			while ((i = bis.read()) != -1) {
				bos.write(i);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A partial file is not kept, so a later load fetches the picture again.
			new File(path).delete();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after the whole body is copied; the returned path equals getDiskPath(url).
		return path;
	}
}
