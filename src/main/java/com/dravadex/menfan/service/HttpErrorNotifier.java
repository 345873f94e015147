/*
 * Posted when the size probe gets a status of 400 or above; it reports the task's ad with state 1.
 */
package com.dravadex.menfan.service;

final class HttpErrorNotifier implements Runnable {
    final AdDownloadTask task;

    HttpErrorNotifier(AdDownloadTask adDownloadTask){this.task=adDownloadTask;}

    @Override
    public final void run() {
        task.service.updateDownloadState(task.ad, 1);
    }
}
