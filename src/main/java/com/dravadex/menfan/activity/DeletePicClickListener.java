/*
 * Asks before removing the attached picture: a click opens a dialog whose OK button hands off to
 * DeletePicConfirmListener and whose cancel button only closes it.
 */
package com.dravadex.menfan.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dravadex.menfan.R;

final class DeletePicClickListener implements View.OnClickListener {

    final NeteaseShareActivity owner;

    DeletePicClickListener(NeteaseShareActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(owner)
                .setTitle(R.string.attention)
                .setMessage(R.string.del_pic)
                .setPositiveButton(R.string.ok, new DeletePicConfirmListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

}
