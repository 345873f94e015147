package com.dravadex.menfan.base.components.waterfall.utils;

import android.content.Context;

/**
 * @ClassName: MGUtils 
 * @Description: 有关业务的工具类
 */
public class MGUtils {
	private Context mCtx;
	private MGScreenTools mScreenTools;
	
	private BitmapPoolCtrl mCtrl;
	
	private static MGUtils mUtils;
	
	/**
	 * 获取工具类的实例
	 * @param ctx 上下文
	 * @return 可使用的工具类
	 */
	public static MGUtils instance(Context ctx) {
		// One shared instance built from the first context; later contexts are ignored, and
		// MGScreenTools is bound to that same first context.
		if (null == mUtils) {
			mUtils = new MGUtils(ctx);
		}
		
		return mUtils;
	}
	
	/**
	 * 构造
	 * @param ctx 上下文
	 */
	private MGUtils(Context ctx) {
		mCtx = ctx;
		mScreenTools = MGScreenTools.instance(mCtx);
		mCtrl = new BitmapPoolCtrl(mCtx);
	}

	/**
	 * 获取图片池控制器
	 * @return 图片池控制器
	 */
	public BitmapPoolCtrl getBitmapPoolCtrl() {
		return mCtrl;
	}
	
	/**
	 * 获取屏幕工具类的实例
	 * @return
	 */
	public MGScreenTools getScreenTools() {
		return mScreenTools;
	}
}
