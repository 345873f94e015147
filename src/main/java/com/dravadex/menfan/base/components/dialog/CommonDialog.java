/*
 * Wraps an Android Dialog whose layout is inflated from dialog_parent, placing a caller-supplied
 * view under a title and a close button. setContent must run before show, because show adds the
 * stored view to the parent layout. The close button's listener calls back into dismiss, which
 * acts only while the dialog is showing.
 */
package com.dravadex.menfan.base.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.menfan.R;

/**
 * <pre>
 * FUNC : Common tip dialog, use the class's content contained view as its dialog content.
 * </pre>
 * 
 */
public final class CommonDialog {
	private String title;
	private View content;
	private Context context;
	private Dialog dialog;
	private LayoutInflater inflater;
	private ImageView closeButton;
	
	public CommonDialog(Context context, String title) {
		this.context = context;
		this.title = title;
		inflater = LayoutInflater.from(context);
	}
	
	public final void setContent(View view) {
		this.content = view;
	}
	
	public final void show() {
		View parentView = inflater.inflate(R.layout.dialog_parent, null);
        LinearLayout parentLayout = (LinearLayout) parentView.findViewById(R.id.dialog_parent_layout);
        closeButton = (ImageView) parentView.findViewById(R.id.dialog_closeBtn);
        TextView titleTextView = (TextView) parentView.findViewById(R.id.dialog_title);
        
        if (title != null) {
        	titleTextView.setText(title);
        }
        
        CloseClickListener listener = new CloseClickListener(this);
        closeButton.setOnClickListener(listener);

        parentLayout.addView(content);
		// Each call to show inflates a fresh parent and builds a new Dialog that replaces this
		// field, so dismiss only reaches the most recent one.
		dialog = new Dialog(context, R.style.NoTitleDialog);
		dialog.setContentView(parentView);
		dialog.show();
	}
	
	public final void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
