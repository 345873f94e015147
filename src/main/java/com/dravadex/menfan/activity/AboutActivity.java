/*
 * Shows the about screen with the app version name from NetworkUtils.getVersionName in the
 * textView_version view, and reports pause and resume to MobclickAgent for usage analytics.
 */
package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    private TextView versionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about);

        // setContentView must run first, or findViewById has no layout to search and returns null.
        versionView = (TextView) findViewById(R.id.textView_version);
        versionView.setText(NetworkUtils.getVersionName(this));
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
