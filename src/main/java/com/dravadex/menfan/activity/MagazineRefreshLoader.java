/*
 * Fetches one page of 10 articles for the magazine at pageIndex off the UI thread, sized by screen
 * width, and posts the list to MagazineRefreshLoadedTask; a null page, a null list or any
 * exception falls back to reloadContent.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.ArticlePageApi;
import com.dravadex.menfan.config.AppConfig;
import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PageInfo;

import java.util.ArrayList;

final class MagazineRefreshLoader extends Thread {

    final SecondActivity owner;

    MagazineRefreshLoader(SecondActivity owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        try {
            PageInfo<MagazineVO> page = ArticlePageApi.fetchArticlePage("" + owner.magazineId, "10", "" + owner.pageIndex, "" + AppConfig.screenWidth);
            if (page != null) {
                // Stored before the list is checked, so the total is updated even when the list is
                // null.
                owner.loadCount = page.getTotalCount();
                ArrayList<MagazineVO> list = page.getList();
                if (list != null) {
                    owner.handler.post(new MagazineRefreshLoadedTask(this, list));
                    return;
                }
                owner.reloadContent();
                return;
            }
            owner.reloadContent();
            return;

        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.reloadContent();
    }

}
