/*
 * Ends a paging load whose cached page file was empty: it clears the loading flag so paging can
 * resume and hides the indicator.
 */
package com.dravadex.menfan.activity;

import android.view.View;

final class MagazineEmptyTask implements Runnable {

    final MagazineLoader owner;

    MagazineEmptyTask(MagazineLoader owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.loadingMore = false;
        owner.owner.boutiqueItemView.setVisibility(View.INVISIBLE);
    }
}
