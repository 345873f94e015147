/*
 * Turns sign-in result codes into toasts on the UI thread: code 1 reports success and closes the
 * activity, code 2 reports failure and leaves it open for another try, and any other code is
 * ignored.
 */
package com.dravadex.menfan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravadex.menfan.R;

final class AuthHandler extends Handler {

    final NeteaseWeiboAuthActivity owner;

    AuthHandler(NeteaseWeiboAuthActivity owner){
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 1:
                Toast.makeText(owner, R.string.shouquanchenggong, Toast.LENGTH_SHORT).show();
                owner.finish();
                break;
            case 2:
                Toast.makeText(owner, R.string.shouquanshibai, Toast.LENGTH_SHORT).show();
                break;
            default:break;
        }

    }

}
