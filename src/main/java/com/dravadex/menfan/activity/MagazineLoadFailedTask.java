/*
 * Ends a paging load whose cached page file could not be read, clearing the loading flag and
 * hiding the indicator while pageIndex stays unchanged.
 */
package com.dravadex.menfan.activity;

import android.view.View;

final class MagazineLoadFailedTask implements Runnable {

    final MagazineLoader owner;

    MagazineLoadFailedTask(MagazineLoader owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        //显示没有数据了
        owner.owner.loadingMore = false;
        owner.owner.boutiqueItemView.setVisibility(View.INVISIBLE);
    }

}
