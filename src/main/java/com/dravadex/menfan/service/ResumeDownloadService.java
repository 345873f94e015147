/*
 * Background download service for ADSlideVO tasks. A start intent with book_download_action either
 * starts the task under the "TaskVO" extra or, with ops 4, restarts every stored task whose state
 * is 4, 0 or 1. Each download runs as an AdDownloadTask on a fixed pool of five threads. It is
 * tracked in futures keyed by the task date, and state 1 is saved through DownCoverDao before it
 * is submitted. updateDownloadState, deleteTempFiles and removeFuture record results and clean up
 * per task. stopIfIdle stops the service through DownloadHandler once no future is tracked, and
 * onBind returns a LocalBinder so clients can bind.
 */
package com.dravadex.menfan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.database.DownCoverDao;
import com.dravadex.menfan.database.MagFanDbHelper;
import com.dravadex.menfan.vo.ADSlideVO;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * <p>断点续传后台下载服务类.</p>
 * 
 * 当系统受到广播后，启动下载Service服务，其内部使用自定义线程池，进行下载。
 */
public class ResumeDownloadService extends Service {

    public static int                                     maxRetries = 3;

    /**
     * Created during field initialisation, so StopServiceTask runs on the thread that constructed
     * the service.
     */
    Handler handler = new DownloadHandler(this);

    private ThreadPoolExecutor                            executor;

    private int                                           poolSize   = 5;

    /**
     * Static, so it is shared across service instances and outlives any one of them; keyed by task
     * date.
     */
    public static HashMap<Integer, ADSlideVO>             adSlides = new HashMap<Integer, ADSlideVO>();

    /**
     * One entry per task date, which lets startDownload tell whether a download for that date is
     * still running.
     */
    HashMap<Integer, Future<ADSlideVO>> futures;

    private MagFanDbHelper dbHelper;

    DownCoverDao dbManager;

    private String                                        storageDir;

    String                                                zipDir;

    String                                                zipPath;

    String                                                tmpDir;

    private String noMediaDir;

    private String baseDir;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder(this);
    }

    @Override
    public void onCreate() {
        // With a fixed pool of poolSize (5) threads, tasks beyond five wait in the executor's
        // queue.
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(poolSize);
        futures = new HashMap<Integer, Future<ADSlideVO>>();
        dbHelper = new MagFanDbHelper(this);
        dbManager = new DownCoverDao(dbHelper);
        try {
            storageDir = MenFanApplication.getAppRootDir() + File.separator;
            zipDir = MenFanApplication.getNewCoverDir() + File.separator;
        } catch (NoSdCardException e) {
            e.printStackTrace();
        }

        // The tmp and .nomedia paths sit directly under the root directory; mkdirs creates
        // .nomedia as a directory.
        tmpDir = storageDir + "tmp";
        baseDir = storageDir;
        noMediaDir = storageDir + ".nomedia";

        File file = new File(baseDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(tmpDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(noMediaDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void onDestroy() {

        // shutdown lets already submitted downloads finish but refuses new ones.
        if (null != executor) {
            executor.shutdown();
            executor = null;
        }
        if (null != futures) {
            futures.clear();
            futures = null;
        }
        dbHelper.close();
        dbHelper = null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Intents without extras are ignored, including the ops 4 case.
        if (intent == null || null == intent.getExtras()) {
            return;
        }

        Bundle bundle = intent.getExtras();

        String action = intent.getAction();

        // Null when the extra is missing; case 0 and the default case both check for this.
        ADSlideVO task = (ADSlideVO)bundle.getParcelable("TaskVO");

        // getInt returns 0 when the key is absent, so such an intent takes the case 0 path.
        int ops = bundle.getInt("ops");

        if ("book_download_action".equals(action)) {
            switch (ops) {
            case 0:
                // a download action with no task has nothing to start
                if (null == task) {
                    break;
                }
                // zipPath is one shared field, so each case-0 start overwrites it; for a task date
                // of 7 it becomes zipDir + "7.zip".
                zipPath = zipDir + task.getDate() + ".zip";
                // 通知UI断点下载的消息已经接收
                if (null != task && !"".equals(task.getDownloadUrl())) {
                    Intent broadcast = new Intent("book_download_state_broadcast_intent_filter");
                    Bundle extras = new Bundle();
                    extras.putString("getnextzip", "next");
                    broadcast.putExtras(extras);
                    sendBroadcast(broadcast);
                }
                // Called even when the download URL is empty; only the broadcast above depends on
                // the URL.
                startDownload(task);
                break;
            case 4:
                // Needs no task; it reloads pending work from the database.
                downloadPending();
                break;
            default:
                // Any other ops value starts the task without sending the broadcast.
                if (null != task)
                    startDownload(task);
            }
        }

    }

    private void startDownload(ADSlideVO task) {

        // A task is submitted when no future exists for its date, or the earlier one was cancelled
        // or finished; a running future for the same date blocks a duplicate start.
        if (null == futures || (null != futures && null == futures.get(task.getDate())) || (null != futures && (futures.get(task.getDate())).isCancelled())
                || (null != futures && futures.get(task.getDate()).isDone())) {
            task.setDownloadState(1);
            dbManager.saveAdSlide(task);
            // State 1 is saved before submission, so an interrupted run is picked up again by
            // downloadPending, which queries state 1.
            Future<ADSlideVO> future = executor.submit(new AdDownloadTask(this, task));
            futures.put(task.getDate(), future);
        }
    }

    private void downloadPending() {
        // The states 4, 0 and 1 are the ones requeued; result 1 in updateDownloadState stores
        // state 4, so those tasks are retried here.
        int[] states = new int[3];
        states[0] = 4;
        states[1] = 0;
        states[2] = 1;
        Vector<ADSlideVO> slides = dbManager.queryByStates(states);
        if (null != slides && slides.size() > 0) {
            for (ADSlideVO vo : slides) {
                if (null == futures || (null != futures && null == futures.get(vo))) {
                    startDownload(vo);
                }
            }
        }

    }

    /**
     * 删除任务的临时文件和信息文件
     */
    void deleteTempFiles(ADSlideVO task) {
        // Temporary files are named by task date, as date.tmp and date.info inside tmpDir.
        File tmpFile = new File(tmpDir + File.separator + task.getDate() + ".tmp");
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        File infoFile = new File(tmpDir + File.separator + task.getDate() + ".info");
        if (infoFile.exists()) {
            infoFile.delete();
        }
    }

    /**
     * 根据下载结果更新任务状态，其它结果时从列表中移除
     */
    void updateDownloadState(ADSlideVO task, int result) {
        // Results map to stored states as 0 to 3, 1 to 4 and 2 to 2; any other result leaves the
        // database alone and drops the date from adSlides.
        if (result == 0) {
            dbManager.updateDownloadState(task.getDate(), 3);
        } else if (result == 1) {
            dbManager.updateDownloadState(task.getDate(), 4);
        } else if (result == 2) {
            dbManager.updateDownloadState(task.getDate(), 2);
        } else {
            adSlides.remove(Integer.valueOf(task.getDate()));
        }
    }

    /**
     * 从执行列表中移除任务（以日期为键）
     */
    static void removeFuture(ResumeDownloadService service, ADSlideVO task) {
        // Removing the last entry is what lets stopIfIdle post the stop.
        service.futures.remove(task.getDate());
    }

    public final void stopIfIdle() {
        // The stop is posted through handler, so stopSelf runs on the handler's thread rather than
        // on a download thread.
        if (null != futures && futures.size() <= 0) {
            handler.post(new StopServiceTask(this));
        }
    }
}
