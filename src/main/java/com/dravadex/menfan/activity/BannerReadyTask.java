/*
 * Binds the banner pager on the UI thread once the loader has stored its items.
 */
package com.dravadex.menfan.activity;

final class BannerReadyTask implements Runnable {

    final BannerLoader owner;

    BannerReadyTask(BannerLoader owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.bindPager();
    }

}
