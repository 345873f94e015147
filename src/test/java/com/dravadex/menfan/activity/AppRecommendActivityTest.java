package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;

import com.dravadex.menfan.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRecommendActivityTest {

    @Test
    public void theLoadingFooterAppendsTheNextPage() throws Exception {
        TestBackend.get();
        final AppRecommendActivity activity = Robolectric.buildActivity(AppRecommendActivity.class).setup().get();
        TestBackend.waitFor(() -> activity.adapter != null);
        // ten apps and the loading footer
        assertEquals(11, activity.adapter.getCount());

        activity.adapter.getView(10, null, activity.listView);

        TestBackend.waitFor(() -> activity.appList.size() >= 12);
        assertEquals(12, activity.appList.size());
        assertEquals("应用11", activity.appList.get(10).getName());
        assertEquals(12, activity.adapter.getCount());
    }
}
