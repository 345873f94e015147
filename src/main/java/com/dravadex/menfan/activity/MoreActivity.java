package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.file.TempCacheUtil;

/**
 * @description 更多页面
 */
public class MoreActivity extends BaseActivity {
    /**
     * Field names do not match the listeners attached below, so check each id's layout row before
     * changing a handler.
     */
    private RelativeLayout cacheItemLayout;
    private RelativeLayout aboutItemLayout;
    private RelativeLayout feedbackItemLayout;
    private RelativeLayout shareItemLayout;
    TempCacheUtil cacheManager;
    TextView cacheSizeText;
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.more);
        cacheManager = new TempCacheUtil();
        cacheItemLayout = ((RelativeLayout) findViewById(R.id.relativeLayout2));
        aboutItemLayout = ((RelativeLayout) findViewById(R.id.relativeLayout4));
        feedbackItemLayout = ((RelativeLayout) findViewById(R.id.relativeLayout5));
        shareItemLayout = ((RelativeLayout) findViewById(R.id.relativeLayout7));
        cacheSizeText = (TextView) findViewById(R.id.cacheSize);
        // Cache size is read once here, so the text is not updated after clearing until the screen
        // is recreated.
        String cacheSize = cacheManager.getCacheSize();
        cacheSizeText.setText(cacheSize);
        cacheItemLayout.setOnClickListener(new OpenAboutClickListener(this));

        aboutItemLayout.setOnClickListener(new OpenSuggestionClickListener(this));
        feedbackItemLayout.setOnClickListener(new WeiboClickListener(this));

        shareItemLayout.setOnClickListener(new ClearCacheClickListener(this));
    }

    Handler handler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.a.a_2.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.a.a_2.b(this);
    }
}
