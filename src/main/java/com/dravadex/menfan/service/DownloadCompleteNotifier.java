/*
 * Posted to the service handler after the ad's archive is unpacked; it passes the task's ad and
 * state 0 to updateDownloadState.
 */
package com.dravadex.menfan.service;

final class DownloadCompleteNotifier implements Runnable {
    final AdDownloadTask task;

    DownloadCompleteNotifier(AdDownloadTask adDownloadTask){this.task=adDownloadTask;}

    @Override
    public final void run() {
        task.service.updateDownloadState(task.ad, 0);
    }
}
