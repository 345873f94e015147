package com.dravadex.menfan.activity;

import android.view.View;

import com.dravadex.menfan.R;

/** 接口出错：显示错误视图，点击后重新加载 */
final class CategoryErrorViewRetryTask extends CategoryErrorViewTask implements View.OnClickListener {

	CategoryErrorViewRetryTask(AppRecommendLoader appRecommendLoader) {
		super(appRecommendLoader);
	}

	@Override
	public final void run() {
		super.run();
		// errorView is only set when no list was shown yet. In the toast case no retry click is
		// attached.
		if (errorView != null) {
			errorView.setOnClickListener(this);
		}
	}

	@Override
	public final void onClick(View view) {
		// The wait layout replaces the error view before reloading, so a second tap cannot start
		// another load.
		loader.owner.setContentView(R.layout.wait_layout);
		loader.owner.loadApps();
	}
}
