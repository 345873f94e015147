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
        owner.owner.bindPager();
    }

}
