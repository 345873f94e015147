package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.MagazineListParser;
import com.dravadex.menfan.utils.file.FileReadUtil;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.ArrayList;

/**
 * Reads a cached page named magazineId and pageIndex with .js, for example 12 and 3 give "12_3.js",
 * so that magazine 1's page 23 has a file of its own.
 */
final class CachedMagazineLoader extends Thread {

    final SecondActivity owner;

    CachedMagazineLoader(SecondActivity owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        byte[] bytes = FileReadUtil.readFileBytes(owner.articleContentDir, String.valueOf(owner.magazineId) + "_" + String.valueOf(owner.pageIndex) + ".js");
        String content;
        if (bytes != null) {
            content = new String(bytes);
        } else {
            // A missing file falls back to a full reload.
            owner.reloadContent();
            return;
        }

        //尝试获取总数
        bytes = FileReadUtil.readFileBytes(owner.articleContentDir, String.valueOf(owner.magazineId) + ".log");
        if (bytes != null) {
            String countStr = new String(bytes);
            // A non-numeric .log file throws NumberFormatException and ends this thread.
            owner.loadCount = Integer.parseInt(countStr);
        }

        //如果是空的，也重新load
        if ("".equals(content)) {
            owner.reloadContent();
            return;
        }

        ArrayList<MagazineVO> items = MagazineListParser.parseMagazines(content);
        owner.handler.post(new CachedMagazineConvertTask(this, items));
    }

}
