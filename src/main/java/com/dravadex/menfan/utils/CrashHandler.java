/*
 * Installs itself as the process-wide uncaught-exception handler; on a crash it writes a report
 * file, opens the crash report screen and kills the process. init must run first, with a context
 * that is a MenFanApplication, because the handler needs that context for the MAC lookup and to
 * start the activity. The report is made of key=value lines: MAC, device model, crash time and the
 * stack trace.
 */
package com.dravadex.menfan.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.activity.CrashReportActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于捕获系统异常，防止异常退出时系统无信息弹出而直接关闭
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private StringBuffer logBuffer;
    private Context context;
    private MenFanApplication application;
    private static CrashHandler instance;

    private CrashHandler() {
        this.logBuffer = new StringBuffer();
    }
    
    /**
     * Lazily creates the one shared instance; init is what registers it.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Builds the report in logBuffer, writes it to crash-<millis>.log under the crash log
     * directory, and returns that bare file name, or null if writing failed; the MAC and model
     * lines are left out when they are null.
     */
    private String saveCrashLog(Throwable throwable) {
        String filePath = null;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        // Each cause in the chain is printed after the top-level trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String exceptionLog = stringWriter.toString();
        printWriter.close();
        String macAddress = NetworkUtils.getMacAddress(context);
        if (macAddress != null) {
            logBuffer.append("MAC").append("=").append(macAddress).append("\n");
        }
        String model = Build.MODEL;
        if (model != null) {
            logBuffer.append("petname").append("=").append(model).append("\n");
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        logBuffer.append("crashTime").append("=").append(dateFormat.format(new Date())).append("\n");
        logBuffer.append("STACK_TRACE").append("=").append(exceptionLog);
        try {
            String fileName = "crash-" + System.currentTimeMillis() + ".log";
            String crashLogDir = MenFanApplication.getCrashLogDir();
            File errorFile = new File(crashLogDir, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(errorFile);
            fileOutputStream.write(logBuffer.toString().getBytes("utf-8"));
            fileOutputStream.flush();
            fileOutputStream.close();
            filePath = fileName;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(CrashHandler.class.getSimpleName(),
                    "an error occured while writing report file...", e);
        }
        return filePath;
    }

    
    public void init(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the context is a MenFanApplication.
        this.application = (MenFanApplication) context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The log is written before the activity starts and the process dies; a failure here is
        // swallowed so the report screen still opens.
        try {
            saveCrashLog(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, CrashReportActivity.class);
        // The context is the application rather than an Activity, so starting an activity from it
        // needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid()); // 杀死该应用进程
    }

}
