/*
 * Opens StoreArticleActivity for the article behind a collection row. The id goes into the extras
 * under "articleid" as a string, so article 512 becomes "512" through concatenation with an empty
 * string.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.StoreArticleActivity;

final class CollectItemClickListener implements View.OnClickListener {

	final CollectAdapter adapter;

	final MagazineVO magazine;

	CollectItemClickListener(CollectAdapter collectAdapter,
			MagazineVO magazineVO) {
		this.adapter = collectAdapter;
		this.magazine = magazineVO;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.context,
				StoreArticleActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("articleid", magazine.getArticleId() + "");
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
	}

}
