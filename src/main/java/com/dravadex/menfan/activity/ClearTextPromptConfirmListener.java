/*
 * Empties the share text box when this clear-text dialog is confirmed; the pressed button's index
 * is not checked.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class ClearTextPromptConfirmListener implements DialogInterface.OnClickListener {

    final ClearTextPromptClickListener owner;

    ClearTextPromptConfirmListener(ClearTextPromptClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.contentEdit.setText("");
    }

}
