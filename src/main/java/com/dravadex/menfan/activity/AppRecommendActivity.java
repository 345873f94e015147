/*
 * Shows a paged list of recommended apps. onCreate puts up a waiting layout and starts an
 * AppRecommendLoader thread. showAppList later swaps in the list view, adapter, item and scroll
 * listeners, and starts an AppListUpdateThread. The package-visible fields appList, totalCount,
 * pageNo and isLoading are shared with the helper classes that receive the activity. loadApps
 * starts another loader.
 */
package com.dravadex.menfan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.adapter.AppRecommendAdapter;
import com.dravadex.menfan.vo.AppVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class AppRecommendActivity extends BaseActivity {

    ListView listView;

    LayoutInflater inflater;
    AppRecommendAdapter adapter;
    ArrayList<AppVO> appList;
    int totalCount;
    Queue<Bitmap> bitmapQueue;
    public boolean isLoading = false;
    Handler handler = new Handler();
    public int pageNo = 0;

    // 缓存位图，数量不超过列表当前的子视图数
    static void addBitmap(AppRecommendActivity activity, Bitmap bitmap) {
        if (activity.bitmapQueue == null) {
            if (activity.appList == null) {
                return;
            }
            activity.bitmapQueue = new LinkedList<>();
        }
        int childCount = activity.listView.getChildCount();
        if (activity.bitmapQueue.size() >= childCount) {
            activity.bitmapQueue.poll();
        }
        activity.bitmapQueue.offer(bitmap);
    }

    static void showAppList(AppRecommendActivity activity) {
        // Replaces the wait layout that onCreate set.
        activity.setContentView(R.layout.apprecommend);
        activity.listView = (ListView) activity.findViewById(R.id.boutique_listView1);
        activity.listView.setOnItemClickListener(new AppItemClickListener(activity));
        activity.listView.setOnScrollListener(new AppRecommendScrollListener(activity));
        // The adapter reads isLoading from the activity, which each finished page clears.
        activity.adapter = new AppRecommendAdapter(activity, activity.listView, activity.appList, activity.totalCount, activity.pageNo);
        activity.listView.setAdapter(activity.adapter);
        new AppListUpdateThread(activity).start();
    }

    // 清除加载标记，返回新的标记值
    static boolean resetLoading(AppRecommendActivity activity) {
        // Always returns false, so a caller can clear the flag and use the result in one
        // expression.
        activity.isLoading = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wait_layout);
        inflater = LayoutInflater.from(this);

        AppRecommendLoader loader = new AppRecommendLoader(this);
        loader.start();
    }

    /** 一页加载完成，清除加载标记 */
    final void loadProgress() {
        resetLoading(this);
    }

    /**
     * Starts a new loader on every call; isLoading is not checked here.
     */
    public final void loadApps() {
        new AppRecommendLoader(this).start();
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
