/*
 * Receives the callbacks that the messaging client routes into the app. onCreate and onNewIntent
 * hand the incoming intent to the API, which calls back onReq or onResp. Requests of type 3 or 4
 * go on to MainActivity; type 4 carries the shared message's title, text and thumbnail as extras.
 * Responses show a toast with the outcome and close this screen.
 */
package com.dravadex.menfan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.dravadex.menfan.R;
import com.dravadex.menfan.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public final void onReq(BaseReq baseReq) {
		switch (baseReq.getType()) {
		// Type 3 passes the launch intent's extras unchanged to MainActivity.
		case 3:
			Intent i = new Intent(WXEntryActivity.this, MainActivity.class);
			i.putExtras(getIntent());
			startActivity(i);
			finish();

			break;
		case 4:
			ShowMessageFromWX.Req launchMsg = (ShowMessageFromWX.Req) baseReq;
			WXMediaMessage wxMsg = launchMsg.message;

			// A request with another media object, or none, is shown with empty app fields.
			WXAppExtendObject obj = wxMsg.mediaObject instanceof WXAppExtendObject
					? (WXAppExtendObject) wxMsg.mediaObject : new WXAppExtendObject();
			// Any null field is appended as the text null.
			StringBuffer msg = new StringBuffer();
			msg.append("description: " + wxMsg.description + "\n");
			msg.append("extInfo: " + obj.extInfo + "\n");
			msg.append("filePath: " + obj.filePath);

			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("showmsg_title", wxMsg.title);
			intent.putExtra("showmsg_message", msg.toString());
			intent.putExtra("showmsg_thumb_data", wxMsg.thumbData);
			
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public final void onResp(BaseResp resp) {

		int result = 0;

		// Code -4 maps to the deny text, -2 to cancel, 0 to success and any other code to unknown;
		// every path reaches the finish after the toast.
		switch (resp.errCode) {
		case -4:
			result = R.string.errcode_deny;

			finish();
			break;
		case -2:
			result = R.string.errcode_cancel;

			finish();
			break;
		case 0:
			result = R.string.errcode_success;

			break;
		default:
			result = R.string.errcode_unknown;

			finish();
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wait_layout);
		// The false argument skips the signature check, unlike send in WXSendTask, which passes
		// true.
		this.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

		// handleIntent calls back onReq or onResp on this activity, so api must be assigned first.
		this.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this intent, which is where the type 3 case copies its
		// extras from.
		setIntent(intent);
		this.api.handleIntent(intent, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
