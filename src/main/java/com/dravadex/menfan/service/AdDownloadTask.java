/*
 * Downloads one ad's zip archive as a Callable and unpacks it, resuming from where an earlier
 * attempt stopped. call runs download, which reads the saved byte counts from the ad's .info file,
 * sends a ranged request through the inherited execute, and lets handleStream append to the .tmp
 * file. handleStream rewrites that .info file about every 1.5 seconds. When the temp file reaches
 * the expected size it becomes the service's zip and is unpacked. Outcomes are reported by posting
 * notifier runnables to the service handler, so updateDownloadState runs on that handler's thread.
 */
package com.dravadex.menfan.service;

import com.dravadex.menfan.base.net.HttpTask;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ZipUtils;
import com.dravadex.menfan.utils.file.RandomAccessWriter;
import com.dravadex.menfan.vo.ADSlideVO;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.apache.http.HttpResponse;

final class AdDownloadTask extends HttpTask implements Callable {

    AdDownloadTask(ResumeDownloadService service, ADSlideVO ad) {
        super(false);
        this.service = service;
        this.ad = ad;
        this.progress = 0;
        this.totalBytes = 0;
        this.downloadedBytes = 0;
        this.freshDownload = true;
        this.fileWriter = null;
    }

    /**
     * Probes the URL for its length over a separate connection. It returns the Content-Length
     * value, -1 when that header is absent or the probe throws, and -2 when the status is 400 or
     * above; download treats both negatives as a failed start and otherwise uses the result as
     * totalBytes.
     */
    private static long getContentLength(String downloadUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() < 400) {
                // Header index 0 of HttpURLConnection is the status line, whose key is null, so
                // the scan starts at 1; the first null key after that ends the list.
                for (int i = 1; ; i++) {
                    String key = connection.getHeaderFieldKey(i);
                    if (key == null) {
                        break;
                    }
                    if (key.equalsIgnoreCase("content-length")) {
                        return Integer.parseInt(connection.getHeaderField(key));
                    }
                }
                return -1;
            } else {
                return -2;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            // the probe's connection is not kept open
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Downloads the ad archive with resume support, retrying up to maxRetries times, then unzips it
     * into zipDir plus the ad's date. Returns the ad whether the download succeeds, fails or is
     * cancelled.
     */
    private ADSlideVO download() {
        // With no ad there is nothing to download or report, so no notifier is posted.
        if (this.ad == null) {
            return this.ad;
        }
        int tryTime = 0;
        // Each pass is one attempt, and the finally block below counts it, including passes ended
        // by continue or by a swallowed exception.
        while (tryTime < ResumeDownloadService.maxRetries) {

            // The paths are rebuilt from the ad's date on every pass, so a retry picks up the
            // .info file the last attempt wrote.
            this.tempPath = this.service.tmpDir + File.separator + this.ad.getDate() + ".tmp";
            this.infoPath = this.service.tmpDir + File.separator + this.ad.getDate() + ".info";
            this.infoFile = new File(this.infoPath);
            // The .info file holds two longs, bytes already written and then total size, in the
            // order handleStream writes them; a read error or a zero total falls back to a fresh
            // download from byte 0.
            if (this.infoFile.exists()) {
                this.freshDownload = false;
                try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(infoFile))) {
                    this.downloadedBytes = dataInputStream.readLong();
                    this.totalBytes = dataInputStream.readLong();
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadedBytes = 0L;
                    totalBytes = 0L;
                }
                if (totalBytes == 0) {
                    downloadedBytes = 0;
                    freshDownload = true;
                }
            } else {
                this.totalBytes = 0;
                this.downloadedBytes = 0L;
                this.freshDownload = true;
            }
            // 新下载时先获取文件总大小
            if (this.freshDownload) {
                totalBytes = getContentLength(this.ad.getDownloadUrl());
                // Either negative code marks the ad with state 4, drops its future and posts a
                // notifier; break then also reaches the failure notifier after the loop.
                if (totalBytes == -1) {
                    this.ad.setDownloadState(4);
                    ResumeDownloadService
                            .removeFuture(this.service, this.ad);

                    this.service.handler.post(new NetworkErrorNotifier(this));
                    break;
                } else if (totalBytes == -2) {
                    this.ad.setDownloadState(4);
                    ResumeDownloadService
                            .removeFuture(this.service, this.ad);

                    this.service.handler.post(new HttpErrorNotifier(this));
                    break;
                }
            }

            // 设置文件大小
            this.ad.setFileByte(totalBytes);

            // The Range header asks for everything from the first byte not yet on disk, for
            // example bytes=5000- after 5000 bytes were saved.
            String range = "bytes=" + downloadedBytes + "-";
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("RANGE", range);
            request = new UnEncryptionRequestParcelable(this.ad.getDownloadUrl());
            request.setHeaders(header);

            try {
                // progress starts at the resumed fraction, so 5000 of 20000 bytes gives 25.
                this.progress = (int) (((double) downloadedBytes / (double) totalBytes) * 100);
                // The writer is opened with the resume offset, and handleStream writes through it
                // while execute runs.
                this.fileWriter = new RandomAccessWriter(tempPath, downloadedBytes);
                super.execute();
                this.fileWriter.close();
                File tempFile = new File(tempPath);
                // A short file means the stream ended early; continue goes to the next attempt,
                // which resumes from the last saved .info counts.
                if (tempFile.length() < totalBytes) {
                    continue;
                } else {
                    // The finished temp file replaces the service zip and the .info file is
                    // dropped before unzipping, so a later run starts fresh rather than resuming.
                    tempFile.renameTo(new File(this.service.zipPath));
                    if (infoFile != null) {
                        infoFile.delete();
                    }
                    try {
                        // The archive is unpacked into zipDir followed directly by the ad's date,
                        // with no separator added here; the zip is then deleted and the ad is
                        // marked with state 3.
                        ZipUtils.unzip(service.zipPath, service.zipDir + ad.getDate());
                        File file = new File(service.zipPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        this.ad.setDownloadState(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // an archive that can't be unzipped is a failed download
                        this.service.handler.post(new DownloadFailureNotifier(this));
                        return this.ad;
                    }
                    this.service.handler.post(new DownloadCompleteNotifier(this));
                    return this.ad;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only the cancel message from handleStream ends the loop at once; other failures,
                // including the size-overrun check, go on to the next attempt.
                if ("DOWNLOAD_STATE_IS_CANCLED".equals(e.getMessage())) {
                    this.service.handler.post(new DownloadCancelNotifier(this));
                    return this.ad;
                }
            } finally {
                if (this.fileWriter != null) {
                    this.fileWriter.close();
                }
                tryTime++;
            }
        }
        // 下载失败
        this.service.handler.post(new DownloadFailureNotifier(this));
        return this.ad;
    }

    /**
     * Runs the whole download on the calling thread, then removes this task's future, calls
     * stopIfIdle on the service and returns the same ad the download handled.
     */
    @Override
    public final Object call() {
        ADSlideVO ad = download();
        ResumeDownloadService.removeFuture(this.service, this.ad);
        this.service.stopIfIdle();
        return ad;
    }

     @Override
    protected final void handleResponse(HttpResponse httpResponse) {

    }

    /**
     * Copies the response body into the temp file in 8 KB reads; a body length of zero or less is
     * not read at all, so download then finds a short file.
     */
    @Override
    protected void handleStream(InputStream input, long length) throws Exception {
        if (length > 0) {
            byte[] buffer = new byte[8192];
            long start = System.currentTimeMillis();
            for (;;) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                // 线程被中断则取消下载
                if (Thread.currentThread().isInterrupted()) {
                    // An interrupt is seen only after the next read returns, and this message text
                    // is what download matches to report a cancel.
                    throw new Exception("DOWNLOAD_STATE_IS_CANCLED");
                }
                this.fileWriter.write(buffer, read);
                // The count continues from the resumed offset, so it measures the whole file
                // rather than just this request.
                this.downloadedBytes += read;
                // 判断下载是否正常，不正常则抛出异常
                if (this.downloadedBytes > this.totalBytes) {
                    // Receiving more than the probed size throws, which download treats as a
                    // failed attempt.
                    throw new Exception("DOWNLOAD_STATE_IS_FAILED");
                }
                // 更新下载进度
                this.progress = (int) (((double) downloadedBytes / (double) totalBytes) * 100);
                long now = System.currentTimeMillis();
                // Every 1.5 seconds the counts are saved so a later attempt can resume from them;
                // bytes written after the last save are requested again on resume.
                boolean overTime = (now - start) > 1500;
                if (overTime) {
                    // 把下载好的值写入到info文件中去
                    try {
                        // Opening the stream truncates the file, so it holds only the latest pair.
                        this.infoStream = new DataOutputStream(new FileOutputStream(this.infoFile));
                        this.infoStream.writeLong(this.downloadedBytes);
                        this.infoStream.writeLong(this.totalBytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (this.infoStream != null) {
                            try {
                                this.infoStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            this.infoStream = null;
                        }
                    }
                    long dValue = this.downloadedBytes;
                    long beforeByte = this.ad.getDownloadedByte();
                    long timeGap = now - start;
                    if (beforeByte > 0) {
                        // Speed is the bytes gained since the ad's last recorded count over the
                        // elapsed milliseconds, scaled to seconds: 300000 bytes in 1500 ms gives
                        // 200 * 1000 = 200000. The division is integral, so less than one byte per
                        // millisecond gives 0.
                        long bps = (dValue - beforeByte) / timeGap * 1000;
                        this.ad.setBps(bps);
                    } else {
                        this.ad.setBps(-1);
                    }
                    this.ad.setDownloadedByte(this.downloadedBytes);
                    start = now;
                }

            }
            // Reached only when read returns -1, that is, when the body ended without an
            // exception.
            this.progress = 100;
        }

    }

    ADSlideVO ad;
    /**
     * Percent done, recomputed from downloadedBytes over totalBytes.
     */
    private int progress;
    /**
     * Expected size from the probe or the .info file; download compares the temp file length with
     * it to decide completion.
     */
    long totalBytes;
    /**
     * Bytes of the file already received, counted across resumed attempts; also the start of the
     * Range header.
     */
    long downloadedBytes;
    /**
     * True when no usable .info file was found, which makes download probe the size again.
     */
    boolean freshDownload;
    RandomAccessWriter fileWriter;
    /**
     * Progress file kept beside the temp file; infoStream is open only while handleStream writes
     * to it and is reset to null afterwards.
     */
    File infoFile;
    DataOutputStream infoStream;
    private String tempPath;
    private String infoPath;
    /**
     * Owning service, which supplies the directories, zip path, handler and future bookkeeping.
     */
    final ResumeDownloadService service;

}
