/*
 * Deletes the temp folder under the app root directory on its own thread, so the caller is not
 * blocked while files are removed.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.utils.file.FileDeleteUtil;

import java.io.File;

/**删除临时图片文件的线程*/
final class ClearTempCacheThread extends Thread {
	final QuitConfirmClickListener listener;

	ClearTempCacheThread(QuitConfirmClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			String tempPath = MenFanApplication.getAppRootDir() + File.separator + "temp";
			FileDeleteUtil.deleteDirectory(tempPath);
		} catch (NoSdCardException e) {
			// On NoSdCardException the stack trace is printed and the thread ends without deleting
			// anything further.
			e.printStackTrace();
		}
	}
}
