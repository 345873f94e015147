/*
 * Timer job that, when run, posts message code 2 to the big picture handler, which hides the
 * controls and cancels the timer.
 */
package com.dravadex.menfan.activity;

import android.os.Message;

import java.util.TimerTask;

final class HideControlsTimerTask extends TimerTask
{
    final BigPictureActivity activity;

    HideControlsTimerTask(BigPictureActivity bigPictureActivity)
    {
    super();
    activity=bigPictureActivity;
    }

    @Override
    public final void run()
    {
        Message message = new Message();
        message.what = 2;
        activity.pictureHandler.sendMessage(message);
    }
}
