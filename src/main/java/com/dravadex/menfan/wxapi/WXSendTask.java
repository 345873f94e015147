/*
 * Shares a webpage link with a title, a description and an optional thumbnail. send fills the
 * message, then posts a ThumbLoader to a new SendHandler on the calling thread's looper. The
 * loader attaches the thumbnail and always messages the handler, which sends the request, so send
 * needs a looper thread.
 */
package com.dravadex.menfan.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public final class WXSendTask {
	Bitmap thumbBitmap;
	Bitmap scaledBitmap;
	Handler handler;
	String imagePath;
	WXMediaMessage message;
	IWXAPI api;
	Boolean timeline;

	public final void send(Context context, Boolean inTimeline,
			String webpageUrl, String title, String description, String imgPath) {

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		message = new WXMediaMessage(webpage);

		api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);

		message.title = title;
		message.description = description;

		imagePath = imgPath;
		timeline = inTimeline; // 朋友圈

		handler = new SendHandler(this);

		// post puts the loader on this same looper, so the thumbnail is decoded there rather than
		// on a separate thread.
		handler.post(new ThumbLoader(this));
	}
}
