/*
 * Runs on the UI thread with the page fetched on refresh, converting each item into a waterfall
 * entry and handing the list to buildWaterfall before pageIndex moves to the next page.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PuBuVO;

import java.util.ArrayList;

final class MagazineRefreshLoadedTask implements Runnable {

    final MagazineRefreshLoader loader;
    final ArrayList<MagazineVO> items;

    MagazineRefreshLoadedTask(MagazineRefreshLoader loader, ArrayList<MagazineVO> items){
        this.loader = loader;
        this.items = items;
    }


    @Override
    public void run() {
        ArrayList<PuBuVO> list = new ArrayList<PuBuVO>();
        // Copies the article id as text, the image, its height and width, and the title, keeping
        // item order; for example id 57 becomes "57".
        for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
            PuBuVO fall = new PuBuVO();
            MagazineVO magazine = items.get(itemIndex);
            fall.setArticleid(String.valueOf(magazine.getArticleId()));
            fall.setImg(magazine.getImg());
            fall.setImgH(magazine.getImgH());
            fall.setImgW(magazine.getImgW());
            fall.setTitle(magazine.getArticleTitle());

            list.add(fall);

        }
        // Uses buildWaterfall instead of appending, so the first page is shown fresh.
        SecondActivity.buildWaterfall(loader.owner, list);
        loader.owner.pageIndex++;
    }
}
