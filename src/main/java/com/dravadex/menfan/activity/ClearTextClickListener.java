/*
 * Asks before clearing the share text: a click opens a dialog whose OK button hands off to
 * ClearTextConfirmListener and whose cancel button only closes it.
 */
package com.dravadex.menfan.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dravadex.menfan.R;

final class ClearTextClickListener implements View.OnClickListener {

    final NeteaseShareActivity owner;

    ClearTextClickListener(NeteaseShareActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each click, so nothing is kept between clicks.
        AlertDialog dialog = new AlertDialog.Builder(owner)
                .setTitle(R.string.attention)
                .setMessage(R.string.delete_all)
                .setPositiveButton(R.string.ok, new ClearTextConfirmListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

}
