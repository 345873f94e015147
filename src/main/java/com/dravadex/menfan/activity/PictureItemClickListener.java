/*
 * Moves the big picture pager to the clicked list position, but only while the pager holds at most
 * three child views; otherwise the click is ignored.
 */
package com.dravadex.menfan.activity;

import android.view.View;
import android.widget.AdapterView;

/**点击列表元素时切换到对应的页面*/
final class PictureItemClickListener implements
		AdapterView.OnItemClickListener {
	final BigPictureActivity activity;

	PictureItemClickListener(BigPictureActivity pictureActivity) {

		activity = pictureActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (activity.viewPager.getChildCount() <= 3) {
			activity.viewPager.setCurrentItem(position);
		}

	}
}
