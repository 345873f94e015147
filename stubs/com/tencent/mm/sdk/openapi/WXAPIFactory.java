package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old WeChat SDK. WeChat itself is not rebuilt: the API made here keeps each
 * request it is given (SENT) and answers true, reports a version that supports Moments, and hands
 * an event handler what an intent carries in these extras of this stand-in's own: "errcode" (int)
 * makes a response with that code; otherwise "type" (int) makes a request, 3 to get a message, or
 * 4 to show one with "title", "description", "thumbdata" (byte[]), "extinfo" and "filepath".
 */
public final class WXAPIFactory {

	/** the requests sent, oldest first */
	public static final List<BaseReq> SENT = new ArrayList<BaseReq>();

	public static IWXAPI createWXAPI(android.content.Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {

			@Override
			public int getWXAppSupportAPI() {
				return 0x21020001;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				synchronized (SENT) {
					SENT.add(req);
				}
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Bundle extras = intent.getExtras();
				if (extras == null) {
					return false;
				}
				if (extras.containsKey("errcode")) {
					BaseResp resp = new BaseResp();
					resp.errCode = extras.getInt("errcode");
					handler.onResp(resp);
					return true;
				}
				final int type = extras.getInt("type");
				if (type == 4) {
					WXAppExtendObject object = new WXAppExtendObject();
					object.extInfo = extras.getString("extinfo");
					object.filePath = extras.getString("filepath");
					ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
					req.message = new WXMediaMessage(object);
					req.message.title = extras.getString("title");
					req.message.description = extras.getString("description");
					req.message.thumbData = extras.getByteArray("thumbdata");
					handler.onReq(req);
					return true;
				}
				if (type == 3) {
					handler.onReq(new BaseReq() {
						@Override
						public int getType() {
							return type;
						}
					});
					return true;
				}
				return false;
			}
		};
	}
}
