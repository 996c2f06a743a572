/*
 * Sends one impression log and keeps a queue of failed log URLs through AdRequest.loadFlogs and
 * saveFlogs. A successful ping is taken as a working connection and triggers a retry of queued
 * entries. A failed ping queues the new URL instead. For the "rsplash" scene it also pings the
 * landing page URL. Exceptions are logged and dropped.
 */
package com.baidu.mobads;

import android.content.Context;

import org.json.JSONArray;

import com.baidu.mobads.util.IoUtils;
import com.baidu.mobads.util.Logger;

class ShowLogSender extends Thread {
    final AdRequest owner;
    final String showLogUrl;
    final Context context;
    final String mediaType;
    final String landingPageUrl;

    ShowLogSender(AdRequest owner, String showLogUrl, Context context, String mediaType, String landingPageUrl) {
        this.owner = owner;
        this.showLogUrl = showLogUrl;
        this.context = context;
        this.mediaType = mediaType;
        this.landingPageUrl = landingPageUrl;
    }

    @Override
    public void run() {
        try {
            boolean found;
            if (!(this.showLogUrl == null || this.showLogUrl.equals(""))) {
                String showUrl = this.owner.buildExtraUrl(this.context, this.showLogUrl, this.mediaType);
                boolean isConnectionAvailable = IoUtils.pingUrl(showUrl);
                String flogs = this.owner.loadFlogs(this.context);
                JSONArray array = new JSONArray(flogs);
                int i;
                if (isConnectionAvailable) {
                    // retry up to five previously failed logs and keep the ones still failing
                    int length = 5 >= array.length() ? array.length() : 5;
                    boolean[] sent = new boolean[length];
                    for (i = 0; i < length; i++) {
                        if (IoUtils.pingUrl(array.getString(i))) {
                            sent[i] = true;
                        }
                    }
                    JSONArray unsent = new JSONArray();
                    i = 0;
                    while (i < array.length()) {
                        if (i >= length || !sent[i]) {
                            unsent.put(array.get(i));
                        }
                        i++;
                    }
                    this.owner.saveFlogs(this.context, unsent.toString());
                } else {
                    // The failed URL is appended only if the identical string isn't already
                    // queued. Since it embeds a per-second timestamp, exact repeats are rare.
                    found = false;
                    i = 0;
                    while (i < array.length()) {
                        if (array.getString(i).equals(showUrl)) {
                            found = true;
                            break;
                        }
                        i++;
                    }
                    if (!found) {
                        array.put(showUrl);
                        this.owner.saveFlogs(this.context, array.toString());
                    }
                }
            }
            // This runs even when no show-log URL was given, and it doesn't depend on the show
            // ping's result.
            if (this.owner.scene != null && this.owner.scene.equals("rsplash") && this.landingPageUrl != null && !this.landingPageUrl.equals("")) {
                IoUtils.pingUrl(this.landingPageUrl);
            }
        } catch (Exception e) {
            Logger.error("send showlog exception: ", e);
        }
    }
}
