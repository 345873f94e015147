/*
 * Empties the share text box when the clear-text dialog is confirmed; the pressed button's index
 * is not checked.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class ClearTextConfirmListener implements DialogInterface.OnClickListener {

    final ClearTextClickListener owner;

    ClearTextConfirmListener(ClearTextClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.contentEdit.setText("");
    }

}
