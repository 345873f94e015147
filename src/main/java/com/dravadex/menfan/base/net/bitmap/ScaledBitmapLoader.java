/*
 * Adds sized loading to BaseBitmapLoader: a picture is decoded with a sample size fitted to the
 * requested width and height. The result is kept as a separate scaled file beside the full one.
 * Disk and network work go through the abstract methods that a subclass such as UrlBitmapLoader
 * supplies.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public abstract class ScaledBitmapLoader extends BaseBitmapLoader {
	
	/**
	 * 计算缩放比例
	 */
	private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// Starts from the ratio of height (landscape) or width (otherwise) to the request, then
		// grows until the sampled pixels are at most twice the requested count; e.g. 4000x3000 at
		// 400x300 gives round(3000/300)=10, and 12000000/100=120000 is under 240000, so 10.
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
			final float totalPixels = width * height;
			final float totalReqPixelsCap = reqWidth * reqHeight * 2;
			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
				inSampleSize++;
			}
		}
		return inSampleSize;
	}
	
	private Bitmap saveScaled(String scaledPath, Bitmap raw, int baseSize, String shortFix) {

		// Writes only with a bitmap, a usable path and a nonzero width; it always returns null.
		if (raw != null && !isEmpty(scaledPath) && 0 != baseSize) {
			saveBitmap(raw, scaledPath, shortFix);
		}
		return null;
	}
	

	/**
	 * Tries the scaled file, then the full-size file, then downloads. A full-size file, on disk or
	 * downloaded, is decoded sampled and saved as the scaled file.
	 */
	@Override
	protected Bitmap loadScaled(String url, int width, int height) {
		String path = getDiskPath(url);
		String picShortFix = url.contains(".png") ? ".png" : ".jpg";
		String scaledPath = buildScaledPath(path, width, height, picShortFix);
		Bitmap bitmap = decodeFromDisk(scaledPath);
		if (null == bitmap || bitmap.isRecycled()) {
			// 原图已在磁盘上时直接取样；在该图片未被下载的情况下 下载图片
			String dlFilePath = new File(path).isFile() ? path : downloadToFile(url);
			if (!isEmpty(dlFilePath)) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass with inJustDecodeBounds fills outWidth and outHeight without
				// allocating pixels, so the sample size is known before the real decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(dlFilePath, options); 	// 获取图片属性
				options.inSampleSize = calculateSampleSize(options, width, height); // 计算缩放
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeFile(dlFilePath, options);// 为 bitmap分配内存
				if (null != bitmap && !bitmap.isRecycled()){
					saveScaled(scaledPath, bitmap, width, picShortFix);
				}
			}
		}
		return bitmap;
	}
}
