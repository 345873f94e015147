package com.dravadex.menfan.vo;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.activity.BigPictureActivity;
import com.dravadex.menfan.base.error.NoSdCardException;

import java.io.File;
import java.util.ArrayList;

/**
 * 首页轮播的封面故事：extras categoryid、articleid（int）、title、link、date。图片是轮播 zip 解压到
 * newcover/date/ 的文件
 */
public class CoverArticleActivity extends MagArticleActivity {

	private int date;

	@Override
	void readExtras(Bundle bundle) {
		// This screen receives articleid as an int, while the base class reads a String. It is
		// converted so both share one form.
		articleId = String.valueOf(bundle.getInt("articleid"));
		categoryId = bundle.getInt("categoryid");
		date = bundle.getInt("date");
	}

	@Override
	void openPictures() {
		ArrayList<CharSequence> files = new ArrayList<CharSequence>();
		try {
			// date names the directory. listFiles is null when it is missing, which leaves the
			// list empty. File order is not guaranteed.
			File[] unpacked = new File(MenFanApplication.getNewCoverDir(), String.valueOf(date)).listFiles();
			if (unpacked != null) {
				for (File file : unpacked) {
					files.add("file://" + file.getAbsolutePath());
				}
			}
		} catch (NoSdCardException e) {
			e.printStackTrace();
		}
		Intent intent = new Intent(this, BigPictureActivity.class);
		intent.putExtra("index", 0);
		intent.putExtra("aid", articleId);
		intent.putExtra("type", "fengmian");
		intent.putExtra("date", date);
		intent.putCharSequenceArrayListExtra("imagePath", files);
		startActivity(intent);
	}
}
