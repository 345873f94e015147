/*
 * Opens SecondActivity on each click with magId 15 in a Bundle of extras; the MainMag7 and
 * MainMag9 listeners differ only in that id.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class MainMag15ClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainMag15ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity.appContext, SecondActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("magId", 15);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
