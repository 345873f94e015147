/*
 * Shows the "More" page. onCreate reads the current cache size once into a label and gives each of
 * the four rows its own click listener class, which receives this activity. The Umeng session is
 * paused and resumed along with the activity.
 */
package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.file.TempCacheUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 更多页面
 */
public class MoreActivity extends BaseActivity {
    private RelativeLayout aboutItemLayout;
    private RelativeLayout feedbackItemLayout;
    private RelativeLayout weiboItemLayout;
    private RelativeLayout clearCacheItemLayout;
    /**
     * The cache size is read from this object once, in onCreate.
     */
    TempCacheUtil cacheManager;
    TextView cacheSizeText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more);
        cacheManager = new TempCacheUtil();
        aboutItemLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
        feedbackItemLayout = (RelativeLayout) findViewById(R.id.relativeLayout4);
        weiboItemLayout = (RelativeLayout) findViewById(R.id.relativeLayout5);
        clearCacheItemLayout = (RelativeLayout) findViewById(R.id.relativeLayout7);
        cacheSizeText = (TextView) findViewById(R.id.cacheSize);
        // The size string is fetched only here. Nothing else in this class changes cacheSizeText,
        // but its package visibility lets other classes in the package reach it.
        String cacheSize = cacheManager.getCacheSize();
        cacheSizeText.setText(cacheSize);
        // Each listener gets the activity so it can start screens or reach the fields above.
        aboutItemLayout.setOnClickListener(new OpenAboutClickListener(this));

        feedbackItemLayout.setOnClickListener(new OpenSuggestionClickListener(this));
        weiboItemLayout.setOnClickListener(new WeiboClickListener(this));

        clearCacheItemLayout.setOnClickListener(new ClearCacheClickListener(this));
    }

    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper.
     */
    Handler handler = new Handler();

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
