/*
 * Posted when download ends without a finished archive; it passes the task's ad and state 1 to
 * updateDownloadState.
 */
package com.dravadex.menfan.service;

final class DownloadFailureNotifier implements Runnable {
    final AdDownloadTask task;

    DownloadFailureNotifier(AdDownloadTask adDownloadTask){this.task=adDownloadTask;}

    @Override
    public final void run() {
        task.service.updateDownloadState(task.ad, 1);
    }
}
