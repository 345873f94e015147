/*
 * An ImageView for one waterfall tile that keeps its image url for later reloads and can drop its
 * bitmap. Every constructor turns on adjustViewBounds. Its click handler does nothing, and its
 * long-click handler leaves the event unconsumed.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class FlowView extends ImageView implements View.OnClickListener, View.OnLongClickListener {
	@SuppressWarnings("unused")
	private Context context;
	private int index;
	/**
	 * recycleBitmap frees only the bitmap held in this field; an image shown only through
	 * setImageBitmap is just detached.
	 */
	public Bitmap bitmap;
	private String url;

	public FlowView(Context context) {
		super(context);
		this.context = context;
		setAdjustViewBounds(true);
	}

	public FlowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setAdjustViewBounds(true);
	}

	public FlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setAdjustViewBounds(true);
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * 回收图片
	 */
	public final void recycleBitmap() {
		// The image is detached before recycling so the view never draws a recycled bitmap. The
		// resulting null drawable is what onScrollStopped looks for when it reloads.
		setImageBitmap(null);
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	/**
	 * WaterfallAdapter stores the column index here.
	 */
	public final void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public final void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the url
	 */
	public final String getUrl() {
		return url;
	}
}
