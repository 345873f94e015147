/*
 * Runs the home screen. onCreate loads the newest advert slide for each of locations 1 to 5 from
 * the database, then starts worker threads and three services, and registers a repeating alarm
 * when the current hour differs from the stored one. The carousel's auto-scroll runs on a
 * java.util.Timer that only startAutoScroll and stopAutoScroll create and cancel. Page-state
 * changes and the resume and stop callbacks call these two methods. The static helpers take the
 * activity as a parameter and work on its package-visible fields. initSlidePager clears
 * initializing, and only after that does onResume restart the timer.
 */
package com.dravadex.menfan.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.R;
import com.dravadex.menfan.base.net.bitmap.LocalImageLoader;
import com.dravadex.menfan.database.DownCoverDao;
import com.dravadex.menfan.service.AppUsePathService;
import com.dravadex.menfan.service.CrashReportService;
import com.dravadex.menfan.service.UserInfoService;
import com.dravadex.menfan.database.MagFanDbHelper;
import com.dravadex.menfan.receiver.NormalAlarmReceiver;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.dravadex.menfan.vo.ADSlideVO;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

/**
 * Home screen with a five-slot advert carousel, six section buttons and background download and
 * update threads. Registers a download-state receiver in onCreate and unregisters it in onDestroy.
 */
public class MainActivity extends BaseActivity {
    /**
     * Carousel position. initSlidePager sets it to 1000, and onSlideScrolled copies it from the
     * pager.
     */
    int currentPage;
    Context appContext;
    private MagFanDbHelper dbHelper;
    DownCoverDao adRepository;
    LocalImageLoader imageLoader;
    /**
     * adSlide1 to adSlide5 come from findLatestByLocation(1) to (5) in onCreate. currentSlide is
     * not assigned in this class.
     */
    ADSlideVO adSlide1, adSlide2,adSlide3, adSlide4, adSlide5, currentSlide;
    ArrayList<Integer> downloadedDates;
    /**
     * Milliseconds both before the first auto-scroll tick and between later ticks.
     */
    private final int interval = 5000;
    SlidePagerAdapter pagerAdapter;
    private Timer slideTimer;
    ViewPager viewPager;
    public int apkLength, apkDownloaded;
    WebView updateWebView;
    private PreferenceHelper preferences;
    /**
     * downloadCachePath stays empty until onCreate sets it under the external storage root.
     */
    String pendingUrl = "", downloadCachePath = "";
    int zipIndex = 0;
    // 栏目类型
    private Button sportsButton, minaButton, kanaButton, todayButton, fengshangButton, favoriteButton;
    public ArrayList<ADSlideVO> slideList = null, featuredSlides = null;
    /**
     * Only null, "" and the literal text "null" count as blank. For example, " " returns false
     * because nothing is trimmed.
     */
    protected static boolean isBlank(String str) {
        return str == null || "".equals(str) || "null".equals(str);
    }

    /**
     * 向界面Handler发送消息
     */
    static void sendUiMessage(MainActivity activity, int what) {
        // The new Message carries only its what code and is delivered through uiHandler, so the
        // caller never touches views directly.
        Message message = new Message();
        message.what = what;
        activity.uiHandler.sendMessage(message);
    }

    /**
     * 安装下载好的APK
     */
    static void installApk(MainActivity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // The package-archive MIME type with a file URI lets the system installer handle this view
        // intent. path must name an existing file.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * 初始化广告轮播并开启定时器
     */
    static void initSlidePager(MainActivity activity) {
        activity.viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        activity.viewPager.setOnPageChangeListener(new MainPageChangeListener(activity));
        activity.pagerAdapter = new SlidePagerAdapter(activity);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        // The pager and currentPage start from the same index, 1000.
        activity.currentPage = 1000;
        activity.viewPager.setCurrentItem(activity.currentPage);
        activity.startAutoScroll();
        // onResume starts the timer only once this is false, so auto-scroll resumes only after the
        // pager has been set up.
        activity.initializing = false;
    }

    // 多个背景切换Id
    int[] backgroundIds = new int[] { R.drawable.bg6, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4, R.drawable.bg5 };

    private int currentHour = 0;

    /**
     * 开启广告轮播定时器
     */
    public final void startAutoScroll() {
        // A running Timer is kept, so a second call without stopAutoScroll schedules no second
        // task.
        if (slideTimer == null) {
            slideTimer = new Timer();
            // The task is scheduled at a fixed period. With interval 5000 it first runs after 5 s
            // and then every 5 s.
            slideTimer.schedule(new SlideAutoScrollTask(this), interval, interval);
        }
    }

    /**
     * 关闭广告轮播定时器
     */
    public final void stopAutoScroll() {
        if (slideTimer != null) {
            // A cancelled Timer cannot schedule again, so the reference is cleared and the next
            // startAutoScroll builds a new one.
            slideTimer.cancel();
        }
        slideTimer = null;
    }


    /**
     * 轮播滑动时记下当前页
     */
    final void onSlideScrolled() {
        currentPage = viewPager.getCurrentItem();
    }

    /**
     * 滑动状态改变时重新计时，手动翻页后满一个间隔才自动翻页
     */
    final void onSlideStateChanged() {
        // Stop must come first: startAutoScroll does nothing while a timer exists, so the reverse
        // order would keep the old schedule.
        stopAutoScroll();
        startAutoScroll();
    }

    boolean running = true, initializing = true;
    Handler handler = new Handler();
    /**
     * 客户端检测更新
     */
    public final void showUpdateDialog() {
        // The dialog hosts updateWebView as its custom view. Confirm and cancel are handled by
        // listener classes that receive this activity.
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.prompt)
                .setView(updateWebView).setMessage(R.string.shifougengxin)
                .setPositiveButton(R.string.ok, new MainDownloadDialogClickListener(this))
                .setNegativeButton(R.string.quxiaogengxin, new MainCancelDialogClickListener(this)).show();
    }

