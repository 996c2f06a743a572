/*
 * Runnable that sets the owning DownloadTask's status to "end", then calls its callback's onEnd.
 */
package com.baidu.mobads;

class EndCallbackTask implements Runnable {
    final DownloadTask owner;

    EndCallbackTask(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.status = "end";
        this.owner.callback.onEnd();
    }
}
