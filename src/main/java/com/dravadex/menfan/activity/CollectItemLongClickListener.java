/*
 * Long-press handler for a collection row that asks CollectActivity to show its delete dialog for
 * the row's article id. Returning true consumes the press.
 */
package com.dravadex.menfan.activity;

import android.view.View;

import com.dravadex.menfan.vo.MagazineVO;

final class CollectItemLongClickListener implements View.OnLongClickListener {

	final CollectAdapter adapter;

	final MagazineVO magazine;

	CollectItemLongClickListener(CollectAdapter collectAdapter,
			MagazineVO magazineVO) {
		super();
		this.adapter = collectAdapter;
		this.magazine = magazineVO;
	}

	@Override
	public boolean onLongClick(View v) {
		CollectActivity.showDeleteDialog(adapter.activity, magazine.getArticleId());
		return true;
	}

}
