/*
 * Sends message code 1 through the share activity's handler; TokenCheckTask posts it when the send
 * returns a non-empty result.
 */
package com.dravadex.menfan.activity;

import android.os.Message;

final class ShareSuccessTask implements Runnable {

    final TokenCheckTask owner;

    ShareSuccessTask(TokenCheckTask owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        owner.owner.activity.handler.sendMessage(msg);
    }

}
