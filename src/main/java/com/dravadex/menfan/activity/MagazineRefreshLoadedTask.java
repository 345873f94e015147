package com.dravadex.menfan.activity;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PuBuVO;

import java.util.ArrayList;

/**
 * Replaces the shown articles with the refreshed page and moves pageIndex on.
 */
final class MagazineRefreshLoadedTask implements Runnable {

    final MagazineRefreshLoader loader;
    final ArrayList items;

    MagazineRefreshLoadedTask(MagazineRefreshLoader loader, ArrayList items){
        this.loader = loader;
        this.items = items;
    }


    @Override
    public void run() {
        ArrayList<PuBuVO> list = new ArrayList<PuBuVO>();
        for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
            PuBuVO fall = new PuBuVO();
            MagazineVO tmp = (MagazineVO) items.get(itemIndex);
            fall.setArticleid(String.valueOf(tmp.getArticleId()));
            fall.setImg(tmp.getImg());
            fall.setImgH(tmp.getImgH());
            fall.setImgW(tmp.getImgW());
            fall.setTitle(tmp.getArticleTitle());

            list.add(fall);

        }
        // Uses buildWaterfall instead of appending, so the first page is shown fresh.
        SecondActivity.buildWaterfall(loader.owner, list);
        loader.owner.pageIndex++;
    }
}
