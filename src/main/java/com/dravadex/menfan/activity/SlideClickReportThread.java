/*
 * Reports a slide click on its own thread. It sends the slide id, with client set to android,
 * through an UnEncryptionRequestParcelable wrapped in an HttpCall. No result is read and any
 * failure is only logged, so a click never depends on the report.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;

import java.util.HashMap;

final class SlideClickReportThread extends Thread {
	final MainActivity activity;

	String slideId;

	SlideClickReportThread(MainActivity activity, String slideId) {
		this.activity = activity;
		this.slideId = slideId;
	}

	public final void run() {
		try {
			UnEncryptionRequestParcelable slideClickRequest = new UnEncryptionRequestParcelable(
					"http://stats.example/app/lunbocount/slide_click");
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("slideid", slideId);

			params.put("client", "android");

			slideClickRequest.setParams(params);

			HttpCall client = new HttpCall(slideClickRequest);

			try {
				client.execute();
			} catch (Exception e) {
				// errors from execute are logged here
				e.printStackTrace();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
