package com.dravadex.menfan.activity;

import com.a.a.b.f;
import com.a.a.d_2;

/**
 * Swaps the auth code for a token off the UI thread, then stores the token and the user profile in
 * preferences.
 */
final class AccessTokenFetcher extends Thread {

    String authCode;
    final NeteaseWeiboAuthActivity activity;

    AccessTokenFetcher(NeteaseWeiboAuthActivity activity, String authCode){
        this.activity = activity;
        this.authCode = authCode;
    }

    @Override
    public void run() {
        try {
            f token = activity.weiboClient.c(authCode);
            // The client must hold the token before b() can fetch the user info.
            activity.weiboClient.b(token.a());

            //save accessToken
            activity.preferences.putString("wangyi_accesstoken", token.a());
            //retrieve user info
            activity.authHelper = activity.weiboClient.b();
            long uid = activity.authHelper.b();
            activity.preferences.putLong("wangyi_uid", uid);
            String name = activity.authHelper.a();
            activity.preferences.putString("wangyi_nicheng", name);
            String icon = activity.authHelper.c();
            activity.preferences.putString("wangyi_touxiang", icon);

            // token is already used above, so a null token would fail before this check. Success
            // needs a nonzero uid and a name; anything else is a failed sign-in (message 2).
            if(token != null && uid != 0 && name != null){
                activity.handler.post(new AuthSuccessTask(this));
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        }catch (d_2 e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }

}
