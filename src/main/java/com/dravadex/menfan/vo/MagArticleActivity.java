package com.dravadex.menfan.vo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.R;
import com.dravadex.menfan.activity.BaseActivity;
import com.dravadex.menfan.activity.BigPictureActivity;
import com.dravadex.menfan.activity.NeteaseShareActivity;
import com.dravadex.menfan.activity.NeteaseWeiboAuthActivity;
import com.dravadex.menfan.activity.SinaShareActivity;
import com.dravadex.menfan.activity.TencentShareActivity;
import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.utils.FileNameUtils;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.dravadex.menfan.wxapi.WXApiUtil;
import com.dravadex.menfan.wxapi.WXSendTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * 文章页：extras categoryid（int）和 articleid（String）
 */
public class MagArticleActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {

	String articleId;
	int categoryId;
	/** 取到的文章，取不到时为 null */
	MagazineVO article;
	/** 文章里的图片地址 */
	final ArrayList<CharSequence> pictures = new ArrayList<CharSequence>();
	final Handler handler = new Handler();
	private WebView webView;
	private LinearLayout contentLayout;
	private boolean timelineSupported;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		// Overridden by CoverArticleActivity. Extras are required, and articleId must be set
		// before the load thread starts.
		readExtras(getIntent().getExtras());
		contentLayout = (LinearLayout) findViewById(R.id.article_content);
		webView = (WebView) findViewById(R.id.article_webview);
		findViewById(R.id.article_favourite).setOnClickListener(this);
		findViewById(R.id.article_pictures).setOnClickListener(this);
		findViewById(R.id.article_share).setOnClickListener(this);
		// Started last, because showArticle uses webView and contentLayout found above.
		new ArticleLoadThread(this).start();
	}

	void readExtras(Bundle bundle) {
		articleId = bundle.getString("articleid");
		categoryId = bundle.getInt("categoryid");
	}

	/** 显示保存好的文章页，取不到文章时显示错误页 */
	final void showArticle(MagazineVO loaded) {
		article = loaded;
		try {
			File page = new File(MenFanApplication.getTempArticleDir(articleId), articleId + ".html");
			// Both the article and its saved page are needed. Otherwise the error view is shown.
			if (loaded != null && page.isFile()) {
				webView.loadUrl("file://" + page.getAbsolutePath());
				return;
			}
		} catch (NoSdCardException e) {
			e.printStackTrace();
		}
		// The error view replaces the whole content area.
		contentLayout.removeAllViews();
		contentLayout.addView(getLayoutInflater().inflate(R.layout.error_layout, null));
	}

	/** 第一张图片保存的文件，没有图片时为空串 */
	final String firstPicturePath() {
		try {
			if (!pictures.isEmpty()) {
				// Matches the name given to downloaded pictures: <article dir>/<md5 of url>.jpg.
				// Whether the file exists is not checked.
				return MenFanApplication.getTempArticleDir(articleId) + File.separator
						+ FileNameUtils.fromUrl(pictures.get(0).toString()) + ".jpg";
			}
		} catch (NoSdCardException e) {
			e.printStackTrace();
		}
		return "";
	}

	/** 大图浏览文章的图片 */
	void openPictures() {
		Intent intent = new Intent(this, BigPictureActivity.class);
		intent.putExtra("index", 0);
		intent.putExtra("aid", articleId);
		intent.putExtra("type", "zazhi");
		intent.putCharSequenceArrayListExtra("imagePath", pictures);
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		// Nothing to act on until the article has loaded.
		if (article == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.article_favourite:
			new FavoriteAddThread(this).start();
			break;
		case R.id.article_pictures:
			openPictures();
			break;
		case R.id.article_share:
			showShareDialog();
			break;
		default:
			break;
		}
	}

	/** 收藏的结果 */
	final void showFavoriteResult(boolean success) {
		Toast.makeText(this, success ? R.string.shoucangchenggong : R.string.shoucangshibai, Toast.LENGTH_SHORT).show();
	}

	/** 分享到网易、新浪、腾讯微博，微信好友，支持时还有朋友圈 */
	@Override
	protected void showShareDialog() {
		// Checked each time the dialog opens, so the list follows what WeChat currently supports.
		timelineSupported = WXApiUtil.isTimelineSupported(WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true));
		String[] targets = getResources().getStringArray(R.array.share_targets);
		if (!timelineSupported) {
			// Drops the last entry, so share_targets must list the timeline last.
			String[] withoutTimeline = new String[targets.length - 1];
			System.arraycopy(targets, 0, withoutTimeline, 0, withoutTimeline.length);
			targets = withoutTimeline;
		}
		new AlertDialog.Builder(this).setTitle(R.string.fenxiang).setItems(targets, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String shareContent = article.getArticleTitle() + " " + article.getLink();
		Intent intent = new Intent();
		switch (which) {
		case 0:
			// Without a saved Netease token the auth page opens instead, and the user must choose
			// again afterwards.
			if ("".equals(new PreferenceHelper(this).getString("wangyi_accesstoken", ""))) {
				startActivity(NeteaseWeiboAuthActivity.authIntent(this));
				return;
			}
			intent.setClass(this, NeteaseShareActivity.class);
			break;
		case 1:
			intent.setClass(this, SinaShareActivity.class);
			break;
		case 2:
			intent.setClass(this, TencentShareActivity.class);
			break;
		default:
			// Handles items 3 and 4. Only item 4 goes to the timeline.
			new WXSendTask().send(this, which == 4, article.getLink(), article.getArticleTitle(), article.getIntro(),
					firstPicturePath());
			return;
		}
		intent.putExtra("sharecontent", shareContent);
		// May be empty, in which case the share screen hides its picture area.
		intent.putExtra("picpath", firstPicturePath());
		startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
