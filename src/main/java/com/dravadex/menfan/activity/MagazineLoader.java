/*
 * Reads the cached page file named from magazineId, "_", pageIndex and ".js" off the UI thread,
 * then posts one of three tasks: failed when the file can't be read, empty when it holds no text,
 * and loaded with the parsed items otherwise.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.MagazineListParser;
import com.dravadex.menfan.utils.file.FileReadUtil;
import com.dravadex.menfan.vo.MagazineVO;

import java.util.ArrayList;

final class MagazineLoader extends Thread {

    final SecondActivity owner;

    MagazineLoader(SecondActivity owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        // For example, magazine 12 at page 3 reads "12_3.js" from articleContentDir.
        byte[] bytes = FileReadUtil.readFileBytes(owner.articleContentDir, String.valueOf(owner.magazineId) + "_" + String.valueOf(owner.pageIndex) + ".js");
        String content;
        if (bytes != null) {
            content = new String(bytes);
        } else {
            //显示没有数据了
            owner.handler.post(new MagazineLoadFailedTask(this));
            return;
        }
        if ("".equals(content)) {
            //显示没有数据了
            owner.handler.post(new MagazineEmptyTask(this));
            return;
        }

        final ArrayList<MagazineVO> items = MagazineListParser.parseMagazines(content);
        owner.handler.post(new MagazineLoadedTask(this, items));

    }
}
