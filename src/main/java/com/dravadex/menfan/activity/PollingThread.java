/*
 * Posts a PollTickTask to the UI thread once a second until owner.pagerReady is set; an interrupt
 * ends the loop at once.
 */
package com.dravadex.menfan.activity;

final class PollingThread extends Thread {

    final SecondActivity owner;

    PollingThread(SecondActivity owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        while (!owner.pagerReady) {
            try {
                //每隔1秒轮询等待banner栏的viewPager准备完毕
                sleep(1000L);
                owner.handler.post(new PollTickTask(this));
            } catch (InterruptedException e) {
                // 轮询被取消
                return;
            }
        }
    }

}
