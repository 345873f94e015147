/*
 * Runs on the PushService handler thread. It appends the fetched page to service.pushList and then
 * looks only at the first entry. If that entry's content is non-empty, its id and category id are
 * both non-zero, and its content differs from the "pushmessage" value in prefs, it posts a
 * notification that opens MagArticleActivity for that article. It then saves that content, so the
 * same text is not notified twice in a row; any other entries in the page are not shown.
 */
package com.dravadex.menfan.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravadex.menfan.R;
import com.dravadex.menfan.vo.MagArticleActivity;
import com.dravadex.menfan.vo.PageInfo;

final class PushNotifyTask implements Runnable {

    final PageInfo      pageInfo;

    final PushFetchThread owner;

    PushNotifyTask(PushFetchThread owner, PageInfo pageInfo) {
        this.owner = owner;
        this.pageInfo = pageInfo;
    }

    @Override
    public void run() {
        // 获取推送消息
        owner.service.pushList.addAll(pageInfo.getList());
        // 对获取到的内容进行验证
        if (!"".equals(owner.service.pushList.get(0).getContent())) {
            // An id or category id of 0 stops processing, since both are passed on to the
            // activity.
            if (owner.service.pushList.get(0).getId() != 0 && owner.service.pushList.get(0).getCategoryid() != 0) {
                // 如果当前消息和缓存内容不同，则进行发送．
                if (!owner.service.pushPrefs.getString("pushmessage", "").equals(owner.service.pushList.get(0).getContent())) {
                    NotificationManager updateManager = (NotificationManager) owner.service.getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent detailIntent = new Intent(owner.service, MagArticleActivity.class);
                    // Required because the activity is started from a service context, not from an
                    // activity.
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The article id goes in as a string and the category id as an int.
                    bundle.putString("articleid", owner.service.pushList.get(0).getId() + "");
                    bundle.putInt("categoryid", owner.service.pushList.get(0).getCategoryid());
                    detailIntent.putExtras(bundle);
                    // With request code 0 and FLAG_UPDATE_CURRENT, the existing PendingIntent's
                    // extras are replaced by the newest article's; FLAG_ONE_SHOT lets it fire only
                    // once.
                    PendingIntent pendingIntent = PendingIntent.getActivity(owner.service, 0, detailIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification notification = new Notification.Builder(owner.service)
                            .setSmallIcon(R.drawable.notification_zazhifan)
                            .setTicker(owner.service.pushList.get(0).getContent())
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setAutoCancel(true)
                            .setContentTitle(owner.service.getResources().getString(R.string.app_name))
                            .setContentText(owner.service.pushList.get(0).getContent())
                            .setContentIntent(pendingIntent)
                            .build();
                    // The fixed id 1 makes each new push replace the previous notification rather
                    // than adding another.
                    updateManager.notify(1, notification);
                    // 最后将这次发过的消息内容存入Prefs
                    owner.service.pushPrefs.putString("pushmessage", owner.service.pushList.get(0).getContent());
                }
            }
        }
    }
}
