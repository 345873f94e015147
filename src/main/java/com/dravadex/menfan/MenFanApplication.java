/*
 * Central application class that builds a directory tree on external storage, records screen size
 * and a memory-based file limit in AppConfig, and keeps a static instance. Every directory getter
 * resolves the root through getAppRootDir, which creates the hidden root folder and a .nomedia
 * marker on first use. Each getter then appends its own subpath and creates any missing folders.
 * onCreate publishes the instance, sets AppConfig.maxFileSize and basePath, and installs the crash
 * handler for non-debuggable builds. The getters throw NoSdCardException when external storage is
 * absent.
 */
package com.dravadex.menfan;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.Display;

import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.config.AppConfig;
import com.dravadex.menfan.utils.CrashHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MenFanApplication extends Application
{
  /**
   * Assigned in onCreate; getInstance builds a bare, context-less object only if it is called
   * before onCreate has run.
   */
  private static MenFanApplication instance;

  public static String getAppRootDir() throws NoSdCardException
  {
    // NoSdCardException is rethrown unchanged
    try
    {
      // Missing or absent external storage surfaces as NoSdCardException, rethrown through
      // sneakyThrow.
      if ((Environment.getExternalStorageDirectory() == null) || (!Environment.getExternalStorageDirectory().exists()))
        throw new NoSdCardException();
      // The leading dot in the folder name hides it in Unix-style listings.
      String rootPath = Environment.getExternalStorageDirectory() + File.separator + ".com.dravadex.menfan";
      File rootDir = new File(rootPath);
      // The .nomedia marker is created only when the root folder is first made, so a marker
      // deleted later is not restored while the folder still exists.
      if (!rootDir.exists())
      {
        rootDir.mkdirs();
        File noMediaFile = new File(rootPath, ".nomedia");
        if (!noMediaFile.exists())
        {
          try
          {
            noMediaFile.createNewFile();
          }
          catch (IOException e)
          {
            // If the marker cannot be created, the error is only logged and the root path is still
            // returned.
            e.printStackTrace();
          }
        }
      }
      return rootPath;
    }
    catch (Throwable thrown)
    {
      // Any other throwable, such as a SecurityException raised by mkdirs, also reaches the caller
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  public static String getTempArticleDir(String name) throws NoSdCardException
  {
    // Example: name "42" gives root/temp/article/42; mkdirs also creates the temp and article
    // parents.
    String path = getAppRootDir() + File.separator + "temp" + File.separator + "article" + File.separator + name;
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  /**
   * Needs an attached activity, and it overwrites AppConfig.screenWidth and screenHeight on every
   * call.
   */
  public static void initScreenSize(Activity activity)
  {
    Display display = activity.getWindowManager().getDefaultDisplay();
    AppConfig.screenWidth = display.getWidth();
    AppConfig.screenHeight = display.getHeight();
  }

  public static String getCrashLogDir() throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "CrashLog";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getArticleDir(String name) throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "article" + File.separator + name;
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getNewCoverDir() throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "newcover";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getStoreDir(String name) throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "store" + File.separator + name;
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getTempCachesDir() throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "temp" + File.separator + "caches";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getStorePicDir() throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "store" + File.separator + "pic";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getArticleIdsDir() throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "temp" + File.separator + "articleids";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getArticleContentDir() throws NoSdCardException
  {
    // This is the deepest path here, four levels below the root; mkdirs creates every missing
    // level.
    String path = getAppRootDir() + File.separator + "temp" + File.separator + "articlelist" + File.separator + "content";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getAppInfoDir() throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "AppInfo";
    File dir = new File(path);
    // Plain mkdir is enough because getAppRootDir has already created the single parent folder.
    if (!dir.exists())
      dir.mkdir();
    return path;
  }

  public static String getUserDir() throws NoSdCardException
  {
    String path = getAppRootDir() + File.separator + "ZcomUser";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdir();
    return path;
  }

  /** 已打开的界面 */
  private final List<Activity> activities = new ArrayList<Activity>();

  /**
   * Appends in call order and keeps duplicates.
   */
  public void addActivity(Activity activity)
  {
    activities.add(activity);
  }

  /**
   * Returns the instance set by onCreate; the fallback object has no base context.
   */
  public static MenFanApplication getInstance()
  {
    if (instance == null)
      instance = new MenFanApplication();
    return instance;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    // Example: a memory class of 64 MB gives 64 * 1024 * 1024 / 4 = 16777216 bytes, a quarter of
    // the heap limit.
    AppConfig.maxFileSize = ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 4;
    try
    {
      String tempPicPath = getAppRootDir() + File.separator + "temp" + File.separator + "pic_temp";
      File tempPicDir = new File(tempPicPath);
      if (!tempPicDir.exists())
        tempPicDir.mkdirs();
      AppConfig.basePath = tempPicPath;
    }
    catch (NoSdCardException e)
    {
      // Without storage, basePath keeps its earlier value and startup continues.
      e.printStackTrace();
    }
    int flags;
    try
    {
      flags = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.flags;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      // Falling back to 0 makes the app count as non-debuggable, so the crash handler gets
      // installed.
      flags = 0;
    }
    // install the crash handler only when the app is not debuggable
    if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0)
      CrashHandler.getInstance().init(this);
  }

  /**
   * T is inferred as RuntimeException at the call site and the cast is erased, so the original
   * throwable is thrown as-is. The return type only lets callers write "throw".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