    public final void checkUpdate() {
        // Each call starts its own ApkDownloadThread.
        new ApkDownloadThread(this).start();
    }

    Handler uiHandler = new MainHandler(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // appContext is the activity itself, not the application context. The receiver is both
        // registered and unregistered through it.
        appContext = this;
        dbHelper = new MagFanDbHelper(this);
        this.adRepository = new DownCoverDao(this.dbHelper);
        // 本地存储首选项常量
        preferences = new PreferenceHelper(this.getApplicationContext());
        imageLoader = new LocalImageLoader();
        // Five database lookups run on the main thread before the layout is inflated.
        adSlide1 = adRepository.findLatestByLocation(1);
        adSlide2 = adRepository.findLatestByLocation(2);
        adSlide3 = adRepository.findLatestByLocation(3);
        adSlide4 = adRepository.findLatestByLocation(4);
        adSlide5 = adRepository.findLatestByLocation(5);
        setContentView(R.layout.mainpage);
        MenFanApplication.initScreenSize(this);
        // 找到6个栏目的Button
        sportsButton = (Button) findViewById(R.id.button_tiyu);
        minaButton = (Button) findViewById(R.id.button_mina);
        kanaButton = (Button) findViewById(R.id.button_kana);
        todayButton = (Button) findViewById(R.id.button_jinri);
        fengshangButton = (Button) findViewById(R.id.button_fengshang);
        favoriteButton = (Button) findViewById(R.id.shoucang);
        // 添加button的点击事件
        sportsButton.setOnClickListener(new MainFirstMagazineClickListener(this));
        minaButton.setOnClickListener(new MainSecondMagazineClickListener(this));
        kanaButton.setOnClickListener(new MainMag7ClickListener(this));
        todayButton.setOnClickListener(new MainMag9ClickListener(this));
        fengshangButton.setOnClickListener(new MainMag15ClickListener(this));
        favoriteButton.setOnClickListener(new CollectClickListener(this));
        // Registered once, before the first download thread can broadcast "next"
        appContext.registerReceiver(downloadReceiver, new IntentFilter(
                "book_download_state_broadcast_intent_filter"));
        ZipDownloadThread zipDownloadThread = new ZipDownloadThread(this, 0);
        zipDownloadThread.start();
        SlideLoadThread slideThread = new SlideLoadThread(this);
        slideThread.start();
        downloadCachePath = Environment.getExternalStorageDirectory().getPath() + "/download_cache";
        DeviceInfoThread infoThread = new DeviceInfoThread(this);
        infoThread.start();
        // 上传以前崩溃留下的日志、用户信息和运行轨迹
        startService(new Intent(this, CrashReportService.class).setAction("crash_report_action"));
        startService(new Intent(this, UserInfoService.class).setAction("user_info_action"));
        startService(new Intent(this, AppUsePathService.class).setAction("app_info_action"));
        // 小时变化时注册重复闹钟
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The alarm is set only when the stored hour differs. For example, a stored 9 at 14:00
        // sets it, and a stored 14 at 14:30 skips it.
        if (preferences.getInt("mHour") != currentHour) {
            long start = SystemClock.elapsedRealtime();
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(this, NormalAlarmReceiver.class);
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this receiver, so setting
            // the alarm again swaps the old one out rather than adding a second.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, alarmIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            // 间隔39分钟
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, start,
                    2340000L, pi);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        appContext.unregisterReceiver(downloadReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both WebView database files are deleted on every back press, before the quit dialog
            // appears.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
            showMenuQuitDialog();
            // Returning false skips the default back handling, so the activity stays open unless
            // the dialog closes it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (pagerAdapter != null) {
            // On return, the adapter is asked to rebuild its pages.
            pagerAdapter.notifyDataSetChanged();
        }
        if (!initializing) {
            if (viewPager != null) {
                startAutoScroll();
            }
        }
    }

    @Override
    protected void onStop() {
        // The in-memory image cache is dropped and the timer is stopped, so no slide ticks run
        // while the screen is hidden.
        imageLoader.clearCache();
        if (viewPager != null) {
            stopAutoScroll();
        }
        super.onStop();
    }

    /**
     * Created with the activity, before onCreate registers it.
     */
    public BroadcastReceiver downloadReceiver = new NextZipReceiver(this);
}
