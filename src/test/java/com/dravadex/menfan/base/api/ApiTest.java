package com.dravadex.menfan.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.config.AppConfig;
import com.dravadex.menfan.database.DownCoverDao;
import com.dravadex.menfan.database.MagFanDbHelper;
import com.dravadex.menfan.utils.FileNameUtils;
import com.dravadex.menfan.vo.ADSlideVO;
import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The data layer's jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
    }

    @Test
    public void advertSlidesAndSectionCarouselAreParsed() {
        ArrayList<ADSlideVO> slides = AdSlideApi.fetchAdSlides("480");
        assertEquals(3, slides.size());
        // The zip's name ends with the slide's date value.
        assertEquals(20121201, slides.get(0).getDate());
        assertTrue(slides.get(0).getZip().endsWith("20121201.zip"));

        ArrayList<AboveRollingVO> rolling = ArticlePageApi.fetchSecondRolling("480");
        assertEquals(3, rolling.size());
        assertEquals("0", rolling.get(0).getType());
        assertEquals("1001", rolling.get(0).getLink());
    }

    @Test
    public void sectionPageReturnsItsItemsAndTotalAndWritesThePageCache() throws Exception {
        PageInfo<MagazineVO> page = ArticlePageApi.fetchArticlePage("14", "10", "1", "480");
        assertEquals(12, page.getTotalCount());
        // 12 items at 10 a page leave 2 for this page.
        assertEquals(2, page.getList().size());
        assertEquals(14, page.getList().get(0).getMagId());

        // an item crosses an intent as a parcel whole
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(page.getList().get(0), 0);
        // Rewinds the parcel, or the read would start after the written data.
        parcel.setDataPosition(0);
        // readParcelable needs MagazineVO's class loader to rebuild the item.
        MagazineVO crossed = parcel.readParcelable(MagazineVO.class.getClassLoader());
        parcel.recycle();
        assertEquals(1023, crossed.getArticleId());
        assertEquals(page.getList().get(0).getMagName(), crossed.getMagName());
        assertEquals(page.getList().get(0).getImgH(), crossed.getImgH());

        File dir = new File(MenFanApplication.getArticleContentDir());
        // The page is cached as <section>_<page>.js, and the section's total goes in
        // <section>.log.
        assertTrue(new String(Files.readAllBytes(new File(dir, "14_1.js").toPath()), "UTF-8").contains("\"articleid\":1023"));
        assertEquals("12", new String(Files.readAllBytes(new File(dir, "14.log").toPath()), "UTF-8"));
    }

    @Test
    public void articleIsSavedWithLocalPictureNames() throws Exception {
        MagazineVO article = ArticleApi.fetchArticle("1030", "480");
        assertEquals("KANA第6篇", article.getArticleTitle());
        String img = article.getImg();

        String html = new String(Files.readAllBytes(
                new File(MenFanApplication.getTempArticleDir("1030"), "1030.html").toPath()), "UTF-8");
        assertTrue(html.contains("src=\"" + FileNameUtils.fromUrl(img) + ".jpg\""));
        // No remote picture address is left in the saved page.
        assertFalse(html.contains(img));
    }

    @Test
    public void errorCode102LogsInAndTheRetryCarriesTheSession() throws Exception {
        // With the sessions expired and no session id, the first call gets error 102, logs in and
        // tries once more.
        TestBackend.get().expireSessions();
        AppConfig.sessionId = "";

        String[] ids = ArticleIdApi.fetchArticleIds("9");

        assertEquals(12, ids.length);
        assertEquals("1049", ids[0]);
        assertFalse(AppConfig.sessionId.isEmpty());
    }

    @Test
    public void errorAnswersBecomeApiExceptions() {
        try {
            ArticleApi.fetchArticle("999999", "480");
            fail();
        } catch (ApiException e) {
            assertEquals("404", e.getMessage());
        }
        // a page without its total count
        try {
            // Section 99 answers without its total count.
            ArticlePageApi.fetchArticlePage("99", "10", "0", "480");
            fail();
        } catch (ApiException e) {
            assertEquals("901", e.getMessage());
        }
        // Section 7's answer parses.
        assertNotNull(ArticlePageApi.fetchArticlePage("7", "10", "0", "480"));
    }

    @Test
    public void coverStatesAreReadWhileAnotherThreadWritesThem() throws Exception {
        DownCoverDao covers = new DownCoverDao(new MagFanDbHelper(RuntimeEnvironment.getApplication()));
        ADSlideVO cover = new ADSlideVO();
        cover.setDate(20990101);
        cover.setDownloadState(1);
        covers.saveAdSlide(cover);
        ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            Future<?> writes = threads.submit(() -> {
                // The writes cycle 1, 2, 3; the last, i = 299, writes 1 + 299 % 3 = 3.
                for (int i = 0; i < 300; i++) {
                    covers.updateDownloadState(20990101, 1 + i % 3);
                }
            });
            Future<?> reads = threads.submit(() -> {
                for (int i = 0; i < 300; i++) {
                    covers.getDownloadState(20990101);
                }
            });
            // neither closes the database under the other
            writes.get();
            reads.get();
        } finally {
            threads.shutdown();
        }
        assertEquals(3, covers.getDownloadState(20990101));
    }
}
