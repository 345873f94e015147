/*
 * Ends a network paging load that returned nothing or failed, clearing the loading flag and hiding
 * the indicator without moving pageIndex.
 */
package com.dravadex.menfan.activity;

import android.view.View;

final class MagazineRemoteEmptyTask implements Runnable {

    final MagazineRemoteLoader owner;

    MagazineRemoteEmptyTask(MagazineRemoteLoader owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        //也是显示没有数据了
        owner.owner.loadingMore = false;
        owner.owner.boutiqueItemView.setVisibility(View.INVISIBLE);
    }
}
