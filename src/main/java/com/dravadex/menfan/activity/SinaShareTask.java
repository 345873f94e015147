/*
 * Posts the share text from a background thread, with the picture at picPath when one is set. Each
 * caught failure becomes a SinaShareFailureTask run on the UI thread. These are a missing value, a
 * malformed URL, an I/O error, or a com.b.a.r thrown by the post.
 */
package com.dravadex.menfan.activity;

import android.text.TextUtils;

import java.io.IOException;
import java.net.MalformedURLException;

final class SinaShareTask implements Runnable
{
	SinaShareTask(SinaShareActivity activity) {
		this.activity = activity;
	}

	public void run() {
		com.b.a.m weiboApi = com.b.a.m.a();
		try
		{
			// Posts only when the shared client holds a non-empty value from b().a(); otherwise
			// the failure is shown as for a token the service does not know.
			if (!TextUtils.isEmpty(weiboApi.b().a())) {
				// The text is read from the edit box here, on the worker thread, just before the
				// post.
				activity.content = activity.contentEdit.getText().toString();
				if (!TextUtils.isEmpty(activity.picPath))
					activity.postWithPicture(weiboApi,
							weiboApi.b().a(), activity.picPath, activity.content, "",
							"");
				else
					activity.postText(weiboApi,
							weiboApi.b().a(), activity.content, "",
							"");
			} else {
				// The "invalid_access_token" message makes the failure task start authorization
				// again.
				activity.runOnUiThread(new SinaShareFailureTask(activity, new com.b.a.r("invalid_access_token")));
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			activity.runOnUiThread(new SinaShareFailureTask(activity, new com.b.a.r(e.getMessage())));
		} catch (IOException e) {
			e.printStackTrace();
			activity.runOnUiThread(new SinaShareFailureTask(activity, new com.b.a.r(e.getMessage())));
		} catch (com.b.a.r ex) {
			ex.printStackTrace();
			activity.runOnUiThread(new SinaShareFailureTask(activity, ex));
		}
		
	}

	final  SinaShareActivity activity;
}
