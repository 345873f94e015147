/*
 * Service that resolves the crash-log directory on creation and, for each start carrying
 * crash_report_action, uploads the .log files there on a new CrashReportUploader thread. That
 * thread stops the service when it is done.
 */
package com.dravadex.menfan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;

public class CrashReportService extends Service {

    /**
     * 异常文件路径
     */
    String crashPath;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // On NoSdCardException crashPath stays null, and the uploader still reads this field.
            this.crashPath = MenFanApplication.getCrashLogDir();
        } catch (NoSdCardException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {

        // A sticky service restarted by the system gets no intent.
        if (intent != null && "crash_report_action".equals(intent.getAction())) {
            // 执行异步上传文件，不阻塞service
            new CrashReportUploader(this).start();
        }
    }

}
