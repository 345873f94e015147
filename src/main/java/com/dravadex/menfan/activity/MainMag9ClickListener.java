/*
 * Opens SecondActivity on each click, passing magId 9 through a Bundle of extras and using the
 * MainActivity appContext as the intent's context.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class MainMag9ClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainMag9ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity.appContext, SecondActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("magId", 9);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
