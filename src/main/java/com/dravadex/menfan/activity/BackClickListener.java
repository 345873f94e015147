/*
 * Closes the share screen when the bound view is clicked, with no confirmation step.
 */
package com.dravadex.menfan.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final NeteaseShareActivity owner;

    BackClickListener(NeteaseShareActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }

}
