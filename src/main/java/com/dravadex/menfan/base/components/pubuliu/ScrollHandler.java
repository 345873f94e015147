/*
 * Handles the delayed message 1 sent after a finger lift. It reloads loadMoreHeight from resources
 * and calls onNearBottom when the visible bottom is within that margin of the content's end. Any
 * other message is ignored.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.os.Handler;
import android.os.Message;

import com.dravadex.menfan.R;

final class ScrollHandler extends Handler {
	final LazyScrollView scrollView;

	ScrollHandler(LazyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			scrollView.loadMoreHeight = (int) scrollView.getContext()
					.getResources()
					.getDimension(R.dimen.pubu_loadmore_height);
			// For example, with content 3000 px tall, a 200 px margin, scrollY 2200 and view
			// height 700, 2800 <= 2900, so the view counts as near the bottom.
			if (scrollView.contentView.getMeasuredHeight()
					- scrollView.loadMoreHeight <= scrollView.getScrollY()
					+ scrollView.getHeight()) {
				// 如果拖动到滚动的页面底部
				if (scrollView.scrollListener != null) {
					scrollView.scrollListener.onNearBottom();
				}
			}
			break;
		}
	}
}
