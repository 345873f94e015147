package com.dravadex.menfan.base.components.dialog;

import android.view.View;

/**
 * <pre>
 * FUNC : Dismiss the common dialog when its close button is clicked.
 * </pre>
 * 
 */
final class CloseClickListener implements View.OnClickListener {
	/**
	 * This holds the wrapper rather than the Dialog, so it always dismisses the dialog that was
	 * created most recently.
	 */
	final CommonDialog dialog;
	
	CloseClickListener(CommonDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
