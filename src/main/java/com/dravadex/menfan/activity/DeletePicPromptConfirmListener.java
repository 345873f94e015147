package com.dravadex.menfan.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hides only the picture container; picPath stays set, so a later share still uploads the file.
 */
final class DeletePicPromptConfirmListener implements DialogInterface.OnClickListener {

    final DeletePicPromptClickListener owner;

    DeletePicPromptConfirmListener(DeletePicPromptClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.picContainer.setVisibility(View.GONE);
    }

}
