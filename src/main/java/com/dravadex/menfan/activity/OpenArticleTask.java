/*
 * Opens the article screen for one waterfall entry, passing the magazine id as "categoryid" and
 * the article id as "articleid".
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.menfan.vo.MagArticleActivity;
import com.dravadex.menfan.vo.PuBuVO;

final class OpenArticleTask implements Runnable {

    final SecondActivity activity;
    final PuBuVO article;

    OpenArticleTask(SecondActivity activity, PuBuVO article){
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MagArticleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("categoryid", activity.magazineId);
        // Joining with "" stores the id as text, and a null id becomes the text "null".
        bundle.putString("articleid", ""+article.getArticleid());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
