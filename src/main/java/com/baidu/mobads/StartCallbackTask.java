/*
 * Runnable that calls onStart on the owning DownloadTask's callback and does nothing else.
 */
package com.baidu.mobads;

class StartCallbackTask implements Runnable {
    final DownloadTask owner;

    StartCallbackTask(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.callback.onStart();
    }
}
