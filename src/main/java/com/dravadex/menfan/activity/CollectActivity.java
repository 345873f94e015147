/*
 * Lists the user's saved favourites. onCreate builds a FavoriteDao over a MagFanDbHelper and
 * starts a CollectLoadThread, which receives the activity and with it package-visible fields such
 * as collectList, cachedList, pageNo and totalCount. showCollectList puts a list view with a
 * hidden footer and a scroll listener into rootLayout, and showEmptyView shows a no-favourites
 * message instead. showDeleteDialog asks before removing a favourite by article id.
 */
package com.dravadex.menfan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.net.bitmap.BaseBitmapLoader;
import com.dravadex.menfan.database.FavoriteDao;
import com.dravadex.menfan.database.MagFanDbHelper;
import com.dravadex.menfan.vo.MagazineVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    LinearLayout rootLayout;
    ListView listView;

    LinearLayout footerView;
    CollectAdapter adapter;

    List<MagazineVO> collectList;
    List<MagazineVO> cachedList;

    int pageNo = 0;
    int totalCount;
    LayoutInflater inflater;
    Handler handler = new Handler();

    FavoriteDao bookmarkRepository;
    Context context;

    private MagFanDbHelper dbHelper;
    private BaseBitmapLoader imageLoader;

    boolean isDeleting = false;
    boolean isRefreshing = false;

    private boolean firstResume = true;

    // 删除收藏确认对话框
    static void showDeleteDialog(CollectActivity activity, int articleId) {
        // The positive button passes articleId to its listener; cancel gets only the activity.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setMessage(R.string.delete_bookmarks)
                .setPositiveButton(R.string.ok, new CollectConfirmDialogClickListener(activity, articleId))
                .setNegativeButton(R.string.cancel, new CollectCancelDialogClickListener(activity)).show();
    }

    static void showCollectList(CollectActivity activity) {
        View view = activity.inflater.inflate(R.layout.collect_listview, null);
        // The view fills its parent in both directions, because the inflate call has no parent to
        // supply layout params.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        activity.listView = (ListView) view.findViewById(R.id.listview);
        activity.footerView = (LinearLayout) activity.inflater.inflate(R.layout.boutique_item3, null);
        // The footer starts hidden, and it is added before setAdapter, which older Android
        // releases require.
        activity.footerView.setVisibility(View.GONE);
        activity.listView.addFooterView(activity.footerView);
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setOnScrollListener(new CollectScrollListener(activity));
        // Clears a previous list or message first, so a reload replaces views instead of stacking
        // them.
        activity.rootLayout.removeAllViews();
        activity.rootLayout.addView(view);
    }

    // 无收藏时的提示
    static void showEmptyView(CollectActivity activity) {
        // Uses the same container as rootLayout, and also clears it first.
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.magkanlist01);
        View view = activity.inflater.inflate(R.layout.error_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((TextView) view.findViewById(R.id.error_message)).setText(R.string.zanwushoucang);
        layout.removeAllViews();
        layout.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store);

        this.context = this;

        imageLoader = BaseBitmapLoader.getInstance();

        dbHelper = new MagFanDbHelper(CollectActivity.this);
        bookmarkRepository = new FavoriteDao(dbHelper);

        inflater = LayoutInflater.from(this);

        rootLayout = (LinearLayout) findViewById(R.id.magkanlist01);
        
        CollectLoadThread loader = new CollectLoadThread(this);
        loader.start();

    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        // The first resume follows onCreate, whose loader is already running, so only later
        // resumes reload.
        if (firstResume) {
            firstResume = false;
            super.onResume();
        } else {
            super.onResume();
            // On return, both lists start empty and paging goes back to page 0 with a new list
            // view, so the reload starts fresh, for example after a bookmark was removed elsewhere.
            // The shown list keeps its own rows until the reload replaces it, so its adapter never
            // changes under it.
            collectList = new ArrayList<MagazineVO>();
            cachedList = new ArrayList<MagazineVO>();
            pageNo = 0;
            listView = null;
            totalCount = 0;
            CollectLoadThread t = new CollectLoadThread(this);
            t.start();
        }

        MobclickAgent.onResume(this);
    }
}
