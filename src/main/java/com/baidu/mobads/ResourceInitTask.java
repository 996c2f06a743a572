/*
 * Runnable that calls IoUtils.initDirs and then ResourceManager.init, in that order, for the
 * context it was built with.
 */
package com.baidu.mobads;

import android.content.Context;

import com.baidu.mobads.util.IoUtils;

final class ResourceInitTask implements Runnable {
    final Context context;

    ResourceInitTask(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void run() {
        IoUtils.initDirs(this.context);
        ResourceManager.init(this.context);
    }
}
