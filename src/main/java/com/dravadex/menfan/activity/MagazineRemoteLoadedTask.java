/*
 * Runs on the UI thread with a page fetched from the network for paging, appending its entries to
 * the waterfall adapter, advancing pageIndex and ending the loading state.
 */
package com.dravadex.menfan.activity;

import android.view.View;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PuBuVO;

import java.util.ArrayList;

final class MagazineRemoteLoadedTask implements Runnable {

    final MagazineRemoteLoader loader;
    final ArrayList<MagazineVO> items;

    MagazineRemoteLoadedTask(MagazineRemoteLoader loader, ArrayList<MagazineVO> items){
        this.loader = loader;
        this.items = items;
    }


    @Override
    public void run() {
        ArrayList<PuBuVO> list = new ArrayList<PuBuVO>();
        // Copies the article id as text, the image, its height and width, and the title into each
        // entry.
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
        loader.owner.waterfallAdapter.addItems(list);
        // Advanced only here, so an empty or failed fetch asks for the same page on the next
        // scroll.
        loader.owner.pageIndex++;

        //加载完了
        loader.owner.loadingMore = false;
        loader.owner.boutiqueItemView.setVisibility(View.INVISIBLE);
    }
}
