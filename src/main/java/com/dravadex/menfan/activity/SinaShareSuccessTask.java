package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class SinaShareSuccessTask implements Runnable {
	SinaShareSuccessTask(SinaShareActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Runs on the UI thread after a successful post.
		activity.progressDialog.dismiss();
		Toast.makeText(activity, R.string.send_sucess, Toast.LENGTH_LONG).show();
	}

	final  SinaShareActivity activity;
}
