package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.vo.AppVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {

    /** Scrolls the list to its last row, where the loading footer asks for the next page. */
    private static void scrollToEnd(AppRecommendActivity activity) {
        // Index count - 1 is the loading footer. Selecting it makes the list ask for the next
        // page.
        activity.listView.setSelection(activity.adapter.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void scrollingLoadsEveryPageOnceAndAnAppsOkOpensItsDownload() throws Exception {
        TestBackend.get();
        MainActivity home = MainActivityTest.launch().get();
        MainActivityTest.menuItem(home, 1).performClick();
        AppRecommendActivity activity = Robolectric.buildActivity(AppRecommendActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.waitFor(() -> activity.adapter != null);
        // ten apps and the loading footer
        assertEquals(11, activity.adapter.getCount());

        scrollToEnd(activity);
        // Pages arrive as 10, 10 and then 5, which makes 25 apps, with a short last page.
        TestBackend.waitFor(() -> activity.appList.size() == 20);
        scrollToEnd(activity);
        TestBackend.waitFor(() -> activity.appList.size() == 25);
        // After the short last page the footer is gone, so the count is the apps alone.
        assertEquals(25, activity.adapter.getCount());
        Set<String> names = new LinkedHashSet<>();
        for (AppVO app : activity.appList) {
            names.add(app.getName());
        }
        // A set of names catches a page that was loaded twice.
        assertEquals(25, names.size());

        // Position 21 is the 22nd app, and the statistics request below carries its id, 22.
        activity.listView.performItemClick(null, 21, 21);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirmBtn).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(activity.appList.get(21).getDownload(), download.getDataString());
        TestBackend.waitFor(() -> TestBackend.get().received("/manfan/software/statistics").contains("id=22"));
    }
}
