/*
 * Runnable posted by stopIfIdle that stops the given ResumeDownloadService on the handler's
 * thread.
 */
package com.dravadex.menfan.service;

/**
 * StopServiceTask.<br />
 * <br />
 * 停止下载服务。
 */
final class StopServiceTask implements Runnable {

    final ResumeDownloadService service;

    StopServiceTask(ResumeDownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
    }
}
