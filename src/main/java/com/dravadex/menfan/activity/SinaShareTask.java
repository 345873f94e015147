package com.dravadex.menfan.activity;

import android.text.TextUtils;

import java.io.IOException;
import java.net.MalformedURLException;

final class SinaShareTask implements Runnable
{
	SinaShareTask(SinaShareActivity sinasharectivity) {
		activity = sinasharectivity;
	}

	public void run() {
		com.b.a.m weiboApi = com.b.a.m.a();
		try
		{
			// Posts only when the shared client holds a non-empty value from b().a(); otherwise
			// nothing is sent.
			if (!TextUtils.isEmpty(weiboApi.b().a())) {
				activity.content = activity.contentEdit.getText().toString();
				// An empty picPath sends text only.
				if (!TextUtils.isEmpty(activity.picPath))
					activity.postWithPicture(weiboApi,
							weiboApi.b().a(), activity.picPath, activity.content, "",
							"");
				else
					activity.postText(weiboApi,
							weiboApi.b().a(), activity.content, "",
							"");
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (com.b.a.r ex) {
			ex.printStackTrace();
		}
		
	}

	final  SinaShareActivity activity;
}
