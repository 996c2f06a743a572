/*
 * Background worker that refreshes one AdRequest's ad cache. It trims stored resources, fetches
 * the ad JSON and caches it. When preloading, it also prepares the first ad's media and saves the
 * response again with the local path added. Every failure is logged and swallowed, so the thread
 * never reports an error to whoever started it.
 */
package com.baidu.mobads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import com.baidu.mobads.util.IoUtils;
import com.baidu.mobads.util.Logger;

class AdFetchThread extends Thread {
    final AdRequest owner;
    final Context context;
    final boolean preload;

    AdFetchThread(AdRequest owner, Context context, boolean preload) {
        this.owner = owner;
        this.context = context;
        this.preload = preload;
    }

    @Override
    public void run() {
        super.run();
        try {
            this.owner.validateResVolume(this.context);
            String jsonStr = this.owner.requestAd(this.context);
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray ad = jsonObject.getJSONArray("ad");
            // An empty "ad" array leaves the previous cache in place; a missing one throws and
            // ends the whole run.
            if (ad.length() > 0) {
                this.owner.saveAds(this.context, jsonStr);
            }
            if (this.preload) {
                boolean newLoaded = false;
                // The i < 1 bound limits preparation to the first ad, however many arrive.
                for (int i = 0; i < ad.length() && i < 1; i++) {
                    try {
                        JSONObject info = ad.getJSONObject(i);
                        boolean prepared = false;
                        String type = info.getString("type");
                        if (type.equals("image")) {
                            prepared = this.owner.downloadPicture(this.context, info);
                        } else if (type.equals("rm")) {
                            String path = this.owner.prepareRichMedia(this.context, info);
                            if (!(path == null || path.equals(""))) {
                                // This is written into the same JSONObject the array holds, so the
                                // later jsonObject.toString includes it; downloadPicture sets
                                // local_pic the same way.
                                info.put("local_pic", path);
                                prepared = true;
                            }
                        }
                        if (prepared) {
                            try {
                                String cachedUrl = info.optString("cachedurl", "");
                                String mediaType = info.optString("type", "text");
                                String cachedExtraUrl = this.owner.buildExtraUrl(this.context, cachedUrl, mediaType);
                                if (!cachedExtraUrl.equals("")) {
                                    IoUtils.pingUrl(cachedExtraUrl);
                                }
                                String winurl = info.optString("winurl", "");
                                if (!winurl.equals("")) {
                                    IoUtils.pingUrl(winurl);
                                }
                                newLoaded = true;
                            } catch (Exception e) {
                                // newLoaded is still set when the pings fail, because the media is
                                // ready and local_pic must be persisted.
                                newLoaded = true;
                                Logger.error("getAds", e);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("getAds", e);
                    }
                }
                if (newLoaded) {
                    // This second save overwrites the first with local_pic added, which
                    // popCachedAd needs before it treats the entry as usable.
                    this.owner.saveAds(this.context, jsonObject.toString());
                }
            }
        } catch (Exception e) {
            Logger.error("getAds", e);
        }
    }
}
