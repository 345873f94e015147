package com.dravadex.menfan.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

final class ThumbLoader implements Runnable {

	final WXSendTask sendTask;

	ThumbLoader(WXSendTask task) {
		sendTask = task;
	}

	@Override
	public final void run() {
		try {
			// With no path the message goes out without a thumbnail.
			if (sendTask.imagePath != null) {
				sendTask.thumbBitmap = BitmapFactory
						.decodeFile(sendTask.imagePath);
				sendTask.scaledBitmap = Bitmap.createScaledBitmap(
						sendTask.thumbBitmap, 150, 150, false);
				// The decoded picture is recycled once the 150x150 copy exists; a picture already
				// 150x150 is its own copy and is kept. If decodeFile returns null,
				// createScaledBitmap throws and the NullPointerException is caught.
				if (sendTask.scaledBitmap != sendTask.thumbBitmap) {
					sendTask.thumbBitmap.recycle();
				}

				sendTask.message.thumbData = BitmapUtil
						.compressBitmap(sendTask.scaledBitmap);
			}
		} catch (NullPointerException e) {
			Log.e("SendToWX", "nullPic");
		} finally {
			// Sends message 1 even on failure, so a share is still attempted.
			Message msg = new Message();
			msg.what = 1;
			sendTask.handler.sendMessage(msg);
		}
	}
}
