/*
 * Service that resolves the run-trace log directory once on creation and, on each start carrying
 * app_info_action, launches a new AppUsePathUploader thread. That thread zips and uploads the
 * files and stops the service when it finishes.
 */
package com.dravadex.menfan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;

/**
 * <p>应用运行轨迹日志上传处理Service.</p>
 * 
 * <pre>
 * 该Service只处理应用运行日志的上传功能。
 * 采用异步线程的文件上传机制实现。
 * Service是通过Intent中的action判断是否处理。
 * 执行任何任务之前，在onCreate方法中先取得日志文件存放路径。
 * 遇到上传失败情况，文件保留在当前目录。
 * 上传线程处理完毕后执行stopSelf()方法，退出service。
 * 
 * </pre>
 */
public class AppUsePathService extends Service {

    /**
     * 运行轨迹日志路径
     */
    String appUsePath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // On NoSdCardException appUsePath stays null, and the uploader later reads this field
            // as its directory.
            this.appUsePath = MenFanApplication.getAppInfoDir();
        } catch (NoSdCardException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {

        // An intent can be null when the system restarts the service.
        if (intent == null) {
            return;
        }

        if ("app_info_action".equals(intent.getAction())) {
            // onStart returns at once; every matching start launches its own uploader thread.
            new AppUsePathUploader(this).start();
        }

    }

}
