/*
 * Shows one magazine section as a banner carousel above a waterfall list. The "magId" extra picks
 * the background and title image, and network availability at startup decides which loader runs
 * first. Loaders run on a single-thread executor, and buildWaterfall swaps in the list and starts
 * BannerLoader. bindPager then puts the carousel in place of the loading view, or starts a
 * PollingThread if the container is not ready. The cancel helpers stop the handler queue, the
 * executor and the poller, and createExecutor must follow shutdownExecutor before loadData can run
 * again.
 */
package com.dravadex.menfan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.R;
import com.dravadex.menfan.base.components.lunbo.MyViewPager;
import com.dravadex.menfan.base.components.lunbo.ViewPgerFocusView;
import com.dravadex.menfan.base.components.pubuliu.WaterfallAdapter;
import com.dravadex.menfan.base.components.pubuliu.WaterfallListener;
import com.dravadex.menfan.base.components.pubuliu.WaterfallRefreshListener;
import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;
import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.base.net.bitmap.BaseBitmapLoader;
import com.dravadex.menfan.utils.NetworkUtils;
import com.dravadex.menfan.vo.PuBuVO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @description 栏目显示页面
 */
public class SecondActivity extends BaseActivity implements WaterfallListener,
		WaterfallRefreshListener {
	BaseBitmapLoader imageLoader;

	WaterfallAdapter waterfallAdapter;

	// 轮播内容
	LinearLayout viewPagerContainer;
	MyViewPager viewPager;
	View lunboView;
	ViewPgerFocusView focusView;
	BannerPagerAdapter pagerAdapter;
	ArrayList<AboveRollingVO> rollingItems;
	/**
	 * Set from network availability in onCreate: true means online, and loadData then picks the
	 * refresh loader.
	 */
	boolean loaded = false;
	String articleContentDir;
	int itemIndex;
	/**
	 * Stays 0 without the "magId" extra. 0 matches no case in the switch, so the layout's own
	 * background and title stay.
	 */
	int magazineId = 0;
	Context context;

	LayoutInflater inflater;
	LinearLayout listContainer;

	/**
	 * Treats null, "" and the text "null" as blank. Nothing is trimmed.
	 */
	protected static boolean isBlank(String str) {
		return str == null || "".equals(str) || "null".equals(str);
	}

	/**
	 * 创建轮播区域和瀑布流列表
	 */
	static void buildWaterfall(SecondActivity activity, ArrayList<PuBuVO> list) {
		// The loading view fills the width at the dimension set for the carousel height.
		View loadingView = activity.inflater.inflate(R.layout.lunbo_loading_view, null);
		// The loading view fills the list width, so it occupies the space the carousel will later
		// take.
		loadingView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				activity.context.getResources().getDimensionPixelSize(
						R.dimen.first_listview_item_viewpager_height)));
		// The carousel is later placed into this container, which is why bindPager does nothing
		// while it is null.
		activity.viewPagerContainer = (LinearLayout) loadingView.findViewById(R.id.view_pager_container);
		activity.lunboView = activity.inflater.inflate(R.layout.lunbo_view, null);
		activity.viewPager = (MyViewPager) activity.lunboView.findViewById(R.id.viewpager);
		activity.focusView = (ViewPgerFocusView) activity.lunboView.findViewById(R.id.viewpger_focusview);
		new BannerLoader(activity).start();
		activity.boutiqueItemView = activity.inflater.inflate(R.layout.boutique_item2, null);
		// Passed to the adapter hidden and kept in a field for later use.
		activity.boutiqueItemView.setVisibility(View.INVISIBLE);
		activity.waterfallAdapter = new WaterfallAdapter(activity.context, list, loadingView,
				activity.boutiqueItemView, activity.magazineId, activity, activity);
		// The old content is cleared first, so calling this again replaces the list instead of
		// stacking a second one.
		activity.listContainer.removeAllViews();
		activity.listContainer.addView(activity.waterfallAdapter.rootView);
	}

	final void loadData() {
		if (!loaded) {
			// Both loaders go to the same single-thread executor, so they never run at the same
			// time.
			executor.execute(new CachedMagazineLoader(this));
		} else {
			executor.execute(new MagazineRefreshLoader(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		inflater = LayoutInflater.from(this.context);
		imageLoader = BaseBitmapLoader.getInstance();
		setContentView(R.layout.second_page);
		Bundle param = getIntent().getExtras();
		if (param != null) {
			magazineId = param.getInt("magId");
		}
		try {
			// If there is no SD card, the exception is only printed and articleContentDir stays
			// null.
			articleContentDir = MenFanApplication.getArticleContentDir();
		} catch (NoSdCardException ex) {
			ex.printStackTrace();
		}
		MenFanApplication.getInstance().addActivity(this);
		this.loaded = NetworkUtils.isNetworkAvailable(this);
		listContainer = (LinearLayout) findViewById(R.id.container);
		storeButton = (Button) findViewById(R.id.button_bottom_store);
		appButton = (Button) findViewById(R.id.button_bottom_app);
		refreshButton = (Button) findViewById(R.id.button_shuaxin);
		// Stays disabled until bindPager has a banner in place.
		refreshButton.setEnabled(false);
		this.titleImage = (ImageView) findViewById(R.id.textView_title);
		this.rootLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		switch (this.magazineId) {
		case 15:
			this.rootLayout.setBackgroundResource(R.drawable.lanserepeat);
			this.titleImage.setImageResource(R.drawable.fengshangtitle);
			break;
		case 7:
			this.rootLayout.setBackgroundResource(R.drawable.ziserepeat);
			this.titleImage.setImageResource(R.drawable.kanatitle);
			break;
		case 9:
			this.rootLayout.setBackgroundResource(R.drawable.heiserepeat);
			this.titleImage.setImageResource(R.drawable.jinrititle);
			break;
		case 28:
			this.rootLayout.setBackgroundResource(R.drawable.huangserepeat);
			this.titleImage.setImageResource(R.drawable.tiyutitle);
			break;
		case 14:
			this.rootLayout.setBackgroundResource(R.drawable.fenserepeat);
			this.titleImage.setImageResource(R.drawable.minatitle);
			break;
		}
		this.refreshButton.setOnClickListener(new RefreshClickListener(this));
		this.storeButton.setOnClickListener(new OpenCollectClickListener(this));
		this.appButton.setOnClickListener(new OpenAppRecommendClickListener(
				this));
		loadData();
	}

	public final void reloadContent() {
		// Posting runs ShowErrorTask on the main thread, whichever thread calls this.
		handler.post(new ShowErrorTask(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always returns to the home screen and finishes this one instead of popping the
			// stack.
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (viewPager != null) {
			viewPager.stopAutoPlay();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// scrollPaused stays true until bindPager has started the carousel, so a resume restarts
		// only a carousel that was running.
		if (!scrollPaused) {
			if (viewPager != null) {
				viewPager.startAutoPlay();
				scrollPaused = false;
			}
		}
	}

	@Override
	public final void onItemClick(PuBuVO puBuVO) {
		// Worker-thread callbacks are moved onto the main thread here before an article opens.
		handler.post(new OpenArticleTask(this, puBuVO));
	}

	Handler handler = new Handler();
	private boolean scrollPaused = true;
	int pageIndex = 0;

	@Override
	public final void onLoadMore() {
		handler.post(new LoadNextRunnable(this));
	}

	boolean loadingMore = false;

	public final void bindPager() {
		if (viewPagerContainer != null) {
			viewPagerContainer.removeAllViews();
			viewPagerContainer.addView(lunboView);
			pagerAdapter = new BannerPagerAdapter(this);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
			focusView.setPageCount(rollingItems.size());
			// This needs rollingItems to be non-empty. It rounds 1000 down to a multiple of the
			// size: size 3 gives 999, and 999 % 3 = 0, so the first item shows with its dot.
			int startPage = (1000 / rollingItems.size()) * rollingItems.size(); // 取整数倍
			viewPager.setCurrentItem(startPage);
			// The same maths with size 7 gives 994, and 994 % 7 = 0, so the title and dot always
			// start at item 0.
			int index = viewPager.getCurrentItem() % rollingItems.size(); // 获取当前View位置
			focusView.setCurrentPosition(index);
			focusView.setText(rollingItems.get(index).getTitle());
			viewPager.startAutoPlay();
			scrollPaused = false;
			this.pagerReady = true;
			// Refresh becomes possible only after the banner is bound.
			refreshButton.setEnabled(true);
		}
		// One poller at a time, and only while the banner is not bound.
		if (!pagerReady && (pollingThread == null || !pollingThread.isAlive())) {
			pollingThread = new PollingThread(this);
			pollingThread.start();
		}
	}

	/** 销毁Banner轮播图 */
	final void stopPager() {
		if (viewPager != null) {
			viewPager.stopAutoPlay();
		}
		// Clearing the flag lets a later bindPager start polling again.
		pagerReady = false;
	}

	/** 取消 message 队列 */
	final void removeHandlerTasks() {
		// A null token removes every pending callback and message on this handler.
		handler.removeCallbacksAndMessages(null);
	}

	/** 取消 执行队列 */
	final void shutdownExecutor() {
		// shutdownNow interrupts the running loader and drops queued ones. The executor then
		// rejects new tasks until createExecutor replaces it.
		executor.shutdownNow();
	}

	/** 取消轮询队列 */
	final void shutdownPollExecutor() {
		if (pollingThread != null) {
			// Interrupting only asks the thread to stop. It ends once its own code checks the
			// interrupt.
			pollingThread.interrupt();
		}
	}

	/** 重新初始化执行队列 */
	final void createExecutor() {
		// Replaces the reference, so tasks submitted after this call go to the new executor.
		executor = Executors.newSingleThreadExecutor();
	}

	boolean pagerReady = false;
	int loadCount;
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private PollingThread pollingThread;
	boolean listReady = false;
	View boutiqueItemView;
	Button refreshButton;
	private Button storeButton;
	private Button appButton;
	private RelativeLayout rootLayout;
	private ImageView titleImage;
}
