package com.dravadex.menfan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.a.a.c_2;
import com.dravadex.menfan.R;
import com.dravadex.menfan.TestBackend;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.dravadex.menfan.vo.MagArticleActivity;
import com.dravadex.menfan.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;


/** Sharing an article from its reader's 分享 to the three microblogs and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private MagArticleActivity reader;

    @Before
    public void openReader() throws Exception {
        TestBackend.get();
        reader = ReaderTest.openReader(1001);
        // the share screens and WeChat's thumbnail use the article's first picture
        TestBackend.waitFor(() -> ReaderTest.picture("http://as.service.example/img/red.jpg?aid=1001").length() > 0);
    }

    /** Picks a target in the reader's share dialog; gives the screen it opens, if any. */
    private Activity shareTo(int target) {
        // The dialog has 5 targets: 0 NetEase, 1 Sina, 2 Tencent, 3 a WeChat chat, 4 WeChat
        // Moments.
        reader.findViewById(R.id.article_share).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog).clickOnItem(target);
        Intent intent = shadowOf(reader).getNextStartedActivity();
        // The WeChat targets start no screen, so they give null.
        if (intent == null) {
            return null;
        }
        try {
            // Builds whatever screen the intent names.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Replaces the text, unless it is null, sends, and gives the toast that answers. */
    private static String send(Activity screen, String text) throws Exception {
        if (text != null) {
            ((EditText) screen.findViewById(R.id.etEdit)).setText(text);
        }
        // Counting first means an earlier toast with the same text cannot end the wait.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btnSend).performClick();
        TestBackend.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void netEaseSignsInByItsPageAndPostsTheEditedTextWithOrWithoutThePicture() throws Exception {
        NeteaseWeiboAuthActivity auth = (NeteaseWeiboAuthActivity) shareTo(0);
        WebView page = (WebView) auth.findViewById(R.id.webView1);
        // Sends the sign-in page's own address to onPageStarted; the sign-in finishes from that
        // callback.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        TestBackend.waitFor(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity share = shareTo(0);
        String picture = ReaderTest.picture("http://as.service.example/img/red.jpg?aid=1001").getName();
        assertEquals("发送成功", send(share, "网易：改过的文字"));
        // The post holds the text, a space, then the picture's file name in brackets.
        assertEquals("网易：改过的文字 [" + picture + "]", c_2.SENT.get(c_2.SENT.size() - 1));

        share = shareTo(0);
        share.findViewById(R.id.ivDelPic).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the confirm button's handler before the next send.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发送成功", send(share, "网易：只有文字"));
        assertEquals("网易：只有文字", c_2.SENT.get(c_2.SENT.size() - 1));

        // a token the service no longer knows is a failed send, and the text stays for another try
        new PreferenceHelper(reader).putString("wangyi_accesstoken", "expired");
        share = shareTo(0);
        assertEquals("发送失败", send(share, "网易：令牌失效"));
        // After a failed send the share screen stays open.
        assertFalse(share.isFinishing());
    }

    @Test
    public void sinaAndTencentSignInPostTheEditedTextAndRefuseARepeat() throws Exception {
        Activity sina = shareTo(1);
        // Sina signs in while its share screen opens, with no page of its own.
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // Null sends the text the screen was filled with.
        assertEquals("发送成功", send(sina, null));
        assertEquals("发送成功", send(sina, "新浪：改过的文字"));
        // Sina's repeat answer shows its error code after "发送失败:"; Tencent's has its own message.
        assertEquals("发送失败:repeated_weibo_text", send(sina, "新浪：改过的文字"));

        assertEquals("发送成功", send(shareTo(2), null));
        assertEquals("发送成功", send(shareTo(2), "腾讯：改过的文字"));
        assertEquals("不能重复发布", send(shareTo(2), "腾讯：改过的文字"));

        // an expired access token is refreshed and the post goes out with the new one
        new PreferenceHelper(reader).putString("access_token", "expired");
        assertEquals("发送成功", send(shareTo(2), "腾讯：换过令牌"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // bitmaps are scaled, recycled and compressed as on a device
    public void weChatGetsTheArticlesLinkAndTitleForAChatAndForMomentsAndSaysWhenCancelled() throws Exception {
        // Scene 0 is a chat and 1 is Moments; the dialog target is 3 + scene.
        for (int scene = 0; scene <= 1; scene++) {
            int sent = WXAPIFactory.SENT.size();
            assertNull(shareTo(3 + scene));
            TestBackend.waitFor(() -> WXAPIFactory.SENT.size() > sent);
            SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(sent);
            assertEquals(scene, req.scene);
            assertEquals("体育第1篇", req.message.title);
            assertEquals("http://m.magazine.example/article/1001", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertNotNull(req.message.thumbData);
        }

        // a picture that is already 150 px square is its own thumbnail
        ImageIO.write(new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB), "jpg",
                ReaderTest.picture("http://as.service.example/img/red.jpg?aid=1001"));
        int sent = WXAPIFactory.SENT.size();
        assertNull(shareTo(3));
        TestBackend.waitFor(() -> WXAPIFactory.SENT.size() > sent);
        assertNotNull(((SendMessageToWX.Req) WXAPIFactory.SENT.get(sent)).message.thumbData);

        // -2 is WeChat's answer for a share the user cancelled.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("errcode", -2);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
