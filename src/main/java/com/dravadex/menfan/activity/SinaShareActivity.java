package com.dravadex.menfan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.NetworkUtils;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

/**
 * 新浪微博分享：extras sharecontent（文字）和 picpath（图片文件）
 */
public class SinaShareActivity extends BaseActivity implements View.OnClickListener {

	PreferenceHelper preferences;
	EditText contentEdit;
	View picView;
	TextView wordCountView;
	Button sendButton;
	ProgressDialog progressDialog;
	/**
	 * Empty means there is no picture to send, as returned by showSharedContent.
	 */
	String picPath = "";
	String content = "";
	boolean isSending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wangyi_share_view);
		preferences = new PreferenceHelper(this);
		contentEdit = (EditText) findViewById(R.id.etEdit);
		picView = findViewById(R.id.flPic);
		wordCountView = (TextView) findViewById(R.id.tv_text_limit);
		sendButton = (Button) findViewById(R.id.btnSend);
		contentEdit.addTextChangedListener(new SinaWordCountWatcher(this));
		picPath = showSharedContent(this, contentEdit, picView);
		sendButton.setOnClickListener(this);
		findViewById(R.id.btnClose).setOnClickListener(this);
		findViewById(R.id.ll_text_limit_unit).setOnClickListener(this);
		findViewById(R.id.ivDelPic).setOnClickListener(this);

		// 装入保存的授权，没有时先授权
		String token = preferences.getString("token", "");
		if ("".equals(token)) {
			signIn(this, new SinaAuthListener(this));
		} else {
			// A saved token is reused without asking the user to sign in again.
			com.b.a.m.a().a(new com.b.a.a_2(token, "YOUR_SINA_APP_SECRET"));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnSend:
			isSending = true;
			// The check comes before the dialog, so no progress dialog or send thread is started
			// while offline.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				showNetErrorDialog();
			} else {
				progressDialog = new ProgressDialog(this);
				progressDialog.setTitle(R.string.fenxiang);
				progressDialog.setMessage(getString(R.string.zhengzaifabu));
				progressDialog.setCancelable(true);
				progressDialog.setOnCancelListener(new SinaShareCancelListener(this));
				progressDialog.show();
				// Sending runs off the UI thread, because Android rejects network access on the
				// main thread. post() hands the outcome back with runOnUiThread.
				new Thread(new SinaShareTask(this)).start();
			}
			break;
		case R.id.btnClose:
			finish();
			break;
		case R.id.ll_text_limit_unit:
			new AlertDialog.Builder(this).setTitle(R.string.attention).setMessage(R.string.delete_all)
					.setPositiveButton(R.string.ok, new SinaClearTextListener(this))
					.setNegativeButton(R.string.cancel, null).create().show();
			break;
		case R.id.ivDelPic:
			new AlertDialog.Builder(this).setTitle(R.string.attention).setMessage(R.string.del_pic)
					.setPositiveButton(R.string.ok, new SinaHideImageListener(this))
					.setNegativeButton(R.string.cancel, null).create().show();
			break;
		default:
			break;
		}
	}

	/**
	 * 分享界面的内容：extras sharecontent 填入编辑框，picpath 的图片显示出来；返回图片路径，没有图片时为空串并隐藏图片区
	 */
	static String showSharedContent(Activity activity, EditText contentEdit, View picView) {
		// Null when there are no extras or no picpath. Only an existing regular file counts as a
		// picture.
		String picPath = null;
		Bundle param = activity.getIntent().getExtras();
		if (param != null) {
			contentEdit.setText(param.getString("sharecontent"));
			picPath = param.getString("picpath");
		}
		if (picPath != null && new File(picPath).isFile()) {
			((ImageView) activity.findViewById(R.id.ivImage)).setImageBitmap(BitmapFactory.decodeFile(picPath));
			return picPath;
		}
		// With no usable picture the picture area is hidden and the empty string returned. Callers
		// test for empty, never null.
		picView.setVisibility(View.GONE);
		return "";
	}

	/** 发带图片的微博；结果在界面线程上显示 */
	void postWithPicture(com.b.a.m weibo, String token, String picPath, String status, String lon, String lat)
			throws IOException, com.b.a.r {
		post(weibo, token, status, picPath);
	}

	/** 发文字微博；结果在界面线程上显示 */
	void postText(com.b.a.m weibo, String token, String status, String lon, String lat) throws IOException,
			com.b.a.r {
		post(weibo, token, status, null);
	}

	/**
	 * Runs on the sending thread. A null picPath is what postText passes for a text-only post.
	 * Both outcomes go to the UI thread, because they touch dialogs and views.
	 */
	private void post(com.b.a.m weibo, String token, String status, String picPath) {
		try {
			weibo.post(token, status, picPath);
			runOnUiThread(new SinaShareSuccessTask(this));
		} catch (com.b.a.r e) {
			runOnUiThread(new SinaShareFailureTask(this, e));
		}
	}

	/** 打开新浪授权，结果交给 listener */
	static void signIn(Context context, com.b.a.q listener) {
		// The library is set up again on every sign-in, before authorization starts.
		com.b.a.m.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
		com.b.a.m.a().a("http://www.sina.com");
		// The listener receives the result. WeiboControlActivity passes itself.
		com.b.a.m.a().a(context, listener);
	}

	/** 授权对应的用户 id，没有时为空串 */
	static String getUid(Context context, String accessToken) {
		try {
			return com.b.a.m.a().uid(accessToken);
		} catch (com.b.a.r e) {
			return "";
		}
	}

	/**
	 * Screen name for uid, or the empty string when the lookup fails.
	 */
	static String getScreenName(String uid, String accessToken, Context context) {
		try {
			return com.b.a.m.a().screenName(uid, accessToken);
		} catch (com.b.a.r e) {
			return "";
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each activity reports pause and resume, so the analytics session covers its time on
		// screen.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
