package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsFromItsLauncherOnTheHomeScreen() throws Exception {
        TestBackend.get();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        for (int id : new int[] { R.id.button_tiyu, R.id.button_mina, R.id.button_kana, R.id.button_jinri,
                R.id.button_fengshang, R.id.shoucang }) {
            Button button = (Button) home.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
        }
    }
}
