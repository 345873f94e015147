/*
 * Dialog button handler that makes sure the download cache directory exists, shows the activity's
 * progress dialog, and then calls checkUpdate.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

import java.io.File;

final class MainDownloadDialogClickListener implements
		DialogInterface.OnClickListener {

	final MainActivity activity;

	MainDownloadDialogClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File cacheDirFile = new File(activity.downloadCachePath);
		if (!cacheDirFile.exists()) {
			// mkdir creates only the last level of the path, so the parent directory must already
			// exist.
			cacheDirFile.mkdir();
		}
		activity.showProgressDialog();
		activity.checkUpdate();
	}

}
