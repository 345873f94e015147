/*
 * Hides the picture area and sets picPath to "", which TokenCheckTask's empty check treats as no
 * picture, so the next share sends only the text.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;
import android.view.View;

final class DeletePicPromptConfirmListener implements DialogInterface.OnClickListener {

    final DeletePicPromptClickListener owner;

    DeletePicPromptConfirmListener(DeletePicPromptClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.picContainer.setVisibility(View.GONE);
        owner.owner.picPath = "";
    }

}
