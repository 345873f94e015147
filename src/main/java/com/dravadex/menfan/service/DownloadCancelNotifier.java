/*
 * Posted to the service handler when a download is cancelled; it passes the task's ad and state 2
 * to updateDownloadState.
 */
package com.dravadex.menfan.service;

final class DownloadCancelNotifier implements Runnable {
    final AdDownloadTask task;

    DownloadCancelNotifier(AdDownloadTask adDownloadTask){this.task=adDownloadTask;}

    @Override
    public final void run() {
        task.service.updateDownloadState(task.ad, 2);
    }
}
