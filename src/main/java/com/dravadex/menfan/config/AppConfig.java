package com.dravadex.menfan.config;

/**
 * <p>应用程序配置类.</p>
 */
public final class AppConfig {

    /** 书本下载请求失败重试次数 */
    public static int       retryCount            = 0;

    /** 文件状态上报发送次数 */
    public static int       sentCount             = 0;

    /** 最大文件大小 */
    public static int       maxFileSize           = 1024 * 1024;    // 1M

    /** 应用程序根目录 */
    public static String    basePath;

    /** 当前操作目录 */
    public static String    currentPath           = "";

}
