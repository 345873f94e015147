package com.dravadex.menfan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.database.DownCoverDao;
import com.dravadex.menfan.database.MagFanDbHelper;
import com.dravadex.menfan.vo.ADSlideVO;
import com.dravadex.menfan.vo.CoverArticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] DATES = { 20121201, 20121202, 20121203 };

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
    }

    /**
     * Starts the home screen from the manifest's launcher intent, and waits until what its start
     * sets going (advert list and zips, slides, update check, uploads) has come back.
     */
    public static ActivityController<MainActivity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // Waiting here means each test starts from a settled home screen, so no work left running
        // reaches the next test.
        TestBackend.waitForBackgroundWork();
        return home;
    }

    private static void waitForCovers() throws Exception {
        DownCoverDao covers = new DownCoverDao(new MagFanDbHelper(RuntimeEnvironment.getApplication()));
        // Every date must reach state 3. The wait fails after ten seconds.
        TestBackend.waitFor(() -> Arrays.stream(DATES).allMatch(date -> covers.getDownloadState(date) == 3));
    }

    private static File cover(int date) throws Exception {
        return new File(MenFanApplication.getNewCoverDir(), date + "/cover.jpg");
    }

    @Test
    public void eachSectionButtonOpensItsOwnSectionWithItsTitle() throws Exception {
        MainActivity home = launch().get();
        // Each row holds the button, the magId the section screen receives and the title drawable
        // it must show.
        int[][] sections = { { R.id.button_tiyu, 28, R.drawable.tiyutitle }, { R.id.button_mina, 14, R.drawable.minatitle },
                { R.id.button_kana, 7, R.drawable.kanatitle }, { R.id.button_jinri, 9, R.drawable.jinrititle },
                { R.id.button_fengshang, 15, R.drawable.fengshangtitle } };
        for (int[] section : sections) {
            home.findViewById(section[0]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(section[1], intent.getIntExtra("magId", 0));
            // Only created, not started or resumed. The title is checked straight after inflation.
            SecondActivity screen = Robolectric.buildActivity(SecondActivity.class, intent).create().get();
            ImageView title = (ImageView) screen.findViewById(R.id.textView_title);
            assertEquals(section[2], shadowOf(title.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void advertZipsResumeByRangeAndAllThreeAreFetched() throws Exception {
        // an earlier start left half of the first zip
        byte[] zip = Files.readAllBytes(new File("stubs/backend/data/files/20121201.zip").toPath());
        File tmp = new File(MenFanApplication.getAppRootDir(), "tmp");
        tmp.mkdirs();
        // Half the zip goes on disk, and the info file holds two longs: bytes held, then total
        // size. The resumed request must ask for bytes=half-.
        int half = zip.length / 2;
        Files.write(new File(tmp, "20121201.tmp").toPath(), Arrays.copyOf(zip, half));
        try (DataOutputStream info = new DataOutputStream(new FileOutputStream(new File(tmp, "20121201.info")))) {
            info.writeLong(half);
            info.writeLong(zip.length);
        }

        // the home screen is left for a moment and shown again
        launch().pause().resume();
        waitForCovers();

        // A request starting at byte half shows the download resumed instead of starting over.
        assertTrue(TestBackend.get().received("/manfan/zip/20121201.zip").contains("bytes=" + half + "-"));
        for (int date : DATES) {
            try (ZipFile file = new ZipFile("stubs/backend/data/files/" + date + ".zip")) {
                // Every cover on disk must match its zip's cover.jpg byte for byte, the resumed
                // one included.
                assertArrayEquals(file.getInputStream(file.getEntry("cover.jpg")).readAllBytes(),
                        Files.readAllBytes(cover(date).toPath()));
            }
        }
    }

    @Test
    public void aLaterStartShowsTheCoversAndATapOpensTheCoverStoryInItsReader() throws Exception {
        ActivityController<MainActivity> first = launch();
        waitForCovers();
        first.pause().stop().destroy();

        MainActivity home = launch().get();
        // the slide shows the downloaded cover (480 wide), not its placeholder (320 wide)
        TestBackend.waitFor(() -> home.viewPager != null && home.viewPager.findViewWithTag(1000) != null
                && ((ImageView) home.viewPager.findViewWithTag(1000)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) home.viewPager.findViewWithTag(1000)).getDrawable()).getBitmap()
                        .getWidth() == 480);
        ImageView slide = (ImageView) home.viewPager.findViewWithTag(1000);

        slide.performClick();
        Intent story = shadowOf(home).getNextStartedActivity();
        assertEquals(CoverArticleActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(1001, story.getIntExtra("articleid", 0));
        assertEquals(20121201, story.getIntExtra("date", 0));
        CoverArticleActivity reader = Robolectric.buildActivity(CoverArticleActivity.class, story).setup().get();
        assertEquals(ReaderTest.savedPage("1001"), ReaderTest.loadedPage(reader));
        // The query is split on & so that slideid=1 cannot also match slideid=10 and the like.
        TestBackend.waitFor(() -> TestBackend.get().received("/app/lunbocount/slide_click").stream()
                .anyMatch(query -> Arrays.asList(query.split("&")).contains("slideid=1")));

        // a page the pager asks for while no slides are loaded shows the first background
        ArrayList<ADSlideVO> slides = home.featuredSlides;
        // The slides are put back before the assertion, so the activity keeps them whatever the
        // result.
        home.featuredSlides = null;
        ImageView placeholder = (ImageView) home.pagerAdapter.instantiateItem(home.viewPager, 1005);
        home.featuredSlides = slides;
        assertEquals(R.drawable.bg6, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theUpdateDialogDownloadsTheApkAndAsksToInstallIt() throws Exception {
        MainActivity home = launch().get();
        // The update dialog comes from a background answer, so the test waits for it.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Peek first so the wait does not consume the intent. get then takes it.
        TestBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/files/MenFan.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // A finished download leaves the progress at 100 and the progress dialog dismissed.
        assertEquals(100, home.m_pDialog.getProgress());
        assertFalse(home.m_pDialog.isShowing());
    }

    @Test
    public void theMenuKeyPopupOpensItsScreensAndTheQuitDialogClearsTheCacheWhenTicked() throws Exception {
        MainActivity home = launch().get();
        Class<?>[] screens = { CollectActivity.class, AppRecommendActivity.class, MoreActivity.class };
        for (int i = 0; i < screens.length; i++) {
            View item = menuItem(home, i);
            assertTrue(home.pw.isShowing());
            item.performClick();
            assertFalse(home.pw.isShowing());
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // The parent of the temp cache dir is the whole tree the quit dialog may delete.
        File cache = new File(MenFanApplication.getTempCachesDir()).getParentFile();
        quit(home, false);
        assertTrue(home.isFinishing());
        // The pause gives any deletion time to run, so a cache still present shows nothing was
        // cleared when unticked.
        Thread.sleep(200);
        assertTrue(cache.exists());

        quit(launch().get(), true);
        // When ticked, the deletion is waited for, not checked at once.
        TestBackend.waitFor(() -> !cache.exists());
    }

    /** Opens the menu-key popup and gives its item at the index. */
    static View menuItem(MainActivity home, int index) {
        // Each call presses the menu key again. The items are the layout's children in order:
        // favourites, app recommendations, more.
        press(home, KeyEvent.KEYCODE_MENU);
        return ((LinearLayout) home.pw.getContentView().findViewById(R.id.menu_create_linearLayout1)).getChildAt(index);
    }

    private static void press(MainActivity activity, int key) {
        View decor = activity.getWindow().getDecorView();
        // Down and then up, as a real key press sends them.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    private static void quit(MainActivity home, boolean clearCache) {
        press(home, KeyEvent.KEYCODE_BACK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog's context wraps the screen that opened it in the dialog's theme
        assertSame(home, ((ContextWrapper) dialog.getContext()).getBaseContext());
        ((CheckBox) dialog.findViewById(R.id.checkBox1)).setChecked(clearCache);
        dialog.findViewById(R.id.confirmBtn).performClick();
    }
}
