package com.dravadex.menfan.activity;

/**
 * Retries binding the banner on the UI thread for each poll.
 */
final class PollTickTask implements Runnable {
    final PollingThread owner;

    PollTickTask(PollingThread owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        // A tick still queued when the banner was bound leaves it as it is.
        if (!owner.owner.pagerReady) {
            owner.owner.bindPager();
        }
    }

}
