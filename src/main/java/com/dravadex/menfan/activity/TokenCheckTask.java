package com.dravadex.menfan.activity;

import android.text.TextUtils;

import com.a.a.a.c;
import com.a.a.b_2;
import com.a.a.c_2;
import com.a.a.d_2;

/**
 * Runs off the UI thread and posts its results back through the activity handler. A non-empty
 * result from the client is a success and an empty one a duplicate; no result or a d_2 exception
 * is a failed send (message 3).
 */
final class TokenCheckTask implements Runnable {

    final ShareClickListener owner;

    TokenCheckTask(ShareClickListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.activity.shareClient = new c_2(b_2.V2);
            String accessToken = owner.activity.preferences.getString("wangyi_accesstoken", "");
            owner.activity.shareClient.b(accessToken);
            owner.activity.shareClient.b();
            c result = null;
            // An empty or null picPath sends text only, even if picFile is still set.
            if(!TextUtils.isEmpty(owner.activity.picPath)){
                result = owner.activity.shareClient.a(owner.activity.contentEdit.getText().toString(), owner.activity.picFile);
            }else{
                result = owner.activity.shareClient.d(owner.activity.contentEdit.getText().toString());
            }
            if (result != null) {
                // An empty a() result counts as a failure.
                if(!"".equals(result.a())){
                    owner.activity.handler.post(new ShareSuccessTask(this));
                }else{
                    owner.activity.handler.post(new ShareFailureTask(this));
                }
            } else {
                owner.activity.handler.sendEmptyMessage(3);
            }
        }catch (d_2 e) {
            owner.activity.handler.sendEmptyMessage(3);
        }
    }

}
