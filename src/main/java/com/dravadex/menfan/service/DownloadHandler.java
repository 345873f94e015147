/*
 * Handler with no overrides that keeps its ResumeDownloadService; posted runnables run on the
 * thread that created it.
 */
package com.dravadex.menfan.service;

import android.os.Handler;

/**
 * <p>断点续传后台下载Handler.</p>
 */
final class DownloadHandler extends Handler {

    final ResumeDownloadService service;

    DownloadHandler(ResumeDownloadService service) {
        super();
        this.service = service;
    }

}
