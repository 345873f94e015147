/*
 * Opens the app recommendation screen from the magazine screen on click; the intent carries no
 * extras.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

final class OpenAppRecommendClickListener implements View.OnClickListener {

    final SecondActivity owner;

    OpenAppRecommendClickListener(SecondActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, AppRecommendActivity.class);
        owner.startActivity(intent);
    }

}
