package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.base.api.CollectionFetcher;
import com.dravadex.menfan.database.FavoriteDao;
import com.dravadex.menfan.database.MagFanDbHelper;
import com.dravadex.menfan.vo.MagArticleActivity;
import com.dravadex.menfan.vo.StoreArticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    private Context app;

    /** A new device whose session has expired: its first favourites call is answered 102. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.get().expireSessions();
        // A new id on every run, so the backend sees each test as a new device.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("device-" + System.nanoTime());
    }

    /** Presses the reader's 收藏 the given number of times, each time until its answer shows. */
    private void favouriteFromReader(int articleId, int times) throws Exception {
        MagArticleActivity reader = ReaderTest.openReader(articleId);
        for (int i = 0; i < times; i++) {
            // The count is taken before the click, so the wait is for this click's toast and not
            // an earlier one.
            int shown = ShadowToast.shownToastCount();
            reader.findViewById(R.id.article_favourite).performClick();
            TestBackend.waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        }
    }

    private static ActivityController<CollectActivity> openFavourites() throws Exception {
        MainActivity home = MainActivityTest.launch().get();
        home.findViewById(R.id.shoucang).performClick();
        return Robolectric.buildActivity(CollectActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    private static List<String> titles(CollectActivity screen) {
        List<String> titles = new ArrayList<>();
        // A null adapter, before the first answer comes back, counts as no titles.
        for (int i = 0; screen.adapter != null && i < screen.adapter.getCount(); i++) {
            // Rows are built from the adapter, not read from the list view, so rows scrolled off
            // screen are counted too.
            View row = screen.adapter.getView(i, null, screen.listView);
            titles.add(((TextView) row.findViewById(R.id.boutique_app_name)).getText().toString());
        }
        return titles;
    }

    private static View row(CollectActivity screen, String title) {
        // Lets a pending layout run first, since only rows the list view has laid out can be
        // found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < screen.listView.getChildCount(); i++) {
            View row = screen.listView.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.boutique_app_name);
            if (name != null && title.contentEquals(name.getText())) {
                return row;
            }
        }
        throw new AssertionError(title + " is not shown");
    }

    @Test
    public void favouritesAreListedOncePagedToTheLastAndOpenInTheirReader() throws Exception {
        // Nine favourites saved through the fetcher, plus two from the reader, make eleven. That
        // is one more than the first page of ten.
        for (int id = 1025; id <= 1033; id++) {
            CollectionFetcher.fetchCollection("" + id);
        }
        // 1001 is favourited twice but must still be listed once.
        favouriteFromReader(1001, 2);
        favouriteFromReader(1002, 1);

        CollectActivity screen = openFavourites().get();
        TestBackend.waitFor(() -> titles(screen).size() == 10);
        // the list is scrolled to its end, where the loading footer shows
        screen.listView.setSelection(screen.adapter.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TestBackend.waitFor(() -> titles(screen).size() == 11);
        // Eleven distinct titles out of eleven rows means no favourite is repeated.
        assertEquals(11, new LinkedHashSet<>(titles(screen)).size());
        assertTrue(titles(screen).contains("体育第2篇"));

        screen.listView.setSelection(0);
        row(screen, "KANA第1篇").performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreArticleActivity.class.getName(), intent.getComponent().getClassName());
        StoreArticleActivity reader = Robolectric.buildActivity(StoreArticleActivity.class, intent).setup().get();
        assertEquals(ReaderTest.savedPage("1025"), ReaderTest.loadedPage(reader));
    }

    @Test
    public void aLongPressRemovesAFavouriteAndOfflineTheListComesFromTheDevice() throws Exception {
        favouriteFromReader(1001, 2);
        favouriteFromReader(1002, 1);
        ActivityController<CollectActivity> controller = openFavourites();
        CollectActivity screen = controller.get();
        TestBackend.waitFor(() -> titles(screen).size() == 2);

        // a finger held on the row, then lifted
        View row = row(screen, "体育第2篇");
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A second on the looper's clock passes the long-press timeout, so the up event is not
        // taken as a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> "收藏取消成功".equals(ShadowToast.getTextOfLatestToast()) && titles(screen).size() == 1);
        assertEquals("体育第1篇", titles(screen).get(0));
        FavoriteDao local = new FavoriteDao(new MagFanDbHelper(app));
        // The removal also reaches the favourites stored on the device.
        assertFalse(local.getFavoriteArticleIds().contains("1002"));

        // back on the screen without a network: the favourites saved on the device, each once
        controller.pause();
        // With no active network, the screen must rebuild its list from the device on resume.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.resume();
        TestBackend.waitFor(() -> screen.listView != null && titles(screen).size() == 1);
        row(screen, "体育第1篇");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // One cached item, and the footer is hidden because offline there is no further page to
        // load.
        assertEquals(1, screen.cachedList.size());
        assertEquals(View.GONE, screen.footerView.getVisibility());
    }
}
