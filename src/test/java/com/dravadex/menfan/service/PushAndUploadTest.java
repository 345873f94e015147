package com.dravadex.menfan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.activity.MainActivityTest;
import com.dravadex.menfan.vo.MagArticleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The background jobs a home-screen start sets going: the push alarm and the uploads. */
@RunWith(RobolectricTestRunner.class)
public class PushAndUploadTest {

    /**
     * The default zone is changed by setHour and put back after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the device's clock to half past the given hour by its time zone. */
    private static void setHour(int hour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Milliseconds since midnight UTC, e.g. 10:00:00 gives 36,000,000.
        int now = ((utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE)) * 60 + utc.get(Calendar.SECOND)) * 1000;
        // The offset moves local time to hour:30. At 10:00 UTC, hour 22 gives +45,000,000 ms (12.5
        // h), and hour 4 gives −19,800,000 ms.
        TimeZone.setDefault(new SimpleTimeZone((hour * 60 + 30) * 60000 - now, "device"));
    }

    /** The push service waits a random part of ten minutes before it asks; that wait is cut short. */
    private static void skipPushDelay() throws Exception {
        // The thread may not be running yet, so this polls until it is found; the interrupt ends
        // its wait.
        TestBackend.waitFor(() -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getSimpleName().equals("PushFetchThread")) {
                    thread.interrupt();
                    return true;
                }
            }
            return false;
        });
    }

    private Notification notificationSaying(String text) throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification with id 1 and this text; a later push has to replace it, not
        // add another.
        TestBackend.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1
                && text.equals(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TEXT)));
        return shadowOf(notifications).getNotification(1);
    }

    @Test
    public void theHourlyAlarmNotifiesThatHoursArticleAndALaterOneReplacesIt() throws Exception {
        setHour(22);
        MainActivityTest.launch();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm the home start set, sent again by hand for each hour.
        PendingIntent alarm = shadowOf(alarms).getNextScheduledAlarm().operation;

        alarm.send();
        skipPushDelay();
        notificationSaying("今日推荐：22点的好文章");

        setHour(4);
        alarm.send();
        skipPushDelay();
        Notification notification = notificationSaying("今日推荐：4点的好文章");

        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MagArticleActivity.class.getName(), opened.getComponent().getClassName());
        // The article id goes as a String extra.
        assertEquals("1005", opened.getStringExtra("articleid"));
    }

    @Test
    public void aHomeScreenStartUploadsTheCrashLogsUserInfoAndAppUseLogsAndDeletesThem() throws Exception {
        File crash = new File(MenFanApplication.getCrashLogDir(), "crash-1.log");
        File userInfo = new File(MenFanApplication.getUserDir(), "user-1");
        File appUse = new File(MenFanApplication.getAppInfoDir());
        Files.write(crash.toPath(), "STACK_TRACE=boom".getBytes(StandardCharsets.UTF_8));
        Files.write(userInfo.toPath(), "model=robolectric".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(appUse, "path-1.log").toPath(), "MainActivity>SecondActivity".getBytes(StandardCharsets.UTF_8));

        MainActivityTest.launch();

        // Each uploaded file is deleted; the app use folder stays, empty.
        TestBackend.waitFor(() -> !crash.exists() && !userInfo.exists() && appUse.list().length == 0);
        assertEquals("STACK_TRACE=boom", last(TestBackend.get().received("/zexception/once_record/pad")));
        assertEquals("model=robolectric", last(TestBackend.get().received("/record/uinfo/pad")));
        // the run log goes up zipped
        String zip = last(TestBackend.get().received("/record/utrace/pad"));
        // "PK" starts every zip file, and the entry's name is stored in plain text inside it.
        assertTrue(zip.startsWith("PK") && zip.contains("path-1.log"));

        // restarted by the system after the process died, the upload services get no intent
        Robolectric.buildService(CrashReportService.class).create().get().onStartCommand(null, 0, 1);
        Robolectric.buildService(UserInfoService.class).create().get().onStartCommand(null, 0, 1);
    }

    private static String last(List<String> received) {
        return received.get(received.size() - 1);
    }
}
