package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.ArticlePageApi;
import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;
import com.dravadex.menfan.base.error.ApiException;

import java.util.ArrayList;

/**
 * Fetches the banner items off the UI thread. An empty result or an API exception shows an error.
 */
final class BannerLoader extends Thread {

    final SecondActivity owner;

    BannerLoader(SecondActivity owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        try {
            // Only a non-empty result replaces the activity's items, as a bound pager reads them.
            ArrayList<AboveRollingVO> items = ArticlePageApi.fetchSecondRolling("480");
            if (items == null || items.size() <= 0) {
                owner.handler.post(new BannerErrorTask(this));
                return;
            }
            owner.rollingItems = items;

            owner.handler.post(new BannerReadyTask(this));

        } catch (ApiException e) {
            e.printStackTrace();
            owner.handler.post(new BannerErrorTask(this));
        }
    }

}
