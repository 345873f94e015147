package com.dravadex.menfan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.tencent.weibo.OAuth;
import com.umeng.analytics.MobclickAgent;

/**
 * 腾讯微博分享：extras sharecontent（文字）和 picpath（图片文件）
 */
public class TencentShareActivity extends BaseActivity {

	PreferenceHelper preferences;
	EditText contentEdit;
	View picView;
	TextView wordCountView;
	Button sendButton;
	ProgressDialog progressDialog;
	/**
	 * Created with the activity, so it is bound to the main looper and its posts run on the UI
	 * thread.
	 */
	Handler handler = new Handler();
	com.tencent.weibo.a.c weiboApi;
	OAuth oAuth;
	String response;
	/**
	 * Empty means there is no picture, as with the Sina screen.
	 */
	String picPath = "";
	String content = "";
	boolean isSending;

	/** 授权并保存 access_token、refresh_token 和到期时间 */
	static OAuth signIn(PreferenceHelper preferences) {
		OAuth oAuth = new OAuth("YOUR_TENCENT_APP_KEY");
		oAuth.authorize();
		preferences.putString("access_token", oAuth.getAccessToken());
		preferences.putString("refresh_token", oAuth.getRefreshToken());
		// The expiry length is scaled by 1000 to milliseconds. For example, 7200 gives now +
		// 7,200,000 ms.
		preferences.putLong("at_expired_date", System.currentTimeMillis() + oAuth.getExpiresIn() * 1000);
		return oAuth;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wangyi_share_view);
		preferences = new PreferenceHelper(this);
		contentEdit = (EditText) findViewById(R.id.etEdit);
		picView = findViewById(R.id.flPic);
		wordCountView = (TextView) findViewById(R.id.tv_text_limit);
		sendButton = (Button) findViewById(R.id.btnSend);
		contentEdit.addTextChangedListener(new TencentWordCountWatcher(this));
		picPath = SinaShareActivity.showSharedContent(this, contentEdit, picView);
		sendButton.setOnClickListener(new TencentShareClickListener(this));
		findViewById(R.id.btnClose).setOnClickListener(new TencentFinishClickListener(this));
		findViewById(R.id.ll_text_limit_unit).setOnClickListener(new TencentDeleteAllClickListener(this));
		findViewById(R.id.ivDelPic).setOnClickListener(new TencentDeleteImageClickListener(this));

		// 装入保存的授权，没有时先授权
		String token = preferences.getString("access_token", "");
		if ("".equals(token)) {
			oAuth = signIn(preferences);
		} else {
			oAuth = new OAuth("YOUR_TENCENT_APP_KEY");
			// Only the access token is restored. The refresh token and expiry are not read here.
			oAuth.setAccessToken(token);
		}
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
