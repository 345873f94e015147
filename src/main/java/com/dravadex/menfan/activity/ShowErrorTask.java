/*
 * Replaces everything in the list area with the error layout; it changes views, so it has to run
 * on the UI thread.
 */
package com.dravadex.menfan.activity;

import android.view.View;

import com.dravadex.menfan.R;

final class ShowErrorTask implements Runnable {
    final SecondActivity owner;

    ShowErrorTask(SecondActivity owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.listContainer.removeAllViews();
        View err = owner.inflater.inflate(R.layout.error_layout, null);
        owner.listContainer.addView(err);
    }

}
