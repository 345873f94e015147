/*
 * Runs the big picture screen's control messages on the handler's thread, changing the activity's
 * views and fields directly. Code 1 toggles the gallery and its parent layout, and code 2 hides
 * them and stops auto play. Codes 11 and 12 report a saved image. HideControlsTimerTask sends code
 * 2 from its Timer thread, so the view changes happen here rather than on that thread.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.dravadex.menfan.R;

/**大图页面的控制消息处理：显示/隐藏控件、保存图片提示*/
final class BigPictureHandler extends Handler
{
    final BigPictureActivity activity;

  BigPictureHandler(BigPictureActivity pictureActivity){
      activity=pictureActivity;
  }
  
    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        if(message.what == 1)
        {
             // Taps closer than 500 ms to the last accepted one are dropped. For example, with
             // lastTapTime at 1000, a message at 1400 is ignored (400 is not above 500), but one
             // at 1600 toggles.
             if(System.currentTimeMillis() - activity.lastTapTime > 500L)
            {
                if(activity.gallery.getVisibility() == View.VISIBLE)
                {
                    activity.gallery.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_out));
                    activity.parentLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_out));
                    activity.gallery.setVisibility(View.GONE);
                    activity.parentLayout.setVisibility(View.GONE);
                } else
                {
                    activity.gallery.setVisibility(View.VISIBLE);
                    activity.parentLayout.setVisibility(View.VISIBLE);
                    // Showing the controls restarts auto play, while the hide branch above leaves
                    // the timer as it is.
                    activity.startAutoPlay();
                }
                // This is set only after an accepted toggle, so an ignored tap does not extend the
                // 500 ms window.
                activity.lastTapTime = System.currentTimeMillis();
            }
        } else
        if(message.what == 2)
        {
            if(activity.gallery.getVisibility() == View.VISIBLE)
            {
                activity.gallery.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_out));
                activity.gallery.setVisibility(View.GONE);
                activity.parentLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_out));
                activity.parentLayout.setVisibility(View.GONE);
                BigPictureActivity.cancelTimer(activity);
            }
        } else
        if(message.what == 11)
        {
            // Message 11 only shows the saved toast.
            Toast.makeText(activity, R.string.is_saved, Toast.LENGTH_SHORT).show();
        } else
        if(message.what == 12)
        {
            // Asks the media scanner to index the saved file before the toast is shown.
            Uri uri = Uri.fromFile(activity.imageFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            activity.sendBroadcast(intent);
            Toast.makeText(activity, R.string.is_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
