package com.dravadex.menfan.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.utils.FileNameUtils;

import java.io.File;
import java.io.FileOutputStream;

/** 保存当前显示的图片到收藏图片目录：新保存的发消息 12，已保存过的发消息 11 */
final class SaveImageClickListener implements View.OnClickListener {

	final BigPictureActivity activity;

	SaveImageClickListener(BigPictureActivity bigPictureActivity) {
		activity = bigPictureActivity;
	}

	@Override
	public final void onClick(View view) {
		int index = activity.viewPager.getCurrentItem();
		// The current pager page and bitmaps share one index.
		Bitmap bitmap = activity.bitmaps[index];
		// Nothing to save until the picture has loaded.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		try {
			// The name comes from the URL's MD5, so the same picture always maps to the same file.
			activity.imageFile = new File(MenFanApplication.getStorePicDir(),
					FileNameUtils.fromUrl(activity.imagePaths.get(index).toString()) + ".jpg");
			// An existing file means it was saved before. Message 11 is sent and the file is not
			// rewritten.
			if (activity.imageFile.exists()) {
				activity.pictureHandler.sendEmptyMessage(11);
				return;
			}
			FileOutputStream out = new FileOutputStream(activity.imageFile);
			// Quality 100 is the JPEG maximum.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			activity.pictureHandler.sendEmptyMessage(12);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
