package com.dravadex.menfan.service;

/**
 * Posted after the archive is in place; code 0 means success.
 */
final class DownloadCompleteNotifier implements Runnable {
    final AdDownloadTask task;

    DownloadCompleteNotifier(AdDownloadTask adDownloadTask){this.task=adDownloadTask;}

    @Override
    public final void run() {
        ResumeDownloadService.notifyDownloadListener(task.service, task.ad, 0);
    }
}
