/*
 * Service that resolves the user directory on creation and, on each start carrying
 * user_info_action, launches a new UserInfoUploadThread with this service.
 */
package com.dravadex.menfan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;

/**
 * <p>用户错误提交反馈Service.</p>
 */
public class UserInfoService extends Service {

    /**
     * 用户信息上传路径
     */
    String userInfoPath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // On NoSdCardException userInfoPath stays null.
            this.userInfoPath = MenFanApplication.getUserDir();
        } catch (NoSdCardException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {

        // A sticky service restarted by the system gets no intent.
        if (intent != null && "user_info_action".equals(intent.getAction())) {
            // onStart returns at once; each matching start runs its own thread.
            new UserInfoUploadThread(this).start();
        }
    }

}
