/*
 * Uploads each file in the service's user-info directory as the body of one request, then stops
 * the service. A file is deleted only when the reply parses to a map whose result is success; any
 * other reply, or an exception, leaves it for a later run. The files are sent one after another on
 * this thread.
 */
package com.dravadex.menfan.service;

import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.utils.file.FileReadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

final class UserInfoUploadThread extends Thread {
    final UserInfoService service;

    UserInfoUploadThread(UserInfoService service){this.service =service;}

    @Override
    public final void run() {

        String[] files = FileReadUtil.listFileNames(this.service.userInfoPath, "");
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                try {
                    byte[] info;
                    // A file that can't be read still gets a request, with a null body.
                    try {
                        File logFile = new File(this.service.userInfoPath, files[i]);
                        FileInputStream logStream = new FileInputStream(logFile);
                        info = FileReadUtil.readStream(logStream);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        info = null;
                    }
                    HashMap<String, String> header = new HashMap<String, String>();
                    UnEncryptionRequestParcelable request = new UnEncryptionRequestParcelable(
                            "http://upload.example/record/uinfo/pad");
                    request.setHeaders(header);
                    request.setBody(info);
                    HttpCall call = new HttpCall(
                            request);

                    try {
                        call.execute();
                        ParcelMap map = call.getResultMap();
                        // Only an explicit success deletes the file; a null map or any other
                        // result keeps it.
                        if (map != null){
                            String result = map.getValue("result");
                            if ("success".equals(result)) {
                                File file = new File(this.service.userInfoPath, files[i]);
                                // The isFile check keeps a directory of the same name from being
                                // removed.
                                if (file.isFile()&&file.exists())
                                    file.delete();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // The service is stopped even when some uploads failed.
        this.service.stopSelf();
    }

}
