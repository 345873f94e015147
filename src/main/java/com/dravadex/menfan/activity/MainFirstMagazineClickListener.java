/*
 * Click handler that starts SecondActivity with the int extra "magId" set to 28, building the
 * intent from the activity's application context.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class MainFirstMagazineClickListener implements View.OnClickListener {

	final MainActivity activity;

	MainFirstMagazineClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.appContext, SecondActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("magId", 28);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
