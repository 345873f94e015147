/*
 * Runs on the UI thread to turn magazine items read from a cached page into waterfall entries and
 * rebuild the waterfall from them.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PuBuVO;

import java.util.ArrayList;

final class CachedMagazineConvertTask implements Runnable {
    final CachedMagazineLoader loader;
    final ArrayList<MagazineVO> items;

    CachedMagazineConvertTask(CachedMagazineLoader loader, ArrayList<MagazineVO> items){
        this.loader = loader;
        this.items = items;
    }


    @Override
    public void run() {
        // A new list on each run, so nothing from earlier pages is carried into the rebuild.
        ArrayList<PuBuVO> list = new ArrayList<PuBuVO>();
        // Each entry copies the article id as text, the image, its height and width, and the
        // title, in item order; for example article id 57 becomes "57".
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
        // buildWaterfall is given the list before pageIndex moves on, so the next read targets the
        // page after this one.
        SecondActivity.buildWaterfall(loader.owner, list);
        loader.owner.pageIndex++;
    }
}
