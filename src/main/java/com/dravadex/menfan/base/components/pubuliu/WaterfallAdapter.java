/*
 * Builds a two-column waterfall of PuBuVO items inside a LazyScrollView and exposes it as
 * rootView. The constructor calls initState, which sizes the columns from the display and then
 * calls buildColumns, which lays out the initial items; later pages come in through addItems. Each
 * item goes into the currently shortest column. The per-column bookkeeping is shared with
 * WaterfallScrollListener, which uses it to recycle off-screen images and reload visible ones.
 * Images load through CachedImageLoader, and onLoaded hands each result to an ImageSetter through
 * the handler.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.net.bitmap.BitmapCallback;
import com.dravadex.menfan.base.net.bitmap.CachedImageLoader;
import com.dravadex.menfan.vo.PuBuVO;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class WaterfallAdapter implements BitmapCallback {
	public View rootView;
	private int screenWidth;
	/**
	 * WaterfallScrollListener uses this as the visible span when scrolling stops.
	 */
	int screenHeight;
	private int layoutMode;
	int columnCount;
	private int columnWidth;
	/**
	 * 保存每列的高度，用于后来添加的Item放置在最短的一列
	 */
	private int[] columnHeights;
	Context context;
	/**
	 * 数据集合
	 */
	private ArrayList<PuBuVO> items;
	/**
	 * The scroll view's measured height, refreshed on each onScrolled call.
	 */
	int scrollViewHeight;
	/**
	 * firstVisible and lastVisible bound, for each column, the in-column item indexes that may
	 * hold bitmaps; they start at 0 and -1. lastIndex is each column's last item index, and -1
	 * while the column is empty.
	 */
	int[] firstVisible;
	int[] lastVisible;
	int[] lastIndex;
	/**
	 * 保存每列的View
	 */
	ArrayList<LinearLayout> columns;
	/**
	 * 每列中各项的位置与其底部坐标的映射
	 */
	HashMap<Integer, Integer>[] columnOffsets = null;
	/**
	 * imageview和url的映射关系
	 */
	HashMap<String, FlowView> flowViewsByUrl;
	CachedImageLoader imageLoader;
	private LayoutInflater inflater;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the adapter, so the
	 * adapter must be built on the UI thread for ImageSetter to touch views.
	 */
	private Handler handler = new Handler();
	private View headerView;
	private View footerView;
	private LinearLayout headContainer;

	private LinearLayout footContainer;

	private LinearLayout waterfallContainer;

	public WaterfallListener loadMoreListener;

	public WaterfallRefreshListener itemClickCallback;

	/**
	 * Field initialisers run before the constructor body, so this listener exists by the time
	 * buildColumns hands it to the scroll view.
	 */
	ScrollListener scrollListener = new WaterfallScrollListener(this);
	LazyScrollView scrollView;

	/**
	 * The context must be an Activity, because initState casts it to one. The given items are laid
	 * out during construction.
	 */
	public WaterfallAdapter(Context context, ArrayList<PuBuVO> items, View headerView,
			View footerView, int layoutMode, WaterfallListener loadMoreListener, WaterfallRefreshListener itemClickCallback) {
		this.context = context;
		this.items = items;
		this.columnCount = 2;
		this.headerView = headerView;
		this.footerView = footerView;
		this.loadMoreListener = loadMoreListener;
		this.itemClickCallback = itemClickCallback;
		this.layoutMode = layoutMode;
		inflater = LayoutInflater.from(context);
		imageLoader = new CachedImageLoader();
		initState();
	}

	/**
	 * Returns the first index of the smallest value, so ties go to the lower index: [500, 420]
	 * gives 1 and [250, 250] gives 0.
	 */
	private static int indexOfMin(int[] arr) {
		int min = 0;
		for (int i = 0, n = arr.length; i < n; i++)
			min = arr[i] < arr[min] ? i : min;
		return min;
	}

	/**
	 * 按屏幕尺寸和列数初始化各列的状态
	 */
	@SuppressWarnings("unchecked")
	private final void initState() {
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// For example, a 720 px screen gives 720 / 2 + 2 = 362 px per column.
		columnWidth = screenWidth / columnCount + 2;
		columnHeights = new int[columnCount];
		columnOffsets = new HashMap[columnCount];
		lastIndex = new int[columnCount];
		lastVisible = new int[columnCount];
		firstVisible = new int[columnCount];
		flowViewsByUrl = new HashMap<String, FlowView>();
		for (int i = 0; i < columnCount; i++) {
			// An index of -1 means the column has no item yet, so its first item gets index 0.
			lastIndex[i] = -1;
			lastVisible[i] = -1;
			columnOffsets[i] = new HashMap<Integer, Integer>();
		}
		buildColumns();
	}

	/**
	 * 创建所有列
	 */
	private void buildColumns() {
		rootView = inflater.inflate(R.layout.waterfall_page, null);
		scrollView = (LazyScrollView) rootView.findViewById(R.id.waterfall_scroll);
		headContainer = (LinearLayout) rootView.findViewById(R.id.headview);
		footContainer = (LinearLayout) rootView.findViewById(R.id.footview);
		// The listener is set before init, and init reads the scroll view's first child from the
		// freshly inflated layout.
		scrollView.setScrollListener(scrollListener);
		scrollView.init();
		waterfallContainer = (LinearLayout) rootView.findViewById(R.id.waterfall_container);
		LinearLayout columnView;
		columns = new ArrayList<LinearLayout>();
		if (headerView != null) {
			headContainer.addView(headerView);
		}
		if (footerView != null) {
			footContainer.addView(footerView);
		}
		for (int i = 0; i < columnCount; i++) {
			columnView = new LinearLayout(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			columnView.setPadding(2, 0, 2, 2);
			columnView.setOrientation(LinearLayout.VERTICAL);
			columnView.setLayoutParams(lp);
			columns.add(columnView);
			waterfallContainer.addView(columnView);
		}
		// The initial items are added last, once the column views exist.
		addItems(items);
	}

	@Override
	public final void onLoaded(Bitmap image, String url) {
		// The loader's callback thread does not matter here, because the view update is posted to
		// the handler.
		handler.post(new ImageSetter(this, url, image));
	}

	/**
	 * 添加数据，即创建一个Item
	 * 
	 * @param list
	 *            数据集合
	 */
	public final void addItems(ArrayList<PuBuVO> list) {
		View layout;
		FlowView flowView;
		LinearLayout.LayoutParams lp;
		for (int i = 0; i < list.size(); i++) {
			PuBuVO item = list.get(i);
			// Only the default branch exists, so every layoutMode gets the same item layout.
			switch (layoutMode) {
			default:
				// 创建一个Item
				layout = inflater.inflate(R.layout.waterfall_item, null);

				flowView = (FlowView) layout.findViewById(R.id.news_pic);

				TextView title = (TextView) layout.findViewById(R.id.news_title);

				// The one-argument URLDecoder.decode uses the platform's default encoding.
				title.setText(URLDecoder.decode(item.getTitle()));
				
				/**
				 * 每项的宽度为列宽
				 */
				layout.setLayoutParams(new ViewGroup.LayoutParams(columnWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				/**
				 * imageview的宽度为每项的宽度减去两侧内边距
				 */
				int imgWidth =columnWidth - context.getResources().getDimensionPixelSize(R.dimen.pubu_item_padding)*2;
				int imgHeight = 300;
				try {
					// The image keeps the source aspect ratio, multiplying before dividing: a
					// width of 342 with imgH 400 and imgW 300 gives 456. A non-numeric size or a
					// zero imgW throws, and the height stays 300.
					imgHeight = imgWidth * Integer.parseInt(item.getImgH())/Integer.parseInt(item.getImgW());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				lp = new LinearLayout.LayoutParams(imgWidth,imgHeight);
				flowView.setLayoutParams(lp);
				flowView.setUrl(item.getImg());
				// If a url repeats, the map keeps only the latest FlowView for it.
				flowViewsByUrl.put(item.getImg(), flowView);
				// 重新计算每项的高度
				layout.measure(View.MeasureSpec.makeMeasureSpec(columnWidth,
						View.MeasureSpec.EXACTLY), 0);
				layout.setOnClickListener(new ItemViewClickListener(this,item));
				
				break;
			}

			// The earlier measure call uses an exact width and a height spec of 0 (UNSPECIFIED),
			// so this is the item's full content height.
			int itemHeight = layout.getMeasuredHeight();

			// 将Item放在最短的一列
			int columnIndex = indexOfMin(columnHeights);
			flowView.setIndex(columnIndex);
			// For example, with column heights [500, 420] and a 300 px item, the item goes to
			// column 1. That column's lastIndex rises by one, its height becomes 720, and 720 is
			// stored as that item's bottom.
			lastIndex[columnIndex]++;
			columnHeights[columnIndex] += itemHeight;
			columnOffsets[columnIndex].put(lastIndex[columnIndex],
					columnHeights[columnIndex]);

			columns.get(columnIndex).addView(layout);

			// A newly added item counts as visible, which widens the column's window.
			lastVisible[columnIndex] = lastIndex[columnIndex];

			/**
			 * 下载图片
			 */
			imageLoader.loadAsync(context, this, list.get(i).getImg());
		}
	}
}
