package com.dravadex.menfan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dravadex.menfan.database.DownCoverDao;
import com.dravadex.menfan.database.MagFanDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric with the
 * backend stand-in running, waits for the advert downloads, launches it again, lets the start-up
 * threads finish and writes target/home.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestBackend.get();
        // the first start fetches the advert zips; the second shows their covers in the carousel
        ActivityController<? extends Activity> first = launch();
        DownCoverDao covers = new DownCoverDao(new MagFanDbHelper(RuntimeEnvironment.getApplication()));
        // Waits for three covers in state 3, the state MainActivityTest waits on for each advert
        // date. It fails after ten seconds.
        TestBackend.waitFor(() -> covers.queryByStates(new int[] { 3 }).size() == 3);
        // The first activity is torn down so that only the second launch's start-up work is
        // running.
        first.pause().stop().destroy();
        // Native graphics sets up its JPEG decoding on first use; done here, on one thread, it
        // can't hang the JVM as it sometimes does when the carousel decodes several covers at once.
        BitmapFactory.decodeFile(MenFanApplication.getNewCoverDir() + "/20121201/cover.jpg");
        Activity home = launch().get();
        // the start-up threads (advert list, slides, update check) post their results to the main looper
        TestBackend.waitForBackgroundWork();
        // layout passes run on the looper's frame clock, and so does the carousel's scroll to its
        // first cover, which takes up to 600 ms when the slides arrive after the first layout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = home.getWindow().getDecorView();
        // Sized from the decor view after the looper has idled, so layout has given it real
        // dimensions. createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to target/home.png");
    }

    private static ActivityController<? extends Activity> launch() throws Exception {
        // Starts whichever activity the manifest marks as launcher, not a fixed class. setup()
        // takes it through create, start and resume until it is visible.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
    }
}
