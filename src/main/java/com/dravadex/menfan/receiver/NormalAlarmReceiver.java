/*
 * Starts PushService with get_pushmessage_action whenever it receives a broadcast, ignoring the
 * incoming intent's contents.
 */
package com.dravadex.menfan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravadex.menfan.service.PushService;

/**
 * <p>定时广播接收器类.</p>
 * 
 * 收到广播后，启动推送服务获取推送消息。
 */
public class NormalAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent alarmServiceIntent = new Intent(context, PushService.class);
        // PushService acts only on this exact action string.
        alarmServiceIntent.setAction("get_pushmessage_action");
        context.startService(alarmServiceIntent);

    }

}
