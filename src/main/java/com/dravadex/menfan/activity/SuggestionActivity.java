package com.dravadex.menfan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dravadex.menfan.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈：反馈内容和联系方式
 */
public class SuggestionActivity extends BaseActivity implements View.OnClickListener {

	EditText contentEdit;
	EditText contactEdit;
	ProgressDialog progressDialog;
	boolean isSending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggestion);
		contentEdit = (EditText) findViewById(R.id.suggestion_content);
		contactEdit = (EditText) findViewById(R.id.suggestion_contact);
		// Submitting is handled by its own listener. This activity's onClick only serves the
		// cancel button.
		findViewById(R.id.suggestion_send).setOnClickListener(new SuggestionSubmitClickListener(this));
		findViewById(R.id.suggestion_cancel).setOnClickListener(this);
	}

	/** 取消 */
	@Override
	public void onClick(View view) {
		// Only the cancel button reaches here, so the view is not checked.
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause for analytics session timing.
		MobclickAgent.onResume(this);
	}
}
