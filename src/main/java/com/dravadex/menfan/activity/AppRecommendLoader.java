/*
 * Loads one page of recommended apps for owner.pageNo on a background thread and passes the
 * outcome to the UI thread through owner.handler: PageLoadTask for a non-empty page,
 * CategoryErrorViewTask for an empty or missing one, and CategoryErrorViewRetryTask when the API
 * throws.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.SoftwarePageApi;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.vo.AppVO;
import com.dravadex.menfan.vo.PageInfo;

import java.util.ArrayList;

public final class AppRecommendLoader extends Thread {

    final AppRecommendActivity owner;

    public AppRecommendLoader(AppRecommendActivity owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            PageInfo<AppVO> page = SoftwarePageApi.fetchSoftwarePage(owner.pageNo);
            if (page != null && page.getList() != null && page.getList().size() > 0) {
                // The list is created only when it is absent, so entries already held in it are
                // not dropped here.
                if (owner.appList == null) {
                    owner.appList = new ArrayList<AppVO>();
                }
                owner.totalCount = page.getTotalCount();
                owner.handler.post(new PageLoadTask(this, page));
            } else {
                owner.handler.post(new CategoryErrorViewTask(this));
            }
        } catch (ApiException e) {
            e.printStackTrace();
            owner.handler.post(new CategoryErrorViewRetryTask(this));
        }
    }
}
