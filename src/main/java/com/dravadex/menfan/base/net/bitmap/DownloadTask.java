/*
 * Downloads one picture into a folder on the SD card and neither returns nor reports it. The
 * folder is the store or the temporary article directory, depending on saveStore. The file name is
 * FileNameUtils.fromUrl plus .jpg, and an existing file is never fetched again. The stream is
 * decoded to a bitmap and re-encoded at quality 100, so the saved bytes differ from the server's.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.utils.FileNameUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载网络图片并保存到本地
 */
final class DownloadTask implements Runnable {
	final ImageDownloader owner;
	private String url;
	private String folderName;
	private boolean saveStore;

	public DownloadTask(ImageDownloader imageDownloader, String url,
			String folderName, boolean saveStore) {
		owner = imageDownloader;
		this.url = url;
		this.folderName = folderName;
		this.saveStore = saveStore;
	}

	public void run() {
		// 返回图片所在的路径
		String picPath;
		FileOutputStream fos = null;
		try {
			// String.valueOf passes a null folderName on as the text null rather than as a null
			// reference.
			if (saveStore) {
				picPath = MenFanApplication
						.getStoreDir(String.valueOf(folderName));
			} else {
				picPath = MenFanApplication
						.getTempArticleDir(String.valueOf(folderName));
			}
		} catch (NoSdCardException e) {
			picPath = null;
			e.printStackTrace();
		}
		// 获取本地图片存储路径名称
		String picPathName;
		String fileName;
		if (url != null && url.trim().length() > 0
				&& (fileName = FileNameUtils.fromUrl(url)) != null
				&& fileName.length() > 0) {
			// Without a picture folder (no SD card) there is no path, and nothing is downloaded.
			picPathName = picPath == null ? null : picPath + File.separator + fileName + ".jpg";
		} else {
			picPathName = null;
		}
		// A null or blank URL, an empty derived name or a missing folder all lead here and end the
		// task with no network access.
		boolean noPath = picPathName == null || "".equals(picPathName)
				|| "null".equals(picPathName);
		if (!noPath) { // 路径有效且本地不存在该图片时下载
			File file = new File(picPathName);
			// An existing file is left as it is, so each path is downloaded once; a failed fetch
			// or decode creates no file, so a later run tries again.
			if (!file.exists()) {
				Bitmap bitmap = null;
				try {
					URL oneUrl = new URL(url);
					InputStream content = (InputStream) oneUrl.getContent();
					try {
						bitmap = BitmapFactory.decodeStream(content);
					} finally {
						content.close();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (bitmap != null) {
					try {
						fos = new FileOutputStream(file);
						// The name always ends in .jpg, so PNG encoding is chosen only when .png
						// appears earlier in the name.
						if (file.getName().contains(".png")) {
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
						} else {
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
									fos);
						}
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
		}
	}
}
