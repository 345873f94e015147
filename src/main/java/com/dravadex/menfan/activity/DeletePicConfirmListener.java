/*
 * Hides the picture area and sets picPath to "", which TokenCheckTask's empty check reads as no
 * picture, so the next share sends text only.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;
import android.view.View;

final class DeletePicConfirmListener implements DialogInterface.OnClickListener {

    final DeletePicClickListener owner;

    DeletePicConfirmListener(DeletePicClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.picContainer.setVisibility(View.GONE);
        owner.owner.picPath = "";
    }

}
