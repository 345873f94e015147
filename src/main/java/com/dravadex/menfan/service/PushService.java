/*
 * Service that, on each start with get_pushmessage_action, reads the current hour, picks a random
 * delay under ten minutes and launches a PushFetchThread. That thread fetches the hour's pushes
 * and posts a PushNotifyTask to handler, which shows the first item unless its content matches the
 * one saved in pushPrefs. pushList, handler, randomDelay and pushPrefs are the state shared with
 * these helpers through package access.
 */
package com.dravadex.menfan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.dravadex.menfan.utils.PreferenceHelper;
import com.dravadex.menfan.vo.PushVO;

import java.util.Calendar;
import java.util.List;

/**
 * <p>推送服务类.</p>
 * 
 * 获取推送消息，并以通知的形式显示。
 */
public class PushService extends Service {

    /**
     * Replaced by a new list on each fetch that returns items, then filled on the handler's
     * thread.
     */
    public List<PushVO>  pushList;
    /**
     * Created during field initialisation, so it posts to the thread that constructed the service.
     */
    Handler              handler = new Handler();

    /** 当前的小时数 */
    private int          currentHour = 0;

    /** 客户端延时毫秒数 */
    int randomDelay = 0;
    /** shared prefs helper */
    PreferenceHelper pushPrefs;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {

        // Must be set before PushNotifyTask reads and writes the last sent message through it.
        pushPrefs = new PreferenceHelper(this.getApplicationContext());

        String action = "";

        if (null != intent && null != intent.getAction()) {
            action = intent.getAction();
        }

        // HOUR_OF_DAY runs from 0 to 23 in the default time zone.
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // (60秒×10分钟 = 1000 × 60 × 10 ＝ 600000.0)
        randomDelay = (int) (Math.random() * 600000.0);
        // 获取推送消息
        if ("get_pushmessage_action".equals(action)) {
            // Math.random() is in [0, 1), so the delay the thread sleeps ranges from 0 to 599999
            // ms.
            new PushFetchThread(this, currentHour).start();
            // The hour is stored under "mHour" only when a fetch is started.
            pushPrefs.putInt("mHour", currentHour);
        }
    }

}
