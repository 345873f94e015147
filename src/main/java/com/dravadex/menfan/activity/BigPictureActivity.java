/*
 * Full-screen image viewer. onCreate reads the start index, image paths, article id and type from
 * the intent extras. It then wires a ViewPager and a thumbnail Gallery to adapters and listeners
 * that receive the activity, opens both at the start index, and schedules a HideControlsTimerTask
 * to run once after 1500 ms. The bitmaps array, bitmapCache and pictureHandler are package-visible
 * state for those helper classes.
 */
package com.dravadex.menfan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.net.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

public class BigPictureActivity extends BaseActivity {

	private int index = 0;

	ViewPager viewPager;
	Gallery gallery;

	String type;
	String articleId;
	private BigPicturePagerAdapter pagerAdapter;

	LinearLayout parentLayout;

	Bitmap[] bitmaps;
	ArrayList<CharSequence> imagePaths;
	ImageLoader imageLoader;

	File imageFile;
	Timer timer;

	private ImageButton saveButton;

	boolean firstRun;

	int currentIndex;

	private int date;
	
	Handler pictureHandler = new BigPictureHandler(this);

	/**
	 * Keys are held weakly and each value is a weak reference, so the collector may drop entries
	 * or their bitmaps at any time, and a lookup can miss.
	 */
	WeakHashMap<String, WeakReference<Bitmap>> bitmapCache = new WeakHashMap<String, WeakReference<Bitmap>>();
	long lastTapTime = 0;

	/** 缩略图的背景 */
	int galleryItemBackground;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		firstRun = true;

		setContentView(R.layout.viewpage);

		imageLoader = ImageLoader.getInstance();

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			index = bundle.getInt("index");
			imagePaths = bundle.getCharSequenceArrayList("imagePath");
			articleId = bundle.getString("aid");
			type = bundle.getString("type");
			// date is read only for the fengmian type; otherwise it stays 0.
			if(type!= null && "fengmian".equals(type)){
				date = bundle.getInt("date");
			}
		}


		// Needs the imagePath extra: there is one bitmap slot per path, and all slots are null at
		// first.
		bitmaps = new Bitmap[imagePaths.size()];

		viewPager = (ViewPager) findViewById(R.id.viewPages);
		gallery = (Gallery) findViewById(R.id.gallery1);
		parentLayout = (LinearLayout) findViewById(R.id.parent_linearLayout1);
		saveButton = (ImageButton) findViewById(R.id.save_imageButton1);

		pagerAdapter = new BigPicturePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new BigPicturePageChangeListener(this));

		gallery.setAdapter(new BigPictureGalleryAdapter(this, this));
		gallery.setOnItemClickListener(new PictureItemClickListener(this));
		gallery.setOnTouchListener(new PictureTouchListener(this));
		
		saveButton.setOnClickListener(new SaveImageClickListener(this));

		// Both views start at the same index, so the pager and the thumbnail strip agree.
		viewPager.setCurrentItem(index);
		gallery.setSelection(index);

		startAutoPlay();
	}

	final void startAutoPlay() {
		// Each call makes a new Timer whose task runs once, 1500 ms later; cancelTimer stops the
		// most recent timer.
		timer = new Timer();
		TimerTask hiddenSubMenuTask = new HideControlsTimerTask(this);
		timer.schedule(hiddenSubMenuTask, 1500);
	}

	static void cancelTimer(BigPictureActivity activity) {
		if (activity.timer != null) {
			activity.timer.cancel();
		}
	}

	/** 翻页时隐藏控件（同消息 2），并清除首次运行标记 */
	final void touchHidePicture() {
		clearFirstRun(this);
		pictureHandler.sendEmptyMessage(2);
	}

	// 清除首次运行标记，返回新的标记值
	static boolean clearFirstRun(BigPictureActivity activity) {
		activity.firstRun = false;
		return false;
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
