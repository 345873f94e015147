package com.dravadex.menfan.base.components.waterfall.utils;

import android.content.Context;

/**
 * @ClassName: BitmapPoolCtrl
 * @Description: 图片池控制器
 */
public class BitmapPoolCtrl {

	private Context mCtx;

	public BitmapPoolCtrl(Context ctx) {
		mCtx = ctx;
	}
}
