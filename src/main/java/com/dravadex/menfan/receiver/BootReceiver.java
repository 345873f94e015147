/*
 * On each broadcast it receives, arms a repeating wake-up alarm that starts PushService with the
 * get_pushmessage_action action, then also starts that service directly so a fetch begins without
 * waiting for the alarm.
 */
package com.dravadex.menfan.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.dravadex.menfan.service.PushService;

/**
 * <p>开机后广播接收器.</p>
 * 
 * 通过启动推送服务以及配置重复广播设置，实现2340秒重复一次定时广播的发送。<br />
 */
public class BootReceiver extends BroadcastReceiver {

    private PendingIntent pushIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent pushServiceIntent = new Intent(context, PushService.class);
        pushServiceIntent.setAction("get_pushmessage_action");
        // Request code 0 and flags 0 return the same PendingIntent for an equal intent, so each
        // call replaces the earlier alarm rather than adding a second one.
        pushIntent = PendingIntent.getService(context, 0, pushServiceIntent, 0);
        // Measured on the same clock as ELAPSED_REALTIME_WAKEUP, so the first alarm is due at
        // once.
        long firstTime = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // 每次间隔2340秒
        int interval = '\u0924' * 1000;
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                firstTime, interval, pushIntent);
        // A separate intent with the same action starts the service now, alongside the alarm.
        Intent alarmServiceIntent = new Intent(context, PushService.class);
        alarmServiceIntent.setAction("get_pushmessage_action");
        context.startService(alarmServiceIntent);
    }

}
