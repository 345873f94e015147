package com.dravadex.menfan.base.components.waterfall.utils;

import android.content.Context;

/**
 * @ClassName: BitmapPoolCtrl
 * @Description: 图片池控制器
 */
public class BitmapPoolCtrl {

	public BitmapPoolCtrl(Context ctx) {
	}
}
