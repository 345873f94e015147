package com.dravadex.menfan.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CrashReportUploadTest {

    @Test
    public void crashLogIsUploadedThenDeleted() throws Exception {
        TestBackend.get();
        final File log = new File(MenFanApplication.getCrashLogDir(), "crash-1.log");
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("STACK_TRACE=boom".getBytes("UTF-8"));
        }

        Robolectric.buildService(CrashReportService.class, new Intent("crash_report_action"))
                .create().startCommand(0, 1);

        TestBackend.waitFor(() -> !log.exists());
        assertEquals("STACK_TRACE=boom",
                TestBackend.get().received("/zexception/once_record/pad").get(0));
    }
}
