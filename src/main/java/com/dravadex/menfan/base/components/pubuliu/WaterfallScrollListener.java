/*
 * Keeps bitmaps only for items near the viewport. onScrolled slides each column's
 * firstVisible/lastVisible window by at most one item per call and recycles images that leave it.
 * onScrollStopped requests a reload for visible items that have no image, and onNearBottom asks
 * for the next page. All of them work on the adapter's shared per-column state.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.menfan.R;

final class WaterfallScrollListener implements ScrollListener {
	final WaterfallAdapter adapter;

	WaterfallScrollListener(WaterfallAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 接口中的用于监听图片文件，进行缓存的回调实现,主要方式分为两种：<br>
	 * 1.将当前的屏幕显示下的图片缓存，将上下滑动不在显示范围的图片垃圾清理，手机现存<br>
	 * 2.本地全部加载，即需要即加载。<br>
	 * 此处是第一种方式，滑动时缓存
	 */
	@Override
	public final void onScrolled(int y, int oldY) {
		if (adapter.columnOffsets.length > 0) {
			adapter.scrollViewHeight = adapter.scrollView.getMeasuredHeight();
			// Moves of 50 px or less are ignored, and nothing happens until y passes three view
			// heights.
			if (y > oldY + 50) {
				// For example, with an 800 px view and y = 3000, the window keeps items whose
				// bottoms lie between 1400 and 5400.
				if (y > adapter.scrollViewHeight * 3) {
					for (int j = 0; j < adapter.columnCount; j++) {
						LinearLayout column = adapter.columns.get(j);
						// 如果下一项已进入显示范围则后移最后一个可见项
						if (adapter.columnOffsets[j].get(Math.min(
								adapter.lastVisible[j] + 1, adapter.lastIndex[j])) <= y
								+ adapter.scrollViewHeight * 3) {
							// Moves at most one item per call and never goes past lastIndex.
							adapter.lastVisible[j] = Math.min(adapter.lastVisible[j] + 1,
									adapter.lastIndex[j]);
						}
						// 如果首个可见项已移出显示范围则后移首个可见项
						if (adapter.columnOffsets[j].get(adapter.firstVisible[j]) < y
								- adapter.scrollViewHeight * 2) {
							// The index is captured before the increment so that the item leaving
							// the window is the one recycled.
							int index = adapter.firstVisible[j];
							adapter.firstVisible[j]++;
							// 清空首个view的缓存
							View item = column
									.getChildAt(index);
							FlowView iv = (FlowView) item
									.findViewById(R.id.news_pic);
							iv.recycleBitmap();
						}
					}
				}
			} else if (y < oldY - 50) {
				if (y > adapter.scrollViewHeight * 3) {

					for (int j = 0; j < adapter.columnCount; j++) {
						LinearLayout column = adapter.columns.get(j);
						// When scrolling up, the last visible item is recycled once its bottom
						// falls more than three view heights below y.
						if (adapter.columnOffsets[j]
								.get(adapter.lastVisible[j]) > y
								+ adapter.scrollViewHeight * 3) {
							FlowView iv = (FlowView) column
									.getChildAt(adapter.lastVisible[j])
									.findViewById(R.id.news_pic);
							iv.recycleBitmap();
							adapter.lastVisible[j]--;
						}
						if (adapter.columnOffsets[j].get(Math.max(
								adapter.firstVisible[j] - 1, 0)) >= y
								- adapter.scrollViewHeight * 2) {
							// Moves back one item when the item before the window is close enough,
							// stopping at 0.
							adapter.firstVisible[j] = Math.max(adapter.firstVisible[j] - 1, 0);
						}
					}
				}
			}
		}

	}

	@Override
	public final void onScrollStopped() {
		int top = adapter.scrollView.getScrollY();
		// This span uses the screen height, not the scroll view's height.
		int bottom = top + adapter.screenHeight;
		LinearLayout column;
		View item;
		FlowView iv;
		for (int j = 0; j < adapter.columnCount; j++) {
			column = adapter.columns.get(j);
			// Every item in every column is checked each time scrolling stops.
			for (int i = 0; i < adapter.lastIndex[j] + 1; i++) {
				if (i == 0) {
					// The first item starts at 0, so only its bottom is compared with top.
					if (adapter.columnOffsets[j].get(i) > top) {
						item = column.getChildAt(i);
						iv = (FlowView) item.findViewById(R.id.news_pic);
						BitmapDrawable bd = (BitmapDrawable) iv.getDrawable();
						Bitmap bitmap = null;
						if (bd != null) {
							bitmap = bd.getBitmap();
						}
						// An image is requested again only when the view shows no bitmap, whether
						// it was recycled or never loaded, and has a url.
						if (bitmap == null
								&& !TextUtils.isEmpty(iv.getUrl())) {
							adapter.imageLoader.loadAsync(adapter.context, adapter,
									iv.getUrl());
						}
					}
				}
				if (i > 0) {
					// An item counts as visible when its bottom is below top and the previous
					// item's bottom is above bottom. For example, with top 1000 and bottom 2280,
					// an item spanning 900 to 1300 qualifies.
					if (adapter.columnOffsets[j]
							.get(i) > top
							&& adapter.columnOffsets[j]
									.get(i - 1) < bottom) {
						item = column.getChildAt(i);
						if (item != null) {
							iv = (FlowView) item.findViewById(R.id.news_pic);
							BitmapDrawable bd = (BitmapDrawable) iv
									.getDrawable();
							Bitmap bitmap = null;
							if (bd != null) {
								bitmap = bd.getBitmap();
							}
							if (bitmap == null && !TextUtils.isEmpty(iv.getUrl())) {
								adapter.imageLoader
										.loadAsync(adapter.context, adapter,
												iv.getUrl());
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Reached from ScrollHandler after a lift and from each pass of ScrollStopChecker that finds
	 * the view near the bottom.
	 */
	@Override
	public final void onNearBottom() {
		// loadMoreListener must be non-null, and this may run repeatedly.
		adapter.loadMoreListener.onLoadMore();
	}
}
