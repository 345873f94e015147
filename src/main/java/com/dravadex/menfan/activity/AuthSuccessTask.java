/*
 * Runs after a successful sign-in and sends message code 1, the success code, through the
 * activity's handler.
 */
package com.dravadex.menfan.activity;

import android.os.Message;

final class AuthSuccessTask implements Runnable {

    final AccessTokenFetcher owner;

    AuthSuccessTask(AccessTokenFetcher owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        owner.activity.handler.sendMessage(msg);
    }

}
