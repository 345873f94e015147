/*
 * Worker thread for PushService. It sleeps for service.randomDelay milliseconds, then asks PushApi
 * for the push page of the given hour. When the page has at least one item, it gives the service a
 * new empty pushList and hands the page to a PushNotifyTask on the service's handler.
 */
package com.dravadex.menfan.service;

import com.dravadex.menfan.base.api.PushApi;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.vo.PageInfo;
import com.dravadex.menfan.vo.PushVO;

import java.util.ArrayList;

/**
 * PushFetchThread.<br />
 * <br />
 * 异步线程获取推送消息。
 */
final class PushFetchThread extends Thread {

    final PushService service;

    int               hour = 0;

    PushFetchThread(PushService service, int hour) {
        super();
        this.service = service;
        this.hour = hour;
    }

    @Override
    public final void run() {
        PageInfo<PushVO> pageInfo;
        // 前置10分钟内随机延时，防止集中请求
        try {
            // An interrupt only cuts the wait short; the fetch below still runs.
            Thread.sleep(service.randomDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            pageInfo = PushApi.fetchPushPage(hour);
            if (null != pageInfo && null != pageInfo.getList() && pageInfo.getList().size() > 0) {
                // The list is created here but filled by PushNotifyTask on the handler's thread.
                service.pushList = new ArrayList<PushVO>();
                service.handler.post(new PushNotifyTask(this, pageInfo));
            } // 没数据时，不进行处理
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }
}
