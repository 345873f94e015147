package com.dravadex.menfan.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** 打开系统无线网络设置并关闭对话框 */
final class WirelessSettingsClickListener implements View.OnClickListener {

	final BaseActivity activity;

	WirelessSettingsClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		// The dialog closes after settings are started. This activity stays, so the user returns
		// to it.
		activity.manage.dismiss();
	}
}
