package com.dravadex.menfan.config;

/**
 * <p>应用程序配置类.</p>
 */
public final class AppConfig {

    /** 屏幕宽度（像素） */
    public static int       screenWidth           = 0;

    /** 屏幕高度（像素） */
    public static int       screenHeight          = 0;

    /** 最大文件大小 */
    public static int       maxFileSize           = 1024 * 1024;    // 1M

    /** 应用程序根目录 */
    public static String    basePath;

    /** 登录的会话 id（PHPSESSID） */
    public static String    sessionId             = "";

}
