/*
 * Runs on the UI thread after a failed banner fetch and swaps the banner area's contents for an
 * error view that fills it, then re-enables the refresh button.
 */
package com.dravadex.menfan.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.menfan.R;

final class BannerErrorTask implements Runnable {

    final BannerLoader owner;

    BannerErrorTask(BannerLoader owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        // Skipped once the pager is ready, so a late failure never replaces a banner already on
        // screen; a null container skips it as well.
        if (owner.owner.viewPagerContainer != null && !owner.owner.pagerReady) {

            owner.owner.viewPagerContainer.removeAllViews();
            View err = owner.owner.inflater.inflate(R.layout.lunbo_neterro, null);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            owner.owner.viewPagerContainer.addView(err, para);
            owner.owner.refreshButton.setEnabled(true);

        }
    }

}
