/*
 * Posted when the size probe finds no length or fails; it reports the task's ad to
 * updateDownloadState with state 1.
 */
package com.dravadex.menfan.service;

final class NetworkErrorNotifier implements Runnable {
    final AdDownloadTask task;

    NetworkErrorNotifier(AdDownloadTask adDownloadTask){this.task=adDownloadTask;}

    @Override
    public final void run() {
        task.service.updateDownloadState(task.ad, 1);
    }
}
