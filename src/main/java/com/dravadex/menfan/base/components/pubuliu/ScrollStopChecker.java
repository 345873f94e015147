package com.dravadex.menfan.base.components.pubuliu;

/**
 * Polls every 500 ms on its own thread and stops once two reads of scrollY agree. Since
 * lastScrollY starts at 0, a view at scroll 0 stops on the first pass. The listener is called on
 * the UI thread.
 */
final class ScrollStopChecker implements Runnable {
	final LazyScrollView scrollView;

	private int lastScrollY;
	private int currentScrollY;
	private boolean stopped;

	ScrollStopChecker(LazyScrollView scrollView) {
		this.scrollView = scrollView;
		stopped = false;
	}

	@Override
	public final void run() {
		try {
			while (!stopped) {
				currentScrollY = scrollView.getScrollY();
				if (currentScrollY == lastScrollY) {
					stopped = true;
					// The listeners touch views, so they run on the UI thread.
					scrollView.post(new Runnable() {
						public void run() {
							scrollView.scrollListener.onScrollStopped();
						}
					});
				}
				lastScrollY = currentScrollY;

				// The bottom check repeats on every pass, so onNearBottom may fire several times
				// per gesture.
				if (scrollView.contentView.getMeasuredHeight()
						- scrollView.loadMoreHeight <= scrollView.getScrollY()
						+ scrollView.getHeight()) {
					// 如果拖动到滚动的页面底部
					if (scrollView.scrollListener != null) {
						scrollView.post(new Runnable() {
							public void run() {
								scrollView.scrollListener.onNearBottom();
							}
						});
					}
				}
				Thread.sleep(500);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
