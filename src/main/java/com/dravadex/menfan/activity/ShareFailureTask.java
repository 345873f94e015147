/*
 * Sends message code 2 through the share activity's handler; TokenCheckTask posts it when the send
 * returns an empty result.
 */
package com.dravadex.menfan.activity;

import android.os.Message;

final class ShareFailureTask implements Runnable {

    final TokenCheckTask owner;

    ShareFailureTask(TokenCheckTask owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 2;
        owner.owner.activity.handler.sendMessage(msg);
    }

}
