/*
 * Holds the parameters of one ad slot request and does the storage and network work around it.
 * That work is fetching ad JSON and caching it in SharedPreferences under a key built from app id,
 * slot id and ad key, saving image files, extracting rich-media zip packages into the app's files
 * directory, and queueing show logs. Fetching and show logging run on the AdFetchThread and
 * ShowLogSender threads, which call back into this object. popCachedAd later reads the same cache
 * and hands out entries whose local_pic file exists, removing each one as it is returned.
 */
package com.baidu.mobads;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.baidu.mobads.util.IoUtils;
import com.baidu.mobads.util.Logger;
import com.baidu.mobads.util.UrlCodec;

class AdRequest {
    private int adSlots;
    private String adTitle = "";
    private String actionTypes = "LP,DL";
    private String description = "";
    private String iconUrl = "";
    private String adKey = "";
    private int slotId;
    String scene = "";
    private int showCount;
    private int priority;
    private boolean busy = false;
    private int adType;
    private long createTime = System.currentTimeMillis();
    private int requestType = 2;

    /**
     * Derives a local file name from w_picurl and downloads the picture into the files directory
     * unless that file already exists. It then records the absolute path as local_pic on the
     * caller's JSONObject, so a later saveAds stores it. A missing w_picurl throws JSONException.
     * Returns true when the file is present, whether reused or freshly downloaded.
     */
    boolean downloadPicture(Context context, JSONObject info) throws IOException, JSONException {
        boolean downloaded = false;
        String wpicurl = info.getString("w_picurl");
        Logger.log("save w_picurl:", wpicurl);
        int index = wpicurl.lastIndexOf("/");
        String fileName = "";
        // A URL ending in "/img/b.jpg" gives "__sdk_m_b.jpg". With no slash after the first
        // character, the name is a hash of the whole string, plus the text from its last dot when
        // there is one.
        if (index > 0) {
            fileName = "__sdk_m_" + wpicurl.substring(index + 1);
        } else {
            index = wpicurl.lastIndexOf(".");
            fileName = "__sdk_m_" + IoUtils.hashName(wpicurl);
            if (index > 0) {
                fileName = fileName + wpicurl.substring(index);
            }
        }
        String localStr = context.getFilesDir().getPath() + File.separator + fileName;
        Logger.log("save w_picurl. localStr=", localStr);
        // An existing file with this name is reused without any network access.
        if (new File(localStr).exists()) {
            downloaded = true;
        } else {
            downloaded = IoUtils.downloadFile(false, context, new URL(wpicurl), fileName);
        }
        if (downloaded) {
            info.put("local_pic", localStr);
        }
        return downloaded;
    }

    /**
     * Returns filesDir/__sdk_richmedia, or a subdirectory named by hash when hash is non-empty;
     * null and "" both give the base directory.
     */
    public static String getRichMediaDir(Context context, String hash) {
        String path = context.getFilesDir().toString() + File.separator + "__sdk_richmedia";
        if (hash != null && !hash.equals("")) {
            return path + File.separator + hash;
        }
        return path;
    }

