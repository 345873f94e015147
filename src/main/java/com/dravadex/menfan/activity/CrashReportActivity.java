package com.dravadex.menfan.activity;

import android.os.Bundle;

import com.dravadex.menfan.R;

/**
 * 闪退报告
 */
public class CrashReportActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only shows a fixed layout; the umeng calls below pair each pause with a resume.
		setContentView(R.layout.crash);
	}

    @Override
    public void onPause(){
        super.onPause();

        com.umeng.a.a_2.a(this);
    }

	@Override
	public void onResume(){
		super.onResume();

        com.umeng.a.a_2.b(this);
	}
}
