/*
 * Starts loading the next page of the article waterfall, from the network once owner.loaded is set
 * and from cached files before that, and shows the loading indicator.
 */
package com.dravadex.menfan.activity;

import android.view.View;

final class LoadNextRunnable implements Runnable {

    final SecondActivity owner;

    LoadNextRunnable(SecondActivity owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loaded) {
            //当前没有在加载中
            if (!owner.loadingMore) {
                // Set before the thread starts and cleared by each finishing task of these
                // loaders, so only one paging load runs at a time; the indicator is shown even
                // when a load is already running.
                owner.loadingMore = true;
                //从远程加载更多新文章
                MagazineRemoteLoader loader = new MagazineRemoteLoader(owner);
                loader.start();
            }
        } else {
            //当前没有在加载中
            if (!owner.loadingMore) {
                owner.loadingMore = true;
                //从文件中加载更多新文章
                MagazineLoader loader = new MagazineLoader(owner);
                loader.start();
            }

        }
        //显示正在加载的图标
        owner.boutiqueItemView.setVisibility(View.VISIBLE);
    }

}
