/*
 * Binder that holds a reference to the download service, so a bound client in this package can
 * reach it.
 */
package com.dravadex.menfan.service;

import android.os.Binder;

public final class LocalBinder extends Binder {
    public LocalBinder(ResumeDownloadService service){this.service=service;}

    final ResumeDownloadService service;
}
