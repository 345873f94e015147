/*
 * Shows the fixed crash layout and reports pause and resume to MobclickAgent; it has no other
 * behaviour.
 */
package com.dravadex.menfan.activity;

import android.os.Bundle;

import com.dravadex.menfan.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 闪退报告
 */
public class CrashReportActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.crash);
	}

    @Override
    public void onPause(){
        super.onPause();

        MobclickAgent.onPause(this);
    }

	@Override
	public void onResume(){
		super.onResume();

        MobclickAgent.onResume(this);
	}
}
