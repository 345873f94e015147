/*
 * Encodes a bitmap as JPEG at quality 80 and returns the bytes, recycling the bitmap, so callers
 * must not draw or reuse it afterwards.
 */
package com.dravadex.menfan.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtil {
    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, os);
        bitmap.recycle();

        byte[] thumbData = os.toByteArray();

        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thumbData;
    }
}
