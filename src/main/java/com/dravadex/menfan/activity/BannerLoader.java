package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.ArticlePageApi;
import com.dravadex.menfan.base.error.ApiException;

/**
 * Fetches the banner items off the UI thread. An empty result shows an error, and an API exception
 * is only logged.
 */
final class BannerLoader extends Thread {

    final SecondActivity owner;

    BannerLoader(SecondActivity owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        try {
            // The result is stored straight into the activity, so it can be seen before bindPager
            // runs.
            owner.rollingItems = ArticlePageApi.fetchSecondRolling("480");
            if (owner.rollingItems == null || owner.rollingItems.size() <= 0) {
                owner.handler.post(new BannerErrorTask(this));
                return;
            }

            owner.handler.post(new BannerReadyTask(this));

        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

}
