package com.dravadex.menfan.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.StyleableIds;
import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.utils.FileNameUtils;

import java.io.File;

final class BigPictureGalleryAdapter extends BaseAdapter {

	final BigPictureActivity activity;

	public BigPictureGalleryAdapter(BigPictureActivity bigPictureActivity,
			Context ctx) {
		super();
		activity = bigPictureActivity;
		// Reads the first attribute of StyleableIds.galleryAttrs as a background resource id, or 0
		// if it is unset, and stores it on the activity for every thumbnail to use.
		TypedArray a = ctx.obtainStyledAttributes(StyleableIds.galleryAttrs);
		activity.galleryItemBackground = a.getResourceId(0, 0);
		a.recycle();
	}

	@Override
	public final int getCount() {
		if (activity.imagePaths == null) {
			return 0;
		} else {
			return activity.imagePaths.size();
		}
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call, and convertView is not reused.
		ImageView imageView = new ImageView(activity);
		imageView.setLayoutParams(new Gallery.LayoutParams(130, 130));

		try {
			String imageLocalPath = "";
			if ("shangcheng".equals(activity.type)) {
				imageLocalPath = MenFanApplication.getTempArticleDir(activity.articleId)
						+ File.separator
						+ FileNameUtils.fromUrl(activity.imagePaths
								.get(position).toString());
			} else if ("zazhi".equals(activity.type)) {
				imageLocalPath = MenFanApplication.getTempArticleDir(activity.articleId)
						+ File.separator
						+ FileNameUtils.fromUrl(activity.imagePaths
								.get(position).toString()) + ".jpg";
			} else {
				imageLocalPath = activity.imagePaths.get(position).toString()
						.replace("file://", "");
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			int sampleSize = 1;
			File imageFile = new File(imageLocalPath);
			if (imageFile.exists()) {
				// The sample size comes from the picture's own size, so its longer side lands near
				// the 130 px of the thumbnail.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(imageLocalPath, options);
				options.inJustDecodeBounds = false;
				// A 1024 by 768 picture gives 1024 / 130 = 7, while a 100 by 80 picture gives 0,
				// which Math.max raises to 1. The decoder may round the sample size down to a
				// power of two.
				sampleSize = Math.max(1,
						Math.max(options.outWidth, options.outHeight) / 130);
			}
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeFile(imageLocalPath, options);
			// decodeFile returns null for a missing or unreadable file, and the view then keeps
			// only its background.
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		} catch (NoSdCardException e) {
			// If building the path throws NoSdCardException, the view is still returned, with its
			// background but no picture.
			e.printStackTrace();
		}

		imageView.setBackgroundResource(activity.galleryItemBackground);
		return imageView;
	}
}
