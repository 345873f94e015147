package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.ArticlePageApi;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.config.AppConfig;
import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PageInfo;

import java.util.ArrayList;

/**
 * Fetches ten articles for the current page and posts them to the UI thread.
 */
final class MagazineRemoteLoader extends Thread {

    final SecondActivity owner;

    MagazineRemoteLoader(SecondActivity owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            PageInfo<MagazineVO> page = ArticlePageApi.fetchArticlePage(
                    "" + owner.magazineId,
                    "10",
                    "" + owner.pageIndex,
                    "" + AppConfig.screenWidth);
            // A missing page or item list ends the loading state.
            if (page == null || page.getList() == null) {
                owner.handler.post(new MagazineRemoteEmptyTask(this));
                return;
            }

            final ArrayList<MagazineVO> items = page.getList();
            owner.handler.post(new MagazineRemoteLoadedTask(this, items));
        } catch (ApiException e) {
            // An API error ends the loading state too, so the next scroll can try again.
            e.printStackTrace();
            owner.handler.post(new MagazineRemoteEmptyTask(this));
        }
    }

}
