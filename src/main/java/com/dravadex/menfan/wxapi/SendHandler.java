/*
 * On message 1, which the thumbnail step sends once it ends, builds a webpage share request from
 * the task's shared fields and sends it through the task's API.
 */
package com.dravadex.menfan.wxapi;

import android.os.Handler;
import android.os.Message;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

final class SendHandler extends Handler {

	final WXSendTask sendTask;

	SendHandler(WXSendTask task) {
		sendTask = task;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = sendTask.message;
			// Scene 1 is chosen when timeline is true, otherwise 0; timeline must not be null,
			// since unboxing it would throw.
			req.scene = sendTask.timeline ? 1 : 0;

			sendTask.api.sendReq(req);
		}
	}
}
