package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.base.components.waterfall.AutoloadImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
    }

    /** The titles of the waterfall's items, column by column, once every picture has arrived. */
    static List<String> shownTitles(SecondActivity screen) {
        List<String> titles = new ArrayList<>();
        if (screen.waterfallAdapter == null) {
            return titles;
        }
        ViewGroup columns = (ViewGroup) screen.waterfallAdapter.rootView.findViewById(R.id.waterfall_container);
        // Columns left to right, items top to bottom within each column.
        for (int c = 0; c < columns.getChildCount(); c++) {
            ViewGroup column = (ViewGroup) columns.getChildAt(c);
            for (int i = 0; i < column.getChildCount(); i++) {
                ImageView picture = (ImageView) column.getChildAt(i).findViewById(R.id.news_pic);
                if (!(picture.getDrawable() instanceof BitmapDrawable)) {
                    return new ArrayList<>();
                }
                titles.add(((TextView) column.getChildAt(i).findViewById(R.id.news_title)).getText().toString());
            }
        }
        return titles;
    }

    static SecondActivity openSportsSection() throws Exception {
        MainActivity home = MainActivityTest.launch().get();
        home.findViewById(R.id.button_tiyu).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SecondActivity screen = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        // The refresh button is off while a load runs; waiting for it as well keeps a later load
        // from overlapping this one.
        TestBackend.waitFor(() -> shownTitles(screen).size() == 10 && screen.refreshButton.isEnabled());
        return screen;
    }

    @Test
    public void aSectionPagesThroughItsWaterfallRefreshesAndShowsItsCacheOffline() throws Exception {
        SecondActivity screen = openSportsSection();
        // A set drops repeats, so a size of 10 also proves no item shows twice.
        Set<String> firstPage = new LinkedHashSet<>(shownTitles(screen));
        assertEquals(10, firstPage.size());
        assertTrue(firstPage.contains("体育第1篇"));
        assertEquals(3, screen.rollingItems.size());
        // The carousel has to sit inside its own container on this screen.
        assertTrue(screen.lunboView.getParent() == screen.viewPagerContainer);

        // the finger drags the waterfall to its end and lifts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ScrollView scroll = (ScrollView) screen.waterfallAdapter.rootView;
        assertTrue(scroll.canScrollVertically(1));
        // Scrolls by the content's whole height; the scroll view stops at the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        assertFalse(scroll.canScrollVertically(1));
        long now = SystemClock.uptimeMillis();
        // Lifting the finger at the bottom is what asks for the next page.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With 12 items and 10 already shown, the second page adds the last 2.
        TestBackend.waitFor(() -> shownTitles(screen).size() == 12);
        Set<String> all = new LinkedHashSet<>(shownTitles(screen));
        assertEquals(12, all.size());
        assertTrue(all.contains("体育第12篇"));

        screen.findViewById(R.id.button_shuaxin).performClick();
        TestBackend.waitFor(() -> shownTitles(screen).size() == 10 && screen.refreshButton.isEnabled());
        assertEquals(firstPage, new LinkedHashSet<>(shownTitles(screen)));
        // Refreshing goes back to page 1 and drops the items of page 2.
        assertEquals(1, screen.pageIndex);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: a new screen has to build its waterfall from the page cache.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SecondActivity offline = Robolectric.buildActivity(SecondActivity.class, screen.getIntent()).setup().get();
        TestBackend.waitFor(() -> shownTitles(offline).size() == 10);
        assertEquals(firstPage, new LinkedHashSet<>(shownTitles(offline)));
    }

    @Test
    public void anAdvertSlideOfTheSectionCarouselOpensItsPage() throws Exception {
        SecondActivity screen = openSportsSection();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the carousel starts on 999, the first slide; the next one is the shop's advert (type 1)
        ImageView slide = (ImageView) screen.viewPager.findViewWithTag(1000);
        slide.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CoverADArticleActivity.class.getName(), intent.getComponent().getClassName());
        CoverADArticleActivity page = Robolectric.buildActivity(CoverADArticleActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView1);
        assertEquals("http://m.magazine.example/goods/1", shadowOf(web).getLastLoadedUrl());
        // Loading to 100 hides the category bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.categoryLayout.getVisibility());

        // the title band under the carousel is as high as its dots ask: the dot's width and 30 px
        int dot = BitmapFactory.decodeResource(screen.getResources(), R.drawable.page_indicator).getWidth();
        assertEquals(dot + 30, screen.focusView.getMeasuredHeight());
    }

    @Test
    public void anAutoloadingPictureShowsItsPlaceholderUntilThePictureArrivesFromAnotherThread() throws Exception {
        // The About screen serves only as a context for the view.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AutoloadImageView picture = new AutoloadImageView(screen);
        picture.setBitmapURL("http://as.service.example/img/green.jpg?autoload");
        // The placeholder is set at once, before the picture is fetched.
        assertEquals(R.drawable.morentu_2, shadowOf(picture.getDrawable()).getCreatedFromResId());
        TestBackend.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
    }
}
