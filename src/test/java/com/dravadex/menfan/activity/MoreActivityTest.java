package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The 更多 screen and the screens its rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called for its effect alone, before any screen starts asking the backend for data.
        TestBackend.get();
    }

    /** Opens 更多 from the home screen's menu. */
    private static MoreActivity openMore() throws Exception {
        MainActivity home = MainActivityTest.launch().get();
        // Item 2 of the home menu is 更多; the intent it started is replayed to build the screen.
        MainActivityTest.menuItem(home, 2).performClick();
        return Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a row and builds the screen it started. The class check comes first, so a row wired
     * to the wrong screen fails here and not later as a bad cast.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theCacheSizeShowsAndClearingEmptiesTheCacheFolder() throws Exception {
        File cached = new File(MenFanApplication.getTempCachesDir(), "picture");
        // 1536 bytes is 1.5 × 1024, which the screen shows with two decimals as "1.50K".
        Files.write(cached.toPath(), new byte[1536]);
        MoreActivity more = openMore();
        assertEquals("1.50K", more.cacheSizeText.getText().toString());

        more.findViewById(R.id.relativeLayout7).performClick();
        // Clearing runs off the main thread, so the toast is the sign that it is done.
        TestBackend.waitFor(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        // The folder above the cache folder is removed too, not only the file.
        assertFalse(cached.getParentFile().getParentFile().exists());
        // An empty cache uses its own wording, "0 kb", not the "K" format.
        assertEquals("0 kb", more.cacheSizeText.getText().toString());
    }

    @Test
    public void aboutShowsTheAppsVersion() throws Exception {
        AboutActivity about = open(openMore(), R.id.relativeLayout2, AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.textView_version)).getText().toString());
    }

    @Test
    public void feedbackNeedsATextAndReachesTheServerAsTyped() throws Exception {
        SuggestionActivity feedback = open(openMore(), R.id.relativeLayout4, SuggestionActivity.class);
        feedback.findViewById(R.id.suggestion_send).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        // '%', '&', '?', a space and Chinese all have to be URL-encoded, or the form splits or
        // decodes wrongly.
        String text = "杂志很好看 100% & more?";
        ((EditText) feedback.findViewById(R.id.suggestion_content)).setText(text);
        ((EditText) feedback.findViewById(R.id.suggestion_contact)).setText("reader+1@example.com");
        feedback.findViewById(R.id.suggestion_send).performClick();
        TestBackend.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(feedback.isFinishing());

        // The last body posted to the feedback path is read as a form, field by field.
        List<String> sent = TestBackend.get().received("/manfan/feedback/android");
        Map<String, String> params = new HashMap<>();
        for (String pair : sent.get(sent.size() - 1).split("&")) {
            // The limit of 2 keeps any '=' inside a value as part of that value.
            String[] kv = pair.split("=", 2);
            // URLDecoder turns '+' into a space, so the address keeps its '+' only if it was sent
            // as %2B.
            params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals(text, params.get("suggestion"));
        assertEquals("reader+1@example.com", params.get("sugemail"));
    }

    @Test
    public void theAccountsScreenSignsInToSinaAndTencent() throws Exception {
        WeiboControlActivity accounts = open(openMore(), R.id.relativeLayout5, WeiboControlActivity.class);
        TextView sina = (TextView) accounts.findViewById(R.id.weibo_sina_name);
        TextView tencent = (TextView) accounts.findViewById(R.id.weibo_tencent_name);
        assertEquals("未绑定", sina.getText().toString());
        assertEquals("未绑定", tencent.getText().toString());

        accounts.findViewById(R.id.weibo_sina).performClick();
        accounts.findViewById(R.id.weibo_tencent).performClick();
        assertTrue(sina.getText().toString().startsWith("新浪用户"));
        assertEquals("已绑定", tencent.getText().toString());
    }
}
