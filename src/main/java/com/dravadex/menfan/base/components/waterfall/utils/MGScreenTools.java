package com.dravadex.menfan.base.components.waterfall.utils;

import android.content.Context;

/**
 * 
 * @ClassName: MGScreenTools
 * @Description: 手机屏幕相关的工具类
 */
public class MGScreenTools {
	private Context mCtx;
	
	private static MGScreenTools mScreenTools;
	/**
	 * 构造
	 * @param ctx
	 */
	private MGScreenTools(Context ctx) {
		mCtx = ctx;
	}

	private float getDensity(Context ctx) {
		return ctx.getResources().getDisplayMetrics().density;
	}

	/**
	 * The first caller's context is kept for the life of the process; any ctx passed later is
	 * ignored.
	 */
	static MGScreenTools instance(Context ctx) {
		if (null == mScreenTools) {
			mScreenTools = new MGScreenTools(ctx);
		}
		
		return mScreenTools;
	}
	

	/**
	 * 
	 * 这个方法的作用: 将dp 转 px <br/>
	 * 
	 * @param value
	 * @return px
	 */
	public int dip2px(int value) {
		// Adding 0.5 before truncation rounds positive values to nearest: density 1.5 and 3 dp
		// gives 4.5 + 0.5, which truncates to 5 px.
		return (int) (getDensity(mCtx) * value + 0.5);
	}

	/**
	 * 
	 * 这个方法的作用: 按照宽度为480的适配标准进行高度适配<br/>
	 * 
	 * @param value
	 * @return
	 */
	public int get480Height(int value) {
		// Multiplies before dividing to keep precision: 100 on a 720 px wide screen gives 72000 /
		// 480 = 150.
		return value * getScreenWidth() / 480;
	}

	/**
	 * 
	 * 这个方法的作用: 计算高度 (maxHeight / eachWidth) * relativeHeight<br/>
	 * 
	 * @param maxHeight
	 * @param eachWidth
	 * @param relativeHeight
	 * @return
	 */
	public int getItemHeight(int maxHeight, int eachWidth,
			int relativeHeight) {

		// The integer division runs first and drops its remainder: 1000, 300, 200 gives 3 * 200 =
		// 600. An eachWidth of 0 throws ArithmeticException.
		return (maxHeight / eachWidth) * relativeHeight;
	}
	
	
	

	/**
	 * 
	 * 这个方法的作用: 计算宽度 (maxWidth / relativeWidth) * eachWidth<br/>
	 * 
	 * @param maxWidth
	 * @param eachWidth
	 * @param relativeWidth
	 * @return
	 */
	public int getItemWidth(int maxWidth, int eachWidth,
			int relativeWidth) {

		// Same truncation: 1000, 120, 300 gives 3 * 120 = 360. A relativeWidth of 0 throws
		// ArithmeticException.
		return (maxWidth / relativeWidth) * eachWidth;
	}


	/**
	 * 
	 * 这个方法的作用: 获取屏幕宽度<br/>
	 * 
	 * @return
	 */
	public int getScreenWidth() {
		return mCtx.getResources().getDisplayMetrics().widthPixels;
	}
	
	// 以宽度540时为84.7的比例，按屏幕宽度换算
	public int getScal(){
		// A 1080 px wide screen gives 84.7 * 1080 / 540 = 169.4, truncated to 169.
		return (int)(84.7 * getScreenWidth() / 540.0);
	}
}
