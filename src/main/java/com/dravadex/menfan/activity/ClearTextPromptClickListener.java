/*
 * Asks before clearing the share text: a click opens a dialog whose OK button hands off to
 * ClearTextPromptConfirmListener and whose cancel button closes it without change.
 */
package com.dravadex.menfan.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dravadex.menfan.R;

final class ClearTextPromptClickListener implements View.OnClickListener {

    final NeteaseShareActivity owner;

    ClearTextPromptClickListener(NeteaseShareActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(owner)
                .setTitle(R.string.attention)
                .setMessage(R.string.delete_all)
                .setPositiveButton(R.string.ok, new ClearTextPromptConfirmListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

}
