package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 微博账号管理：新浪、腾讯、网易各一行，显示绑定的账号，点击授权
 */
public class WeiboControlActivity extends BaseActivity implements View.OnClickListener, com.b.a.q {

	PreferenceHelper preferences;
	private TextView sinaName;
	private TextView tencentName;
	private TextView wangyiName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_control);
		preferences = new PreferenceHelper(this);
		sinaName = (TextView) findViewById(R.id.weibo_sina_name);
		tencentName = (TextView) findViewById(R.id.weibo_tencent_name);
		wangyiName = (TextView) findViewById(R.id.weibo_wangyi_name);
		findViewById(R.id.weibo_sina).setOnClickListener(this);
		findViewById(R.id.weibo_tencent).setOnClickListener(this);
		findViewById(R.id.weibo_wangyi).setOnClickListener(this);
	}

	/** 显示各账号保存的名字，没有授权时显示未绑定 */
	final void showAccounts() {
		// Only the Tencent row gets a fixed "bound" label, since no Tencent name is saved.
		sinaName.setText(accountName("token", preferences.getString("screen_name", "")));
		tencentName.setText(accountName("access_token", getString(R.string.yibangding)));
		wangyiName.setText(accountName("wangyi_accesstoken", preferences.getString("wangyi_nicheng", "")));
	}

	/**
	 * An empty token shows the unbound label, whatever name is stored.
	 */
	private String accountName(String tokenKey, String name) {
		return "".equals(preferences.getString(tokenKey, "")) ? getString(R.string.weibangding) : name;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.weibo_sina:
			SinaShareActivity.signIn(this, this);
			break;
		case R.id.weibo_tencent:
			// Tencent sign-in returns here, so the rows refresh at once. The Sina rows refresh in
			// onComplete, and Netease in onResume.
			TencentShareActivity.signIn(preferences);
			showAccounts();
			break;
		case R.id.weibo_wangyi:
			startActivity(NeteaseWeiboAuthActivity.authIntent(this));
			break;
		default:
			break;
		}
	}

	/** 新浪授权完成：保存授权、uid 和昵称 */
	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		preferences.putString("token", token);
		com.b.a.a_2 accessToken = new com.b.a.a_2(token, "YOUR_SINA_APP_SECRET");
		accessToken.a(values.getString("expires_in"));
		com.b.a.m.a().a(accessToken);
		String uid = SinaShareActivity.getUid(this, token);
		// An empty uid means the lookup failed. uid and screen_name keep their old values.
		if (!"".equals(uid)) {
			preferences.putString("uid", uid);
			preferences.putString("screen_name", SinaShareActivity.getScreenName(uid, token, this));
		}
		showAccounts();
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onError(com.b.a.e error) {
		Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onWeiboException(com.b.a.r exception) {
		Toast.makeText(this, exception.getMessage(), Toast.LENGTH_LONG).show();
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
		// Refreshing here picks up accounts bound on other screens, such as the Netease auth page.
		showAccounts();
	}
}
