/*
 * Restarts the magazine screen: it shows a waiting view, stops the banner and its autoplay, drops
 * queued handler tasks and both executors, resets the banner items, page and loading state, then
 * creates a new executor and loads again.
 */
package com.dravadex.menfan.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.menfan.R;

final class RefreshClickListener implements View.OnClickListener {

    final SecondActivity owner;

    RefreshClickListener(SecondActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        //禁止刷新按钮
        owner.refreshButton.setEnabled(false);
        //销毁Banner轮播图
        owner.stopPager();
        //停止自动循环
        if (owner.viewPager != null) {
            owner.viewPager.stopAutoPlay();
        }
        View view = owner.inflater.inflate(R.layout.wait_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        owner.listContainer.removeAllViews();
        owner.listContainer.addView(view);

        //取消 message 队列
        owner.removeHandlerTasks();
        //取消 执行队列
        owner.shutdownExecutor();
        //取消轮询队列
        owner.shutdownPollExecutor();

        owner.rollingItems = null;
        // 重新从第一页加载
        owner.pageIndex = 0;
        // Reset here because the queued tasks that would clear it may have been dropped with the
        // handler queue, and a set flag keeps LoadNextRunnable from starting any load.
        owner.loadingMore = false;

        //重新初始化执行队列
        owner.createExecutor();

        //重新load数据
        owner.loadData();
    }

}
