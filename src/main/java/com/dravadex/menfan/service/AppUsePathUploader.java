/*
 * Worker thread for AppUsePathService. It first zips each .log file found in the service's
 * appUsePath into an archive named by the current millisecond and the loop index, and deletes each
 * original once its zip succeeds. It then lists the directory again and posts each listed file as
 * the raw body of an HTTP request to a fixed URL. A file is deleted only when the response map's
 * result value is "success", so failed uploads stay for a later run. Errors on one file are
 * printed and the loop moves to the next, and the service is stopped at the end.
 */
package com.dravadex.menfan.service;

import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.utils.ZipUtils;
import com.dravadex.menfan.utils.file.FileDeleteUtil;
import com.dravadex.menfan.utils.file.FileReadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

final class AppUsePathUploader extends Thread {

    final AppUsePathService service;

    AppUsePathUploader(AppUsePathService service) {
        super();
        this.service = service;
    }

    @Override
    public final void run() {

        //此处获取路径下面所有.log文件，进行zip包处理，只上传压缩包，原文件在压缩之后立即删除。
        String[] logFiles = FileReadUtil.listFileNames(service.appUsePath, ".log");
        if (null != logFiles && logFiles.length > 0) {
            for (int i = 0; i < logFiles.length; i++) {
                try {
                    // For the third log (i = 2) zipped at millisecond 1700, the archive path is
                    // appUsePath/1700_2.
                    long fileName = System.currentTimeMillis();
                    // the index keeps archives made in the same millisecond apart
                    ZipUtils.zip(service.appUsePath + File.separator + logFiles[i], service.appUsePath + File.separator + fileName + "_" + i);
                    // Runs only if zip did not throw; on failure the catch skips this line and the
                    // .log stays for the next run.
                    FileDeleteUtil.deleteFile(service.appUsePath + File.separator + logFiles[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //此处获得目录下所有文件，进行上传
        String[] files = FileReadUtil.listFileNames(service.appUsePath, "");

        //只有目录下面存在文件时，则进行处理，不存在时，不进行处理
        if (null != files && files.length > 0) {

            // This listing is taken after zipping, so it holds the new archives together with any
            // files left by earlier failed uploads.
            for (int i = 0; i < files.length; i++) {
                try {
                    // If reading fails, array stays null and the request below is still built and
                    // sent.
                    byte[] array = null;

                    try {

                        final String file = files[i];
                        File f = new File(service.appUsePath, file);
                        FileInputStream fis = new FileInputStream(f);

                        array = FileReadUtil.readStream(fis);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    final HashMap<String, String> headers = new HashMap<String, String>();
                    final UnEncryptionRequestParcelable parcelRequest = new UnEncryptionRequestParcelable("http://pp.example/record/utrace/pad");

                    parcelRequest.setHeaders(headers);
                    parcelRequest.setBody(array);

                    HttpCall httpCall = new HttpCall(parcelRequest);
                    try {
                        httpCall.execute();
                        // 上传成功后，进行文件删除
                        final ParcelMap result = httpCall.getResultMap();
                        // A null map, any other result value or an exception from execute all
                        // leave the file on disk.
                        if (result != null) {
                            // 取得返回文件上传结果
                            if ("success".equals(result.getValue("result"))) {
                                // Rebuilt from the listed name; the isFile check keeps a directory
                                // entry from being deleted.
                                File f = new File(service.appUsePath, files[i]);
                                if (f.isFile() && f.exists()) {
                                    f.delete();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Catches errors from building the request, so one bad file does not end the
                    // loop.
                    e.printStackTrace();
                }

            }

        }

        // 必须处理完所有文件后，才能执行stopSelf
        service.stopSelf();
    }
}
