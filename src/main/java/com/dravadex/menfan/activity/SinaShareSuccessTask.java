package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class SinaShareSuccessTask implements Runnable {
	SinaShareSuccessTask(SinaShareActivity sinasharectivity) {
		activity = sinasharectivity;
	}

	public void run() {
		// Runs on the UI thread after a successful post; the duration value 1 is
		// Toast.LENGTH_LONG.
		activity.progressDialog.dismiss();
		Toast.makeText(activity, R.string.send_sucess, 1).show();
	}

	final  SinaShareActivity activity;
}
