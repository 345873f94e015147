package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.base.components.zoomimage.ImageViewTouch;
import com.dravadex.menfan.utils.FileNameUtils;
import com.dravadex.menfan.vo.MagArticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The article reader, opened from a section's waterfall, and the big-picture viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Both pictures carry aid=1001, and picture() looks for every picture in article 1001's
     * folder.
     */
    private static final String RED = "http://as.service.example/img/red.jpg?aid=1001";
    private static final String BLUE = "http://as.service.example/img/blue.jpg?aid=1001";

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
    }

    /** Opens the reader the way a reader does: a click on the first sports article in the waterfall. */
    private static MagArticleActivity openFirstSportsArticle() throws Exception {
        SecondActivity section = SecondActivityTest.openSportsSection();
        ViewGroup columns = (ViewGroup) section.waterfallAdapter.rootView.findViewById(R.id.waterfall_container);
        View item = ((ViewGroup) columns.getChildAt(0)).getChildAt(0);
        assertEquals("体育第1篇", ((TextView) item.findViewById(R.id.news_title)).getText().toString());
        item.performClick();
        // The click starts the reader later; peek leaves the intent for the get on the next line.
        TestBackend.waitFor(() -> shadowOf(section).peekNextStartedActivity() != null);
        Intent intent = shadowOf(section).getNextStartedActivity();
        assertEquals(MagArticleActivity.class.getName(), intent.getComponent().getClassName());
        MagArticleActivity reader = Robolectric.buildActivity(MagArticleActivity.class, intent).setup().get();
        // setup() returns before the page has loaded.
        loadedPage(reader);
        return reader;
    }

    /** Opens a sports article's reader with its extras, as a notification or a favourite does, once its page shows. */
    static MagArticleActivity openReader(int articleId) throws Exception {
        // The article id goes as a String and the category as an int; the reader reads each extra
        // by its type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagArticleActivity.class)
                .putExtra("articleid", "" + articleId).putExtra("categoryid", 28);
        MagArticleActivity reader = Robolectric.buildActivity(MagArticleActivity.class, intent).setup().get();
        loadedPage(reader);
        return reader;
    }

    /** Waits until a reader has loaded its page, and gives the page's address. */
    static String loadedPage(Activity reader) throws Exception {
        WebView page = (WebView) reader.findViewById(R.id.article_webview);
        // The page loads in the background, so this waits until some address has been loaded.
        TestBackend.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        return shadowOf(page).getLastLoadedUrl();
    }

    /** The address of an article's saved page. */
    static String savedPage(String articleId) throws Exception {
        return "file://" + new File(MenFanApplication.getTempArticleDir(articleId), articleId + ".html").getAbsolutePath();
    }

    /**
     * Local name of a picture of article 1001: FileNameUtils.fromUrl of its address plus ".jpg".
     */
    static File picture(String url) throws Exception {
        return new File(MenFanApplication.getTempArticleDir("1001"), FileNameUtils.fromUrl(url) + ".jpg");
    }

    @Test
    public void anArticleIsSavedWithItsPicturesUnderLocalNamesAndCanBeFavourited() throws Exception {
        MagArticleActivity reader = openFirstSportsArticle();
        File saved = new File(MenFanApplication.getTempArticleDir("1001"), "1001.html");
        assertEquals(savedPage("1001"), loadedPage(reader));
        String html = new String(Files.readAllBytes(saved.toPath()), "UTF-8");
        assertTrue(html.contains("体育的第1篇文章。"));
        for (String url : new String[] { RED, BLUE }) {
            // The saved page names each picture by its bare file name, which resolves inside the
            // page's own folder.
            assertTrue(html.contains("src=\"" + picture(url).getName() + "\""));
            // Pictures keep downloading after the page shows.
            TestBackend.waitFor(() -> picture(url).length() > 0);
        }

        reader.findViewById(R.id.article_favourite).performClick();
        TestBackend.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theBigPictureViewerPagesTheArticlesPicturesAndSavesOne() throws Exception {
        MagArticleActivity reader = openFirstSportsArticle();
        reader.findViewById(R.id.article_pictures).performClick();
        Intent intent = shadowOf(reader).getNextStartedActivity();
        BigPictureActivity viewer = Robolectric.buildActivity(BigPictureActivity.class, intent).setup().get();
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        assertEquals(2, viewer.gallery.getAdapter().getCount());
        // Both bitmaps are decoded in the background.
        TestBackend.waitFor(() -> viewer.bitmaps[0] != null && viewer.bitmaps[1] != null);

        viewer.viewPager.setCurrentItem(1);
        // Turning the pager moves the gallery to the same position.
        assertEquals(1, viewer.gallery.getSelectedItemPosition());

        // a thumbnail is sampled from the picture's size (240 px) to about its 130 px, not by the file's
        TestBackend.waitFor(() -> picture(BLUE).length() > 0);
        ImageView thumbnail = (ImageView) viewer.gallery.getAdapter().getView(1, null, viewer.gallery);
        // 240 / 130 rounds down to a sample size of 1, so the bitmap keeps its whole 240 px width.
        assertEquals(240, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        // a tall picture, narrower than its page, hands a sideways drag back to the pager
        ImageViewTouch tall = new ImageViewTouch(viewer);
        tall.setViewPager(viewer.viewPager);
        // A 100 × 400 bitmap fitted to a 300 × 400 view is 100 px wide, narrower than the view.
        tall.layout(0, 0, 300, 400);
        tall.setImageBitmapRotated(Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888), 0, true);
        // The pager is told to keep its touches first, so the assertion shows that the drag handed
        // them back.
        viewer.viewPager.requestDisallowInterceptTouchEvent(true);
        tall.scrollBy(-30f, 0f);
        assertFalse(shadowOf(viewer.viewPager).getDisallowInterceptTouchEvent());

        viewer.findViewById(R.id.save_imageButton1).performClick();
        TestBackend.waitFor(() -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The saved copy uses the same name as the cached picture, in the picture store.
        assertTrue(new File(MenFanApplication.getStorePicDir(), FileNameUtils.fromUrl(BLUE) + ".jpg").length() > 0);
    }
}
