/*
 * Runnable that forwards a cancel notification to the owning DownloadTask's callback.
 */
package com.baidu.mobads;

class CancelCallbackTask implements Runnable {
    final DownloadTask owner;

    CancelCallbackTask(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.callback.onCancel();
    }
}