    /**
     * outPathString is concatenated directly with entry names, so it must end in a separator.
     * Parent folders are made on demand. Any failure, including an entry that resolves outside the
     * target, is logged and returns false, possibly leaving a partly extracted tree for the caller
     * to remove.
     */
    public static boolean unzip(String zipFileString, String outPathString) {
        try (ZipFile zipFile = new ZipFile(zipFileString)) {
            Enumeration<?> entries = zipFile.entries();
            byte[] buffer = new byte[2048];
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    resolveEntry(outPathString, entry.getName()).mkdirs();
                } else {
                    File file = resolveEntry(outPathString, entry.getName());
                    try (BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry))) {
                        File parentFile = file.getParentFile();
                        if (parentFile != null && !parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file), 2048)) {
                            while (true) {
                                int count = bis.read(buffer, 0, 2048);
                                if (count == -1) {
                                    break;
                                }
                                bos.write(buffer, 0, count);
                            }
                            bos.flush();
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    /**
     * Both paths are canonicalized, so ".." and symlinks are resolved before comparing. Only the
     * base itself or a path under base plus a separator passes, so base "out" rejects a sibling
     * "outX".
     */
    private static File resolveEntry(String outPathString, String entryName) throws IOException {
        File base = new File(outPathString).getCanonicalFile();
        File target = new File(outPathString + entryName).getCanonicalFile();
        if (!target.equals(base) && !target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("zip entry outside target directory: " + entryName);
        }
        return target;
    }

    /**
     * Returns the package's index file path, or "" when the package can't be obtained, extracted
     * or lacks its index. Each package lives in a directory named by the hash of w_picurl. A
     * package.json there marks a finished extraction, so a repeat call for the same URL skips the
     * network.
     */
    public String prepareRichMedia(Context context, JSONObject info) {
        String indexPath = "";
        try {
            String wpicsrc = info.optString("w_picurl", "");
            String fileName = wpicsrc.substring(wpicsrc.lastIndexOf("/") + 1);
            String hashName = IoUtils.hashName(wpicsrc);
            String lpath = "__sdk_richmedia";
            String path = getRichMediaDir(context, hashName);
            boolean fileDownloaded;
            if (new File(path + "/" + "package.json").exists()) {
                fileDownloaded = true;
            } else {
                fileDownloaded = false;
                File libdir = new File(getRichMediaDir(context, ""));
                if (!libdir.exists()) {
                    libdir.mkdirs();
                }
                // Before a new download, the whole rich-media directory, other packages included,
                // is wiped when free ROM is under 50 or stored packages exceed 50 MB. The size is
                // computed as bytes divided by 1024 twice and truncated, so 52,428,800 bytes
                // counts as exactly 50 and is kept.
                long freeRomSize = SdkUtils.getFreeRomSize();
                int rmOccupySize = (int) (computeDirSize(libdir) / 1024 / 1024);
                Logger.log("free_rom size: ", freeRomSize + " M;rm_occupy size:" + rmOccupySize);
                if (freeRomSize < 50) {
                    IoUtils.clearDir(getRichMediaDir(context, ""));
                } else if (rmOccupySize > 50) {
                    IoUtils.clearDir(getRichMediaDir(context, ""));
                }
                // The zip lands in the shared __sdk_richmedia directory under its URL file name
                // and is deleted whether or not extraction worked. A failed extraction also
                // removes the hash directory, so a partial package.json can't pass for a finished
                // package.
                if (IoUtils.downloadFile(false, context, new URL(wpicsrc), lpath + File.separator + fileName)) {
                    String localPath = getRichMediaDir(context, fileName);
                    fileDownloaded = unzip(localPath, path + "/");
                    if (!fileDownloaded) {
                        IoUtils.deletePath(path);
                    }
                    IoUtils.deleteFile(new File(localPath));
                }
            }
            if (fileDownloaded) {
                String packageJson = IoUtils.readFile(path + "/" + "package.json");
                JSONObject jobj = new JSONObject(packageJson);
                // The index name comes from package.json's "index" field, defaulting to
                // index.html; a leading slash is dropped, so "/main.html" resolves inside the hash
                // directory.
                String ipath = jobj.optString("index", "index.html");
                indexPath = path + "/" + (ipath.startsWith("/") ? ipath.substring(1) : ipath);
                if (!new File(indexPath).exists()) {
                    return "";
                }
                Logger.info("index file:" + indexPath);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return indexPath;
    }

    /**
     * Appends URL-encoded device info and an extra2 value, joining parameters with "&" and never
     * "?". extra2 is a fixed prefix, one hex value chosen by media type, a comma and the local
     * time as yyyyMMddHHmmss. The hex value is 2 for image, 16 (printed "10") for rm, 8 for video
     * and 1 for anything else.
     */
    public String buildExtraUrl(Context context, String showlogurl, String mediaType) {
        String extra;
        if (mediaType.equals("image")) {
            extra = String.format("000010000000000%x,%s", 2, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        } else if (mediaType.equals("rm")) {
            extra = String.format("000010000000000%x,%s", 16, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        } else if (mediaType.equals("video")) {
            extra = String.format("000010000000000%x,%s", 8, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        } else {
            extra = String.format("000010000000000%x,%s", 1, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        }
        return showlogurl + "&v=" + UrlCodec.encode(SdkUtils.getDeviceInfo()) + "&er=0&extra2=" + UrlCodec.encode(extra);
    }

    public String loadAds(Context context) {
        // For slot 3 and ad key "k", the key is "<appId>_3_k". Returns "{}" when nothing is
        // stored.
        return context.getSharedPreferences("__SDK_AD_PREF", 0).getString(String.format("%s_%s_%s", SdkUtils.getAppId(context), this.slotId, this.adKey), "{}");
    }

    public String loadFlogs(Context context) {
        // Uses the same key as loadAds but a separate preferences file; returns "[]" when no
        // failed logs are queued.
        return context.getSharedPreferences("__SDK_AD_FLOGS_PREF", 0).getString(String.format("%s_%s_%s", SdkUtils.getAppId(context), this.slotId, this.adKey), "[]");
    }

    /**
     * Recursive byte total under libdir, which also counts each subdirectory's own length. Returns
     * 0 for null, missing or non-directory input.
     */
    public static long computeDirSize(File libdir) {
        long size = 0;
        if (libdir != null && libdir.exists() && libdir.isDirectory()) {
            File[] subFiles = libdir.listFiles();
            for (File f : subFiles) {
                if (f.isFile()) {
                    size += f.length();
                } else if (f.isDirectory()) {
                    size += f.length() + computeDirSize(f);
                }
            }
        }
        return size;
    }

    /**
     * Nothing is deleted until files matched by ResourceFileFilter exceed 31457280 bytes (30 MB).
     * Then files matched by CacheFileFilter are removed in FileAgeComparator order. Errors are
     * logged and never thrown.
     */
    public void validateResVolume(Context context) {
        try {
            Logger.log("AdRequest.validateResVolumn");
            File filesDir = context.getFilesDir();
            File[] resFiles = filesDir.listFiles(new ResourceFileFilter(this));
            long resVolume = 0;
            for (File f : resFiles) {
                resVolume += f.length();
            }
            Logger.log("AdRequest.validateResVolumn", resVolume + "/31457280");
            if (resVolume > 31457280) {
                File[] cachedResFiles = filesDir.listFiles(new CacheFileFilter(this));
                List<File> cached = new ArrayList<File>();
                for (File f2 : cachedResFiles) {
                    cached.add(f2);
                }
                // oldest files are removed first until the volume drops to 10 MB
                Collections.sort(cached, new FileAgeComparator(this));
                // Each deletion subtracts that file's length. With 35 MB in 8 MB files, the total
                // goes 35, 27, 19, 11, 3 and stops. The loop also ends when the cached list runs
                // out, so the total can stay above the floor.
                for (int i = 0; i < cached.size() && resVolume > 10485760; i++) {
                    File file = cached.get(i);
                    Logger.log(file.lastModified() + " " + file.getName() + " " + file.length());
                    resVolume -= file.length();
                    IoUtils.removeFile(false, context, file.getName());
                    Logger.log("AdRequest.validateResVolumn", resVolume + "/10485760");
                }
            }
        } catch (Exception e) {
            Logger.error("validate res exception:", e);
        }
    }

    public void saveAds(Context context, String str) {
        SharedPreferences.Editor editor = context.getSharedPreferences("__SDK_AD_PREF", 0).edit();
        editor.putString(String.format("%s_%s_%s", SdkUtils.getAppId(context), this.slotId, this.adKey), str);
        // commit blocks until the write finishes. Each call replaces the whole stored response.
        editor.commit();
    }

    public void saveFlogs(Context context, String flogs) {
        SharedPreferences.Editor editor = context.getSharedPreferences("__SDK_AD_FLOGS_PREF", 0).edit();
        editor.putString(String.format("%s_%s_%s", SdkUtils.getAppId(context), this.slotId, this.adKey), flogs);
        editor.commit();
    }

    public void fetchAds(Context ctx, boolean preload) {
        // Each call starts a separate thread. Concurrent fetches for one request both write the
        // same cache key, and the last save wins.
        new AdFetchThread(this, ctx, preload).start();
    }

    protected String requestAd(Context context) throws IOException {
        // A blocking GET of the ad endpoint with query parameters built from this request;
        // AdFetchThread parses the body as JSON with an "ad" array.
        return IoUtils.httpGet(context, SdkUtils.buildRequestUrl(context, "http://mobads.baidu.com/cpro/ui/mads.php", this));
    }

    public boolean hasEnoughStorage(Context context) {
        long rom = SdkUtils.getFreeRomSize();
        // Strictly above 50, the same threshold below which prepareRichMedia wipes its cache.
        return rom > 50;
    }

    /**
     * Returns the first "image" entry whose picture is available, as an AdItem. Other types are
     * skipped, a failed download moves on to the next entry, and null means none qualified. A
     * response without "ad" throws JSONException from getJSONArray.
     */
    protected AdItem parseAdResponse(Context context, String response) throws IOException, JSONException {
        JSONArray adlist = new JSONObject(response).getJSONArray("ad");
        if (adlist != null) {
            for (int i = 0; i < adlist.length(); i++) {
                JSONObject adObj = adlist.getJSONObject(i);
                if ("image".equals(adObj.getString("type"))) {
                    if (downloadPicture(context, adObj)) {
                        return AdItem.parse(adObj);
                    }
                    Logger.error("download image failed");
                }
            }
        } else {
            Logger.warn("ad response do not contain adArray");
        }
        return null;
    }

    public void sendShowLog(Context context, String showlogurl, String libLandingPageUrl, String mediaType) {
        new ShowLogSender(this, showlogurl, context, mediaType, libLandingPageUrl).start();
    }

    /**
     * Returns at most one cached ad: the first stored entry whose local_pic file exists. Entries
     * lacking type or local_pic throw inside the inner try and are skipped. Returns null for an
     * empty cache, no usable entry, or any parse error.
     */
    public AdItem popCachedAd(Context context) {
        AdItem ad = null;
        try {
            String adResponse = loadAds(context);
            Logger.log(adResponse);
            if (adResponse != null && !adResponse.equals("") && !adResponse.equals("{}")) {
                JSONObject dataobj = new JSONObject(adResponse);
                JSONArray adarray = dataobj.getJSONArray("ad");
                int index = 0;
                while (true) {
                    if (index >= adarray.length()) {
                        // -1 signals that no entry was usable, which leaves the stored cache
                        // untouched.
                        index = -1;
                        break;
                    }
                    try {
                        JSONObject obj = adarray.getJSONObject(index);
                        obj.getString("type");
                        String localpath = obj.optString("local_pic", null);
                        if (new File(localpath).exists()) {
                            ad = AdItem.parse(obj);
                            break;
                        }
                    } catch (Exception e) {
                        Logger.error("getAds", e);
                    }
                    index++;
                }
                // the returned ad is removed from the cache
                if (index > -1) {
                    // Copies every entry except the chosen one; with four entries and index 1, the
                    // saved array holds entries 0, 2 and 3 in order.
                    JSONArray newarray = new JSONArray();
                    int length = adarray.length();
                    for (int i = 0; i < length; i++) {
                        if (i != index) {
                            newarray.put(adarray.get(i));
                        }
                    }
                    dataobj.put("ad", newarray);
                    saveAds(context, dataobj.toString());
                }
                return ad;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return ad;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setAdType(int type) {
        this.adType = type;
    }

    public int getAdType() {
        return this.adType;
    }

    public void setPriority(int p) {
        this.priority = p;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return this.busy;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return this.scene;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdTitle() {
        return this.adTitle;
    }

    public String getDescription() {
        return this.description;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public int getSlotId() {
        return this.slotId;
    }

    public String getAdKey() {
        return this.adKey;
    }

    public void setAdSlots(int adSlots) {
        this.adSlots = adSlots;
    }

    public int getAdSlots() {
        return this.adSlots;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getShowCount() {
        return this.showCount;
    }

    public void setActionTypes(String actionTypes) {
        this.actionTypes = actionTypes;
    }

    public String getActionTypes() {
        return this.actionTypes;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return this.requestType;
    }
}
