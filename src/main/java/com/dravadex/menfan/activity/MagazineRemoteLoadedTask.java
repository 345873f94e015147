package com.dravadex.menfan.activity;

import android.view.View;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PuBuVO;

import java.util.ArrayList;

/**
 * Appends a remote page to the waterfall and ends the loading state.
 */
final class MagazineRemoteLoadedTask implements Runnable {

    final MagazineRemoteLoader loader;
    final ArrayList items;

    MagazineRemoteLoadedTask(MagazineRemoteLoader loader, ArrayList items){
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
        loader.owner.waterfallAdapter.addItems(list);
        // Moves to the next page only after its items are added.
        loader.owner.pageIndex++;

        //加载完了
        loader.owner.loadingMore = false;
        loader.owner.boutiqueItemView.setVisibility(View.INVISIBLE);
    }
}
