package com.dravadex.menfan.activity;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PuBuVO;

import java.util.ArrayList;

/**
 * Converts cached magazine items to waterfall items on the UI thread, shows them, then moves to
 * the next page.
 */
final class CachedMagazineConvertTask implements Runnable {
    final CachedMagazineLoader loader;
    final ArrayList items;

    CachedMagazineConvertTask(CachedMagazineLoader loader, ArrayList items){
        this.loader = loader;
        this.items = items;
    }


    @Override
    public void run() {
        ArrayList<PuBuVO> list = new ArrayList<PuBuVO>();
        for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
            PuBuVO fall = new PuBuVO();
            // items is a raw list; every element must be a MagazineVO or the cast throws.
            MagazineVO tmp = (MagazineVO) items.get(itemIndex);
            fall.setArticleid(String.valueOf(tmp.getArticleId()));
            fall.setImg(tmp.getImg());
            fall.setImgH(tmp.getImgH());
            fall.setImgW(tmp.getImgW());
            fall.setTitle(tmp.getArticleTitle());

            list.add(fall);
        }
        // buildWaterfall is given the list before pageIndex moves on, so the next read targets the
        // page after this one.
        SecondActivity.buildWaterfall(loader.owner, list);
        loader.owner.pageIndex++;
    }
}
