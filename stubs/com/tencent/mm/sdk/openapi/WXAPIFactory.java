package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old WeChat SDK. WeChat itself is not rebuilt: the API made here keeps each request it is given and answers
 * true, reports a version that supports Moments, and hands an event handler the response or the
 * request that an intent from WeChat carries in its extras: _wxapi_baseresp_errcode for a
 * response; _wxapi_command_type (3 or 4) with _wxapi_showmessage_* for a request.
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
				if (extras.containsKey("_wxapi_baseresp_errcode")) {
					BaseResp resp = new BaseResp();
					resp.errCode = extras.getInt("_wxapi_baseresp_errcode");
					handler.onResp(resp);
					return true;
				}
				final int type = extras.getInt("_wxapi_command_type");
				if (type == 4) {
					WXAppExtendObject object = new WXAppExtendObject();
					object.extInfo = extras.getString("_wxapi_showmessage_extinfo");
					object.filePath = extras.getString("_wxapi_showmessage_filepath");
					ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
					req.message = new WXMediaMessage(object);
					req.message.title = extras.getString("_wxapi_showmessage_title");
					req.message.description = extras.getString("_wxapi_showmessage_description");
					req.message.thumbData = extras.getByteArray("_wxapi_showmessage_thumbdata");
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
