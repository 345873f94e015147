/*
 * Opens the collection screen from the magazine screen on click, with no extras on the intent.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

final class OpenCollectClickListener implements View.OnClickListener {

    final SecondActivity owner;

    OpenCollectClickListener(SecondActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, CollectActivity.class);
        owner.startActivity(intent);
    }

}
