/*
 * Runs one ad placement for an activity. A request is checked first, then sent to the ad server.
 * handleLoadResult records the returned LoadResult per ad key, caches its config by ad type and
 * passes it to showOrLoad, which picks or creates a network adapter and asks it to show, load, or
 * load-and-show. For reward and full-screen video, adapters kept in ads can be reused, so load
 * skips the server request. Lifecycle calls go to the current adapter only when one exists, and
 * appName is static, so every slot shares it.
 */
package com.hb.adsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.hb.adsdk.helper.AdConfigCache;
import com.hb.adsdk.helper.AdapterFactory;
import com.hb.adsdk.helper.PendingEventStore;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hb.net.AdServer;
import com.hb.net.AdTypeCodes;
import com.hb.net.model.ad.AdRequest;
import com.hb.net.model.ad.AdResponse;
import com.hb.net.model.ad.LoadResult;
import com.hb.net.model.config.AdConfig;
import com.hb.net.model.event.AdEvent;
import com.prirarel.Ut;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.ad.IHbAdSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AdSlot {

    /**
     * Action codes that showOrLoad checks; any other value only logs and does nothing.
     */
    static final int MODE_LOAD = 2;
    static final int MODE_LOAD_AND_SHOW = 3;
    static final int MODE_SHOW = 1;
    private static String appName;
    /**
     * Adapter used by the latest showOrLoad; every lifecycle, visibility and readiness call goes
     * to this one object.
     */
    public IHbAd adAdapter;
    /**
     * Cache keys for loaded ads; findLoadedAd matches them by substring against the ad key.
     */
    public Set<String> adKeys = new HashSet<>();
    /**
     * Loaded adapters by cache key; showOrLoad looks up key plus ad code here for the two video
     * types.
     */
    public Map<String, IHbAd> ads = new HashMap<>();
    Activity activity;
    HbAdType adType;
    private ViewGroup container;
    IHbAdListener hbAdListener;
    /**
     * Last LoadResult per ad key, written by handleLoadResult and replayed by load when a cached
     * video adapter is found.
     */
    public Map<String, LoadResult> results = new HashMap<>();

    public AdSlot(Activity activity, ViewGroup container, IHbAdListener hbAdListener, HbAdType adType) {
        this.activity = activity;
        this.container = container;
        this.hbAdListener = hbAdListener;
        this.adType = adType;
    }

    /**
     * Maps each HbAdType to its AdTypeCodes string; any type not listed falls back to a fixed
     * code.
     */
    private String getAdTypeCode(HbAdType hbAdType) {
        switch (hbAdType) {
            case FEED:
                return AdTypeCodes.FEED;
            case BANNER:
                return AdTypeCodes.BANNER;
            case SPLASH:
                return AdTypeCodes.SPLASH;
            case FULLVIDEO:
                return AdTypeCodes.FULL_VIDEO;
            case INTERSTIAL:
                return AdTypeCodes.INTERSTITIAL;
            case REWARDVIDEO:
                return AdTypeCodes.REWARD_VIDEO;
            default:
                return "000000";
        }
    }

    /**
     * The result is stored before showOrLoad runs, so a later load can replay it. The response is
     * cached by ad type because showOrLoad reads its config back from AdConfigCache, not from the
     * response itself. A null result reports error 108.
     */
    final void handleLoadResult(LoadResult loadResult, String adKey, int requestMode, Map<String, String> params) {
        if (loadResult != null) {
            this.results.put(adKey, loadResult);
            AdResponse adResponse = loadResult.getResponse();
            AdConfigCache.put(this.adType.getAdType(), adResponse);
            showOrLoad(adResponse, loadResult.getAdEntryClazz(), adKey, requestMode, params);
        } else if (this.hbAdListener != null) {
            this.hbAdListener.onAdFailed(new HbAdError(108, Ut.deCode("")));
        }
    }

    /**
     * Checks run in order: network, then empty key, then null ad type. Each failure tells the
     * listener and returns false, so callers send no request. An empty key and a null type both
     * give code 105.
     */
    private boolean checkRequest(String key) {
        if (!Ut.isNetConnect(this.activity)) {
            if (this.hbAdListener != null) {
                this.hbAdListener.onAdFailed(new HbAdError(114, Ut.deCode("")));
            }
            return false;
        } else if (Ut.isStringEmpty(key)) {
            if (this.hbAdListener != null) {
                this.hbAdListener.onAdFailed(new HbAdError(105, Ut.deCode("")));
            }
            return false;
        } else if (this.adType != null) {
            return true;
        } else {
            if (this.hbAdListener != null) {
                this.hbAdListener.onAdFailed(new HbAdError(105, Ut.deCode("")));
            }
            return false;
        }
    }

    /**
     * Needs a non-null adType, which checkRequest guarantees for every caller here.
     */
    private AdRequest buildAdRequest(String key) {
        AdRequest adRequest = new AdRequest();
        adRequest.setAdType(this.adType.getAdType());
        adRequest.setAdKey(key);
        adRequest.setEntries(HbAdEntryMgr.getEntries());
        return adRequest;
    }

    /**
     * Copies adKeys into a list and returns the first entry that contains the key and has a
     * non-null ad. Key "k1" matches "k1c9" and also "xk1y". Since adKeys is a HashSet, which match
     * wins among several is not fixed.
     */
    private IHbAd findLoadedAd(String key) {
        List<String> adCacheKeys = new ArrayList<>(this.adKeys);
        int size = adCacheKeys.size();
        for (int i = 0; i < size; i++) {
            if (adCacheKeys.get(i).contains(key) && this.ads.get(adCacheKeys.get(i)) != null) {
                return this.ads.get(adCacheKeys.get(i));
            }
        }
        return null;
    }

    // Re-sends the stored show events to the server.
    private void reportCachedEvents() {
        SparseArray<PendingEvent> pendingEvents = PendingEventStore.getPendingEvents(this.activity);
        if (pendingEvents != null) {
            int size = pendingEvents.size();
            for (int i = 0; i < size; i++) {
                // valueAt walks the entries in ascending key order, and each one is reported on
                // its own.
                reportEvent(pendingEvents.valueAt(i));
            }
        }
    }

    /**
     * Rebuilds a show event from the stored fields. The time is sent as a string, and the config
     * carries params, code, id and agent. The pending event goes to the callback with the slot.
     */
    final void reportEvent(PendingEvent pendingEvent) {
        AdEvent adEvent = new AdEvent();
        adEvent.setAdKey(pendingEvent.adKey);
        adEvent.setTime(String.valueOf(pendingEvent.time));
        adEvent.setEventType(AdEventType.ON_AD_SHOW.getValue());
        adEvent.setAdType(pendingEvent.adType);
        adEvent.setRequestId(pendingEvent.requestId);
        AdConfig config = new AdConfig();
        config.setParams(pendingEvent.params);
        config.setCode(pendingEvent.code);
        config.setConfigId(pendingEvent.configId);
        config.setAgent(pendingEvent.agent);
        adEvent.setConfig(config);
        AdServer.reportEvent(this.activity, adEvent, new ReportEventCallback(this, pendingEvent));
    }

    /**
     * Tries Class.forName; any exception, including ClassNotFoundException, gives false.
     */
    final boolean isSdkPresent() {
        try {
            Class.forName("");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Like the other lifecycle methods, this forwards with the slot's activity and does nothing
     * before any adapter is set.
     */
    public void onNewIntent(Intent intent) {
        if (this.adAdapter != null) {
            this.adAdapter.onNewIntent(this.activity, intent);
        }
    }

    public void onConfigChanged(Configuration configuration) {
        if (this.adAdapter != null) {
            this.adAdapter.onConfigurationChanged(this.activity, configuration);
        }
    }

    public void onSaveState(Bundle outState) {
        if (this.adAdapter != null) {
            this.adAdapter.onSaveInstanceState(this.activity, outState);
        }
    }

    /**
     * Called from handleLoadResult and usable directly. Every failure path reports through the
     * listener instead of throwing.
     */
    public void showOrLoad(AdResponse adResponse, String hbAdEntryClazz, String key, int action, Map<String, String> extra) {
        try {
            // A null response fails with 109, with the entry class name appended to the message.
            if (adResponse == null) {
                if (this.hbAdListener != null) {
                    this.hbAdListener.onAdFailed(new HbAdError(109, Ut.deCode("") + hbAdEntryClazz));
                }
                return;
            }
            // The config comes from the per-type cache that handleLoadResult filled. The response
            // itself is only handed to the event hook.
            AdConfig config = AdConfigCache.getConfig(this.adType.getAdType());
            // A missing config or empty agent fails with 109. If the agent has no available entry,
            // the result is 102 further down.
            if (config == null || Ut.isStringEmpty(config.getAgent())) {
                if (this.hbAdListener != null) {
                    this.hbAdListener.onAdFailed(new HbAdError(109, Ut.deCode("") + hbAdEntryClazz));
                }
            } else if (HbAdEntryMgr.isEntryAvailable(config.getAgent())) {
                String adagent = config.getAgent();
                String adcode = config.getCode();
                JSONObject adExtras = new JSONObject();
                // Video types look up a preloaded adapter under key plus code: key "k1" and code
                // "c9" look up "k1c9". A miss sets adAdapter to null, which forces a new one
                // below.
                if (this.adType == HbAdType.REWARDVIDEO || this.adType == HbAdType.FULLVIDEO) {
                    this.adAdapter = this.ads.get(key + adcode);
                }
                // The adapter is kept only if its class name matches the factory's class for this
                // agent and type. Otherwise a new adapter replaces the field, and the old one is
                // not destroyed here.
                if (this.adAdapter == null || !this.adAdapter.getClass().getName().equals(AdapterFactory.getClassName(adagent, this.adType))) {
                    this.adAdapter = AdapterFactory.create(this.activity, adagent, this.adType);
                }
                // If params fail to parse, adExtras stays the empty object created above.
                try {
                    adExtras = new JSONObject(config.getParams());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The app name is added only when one can be found.
                String value = getAppName();
                if (!Ut.isStringEmpty(value)) {
                    adExtras.put(ResourceKeys.APP_NAME, value);
                }
                // The hook gets the slot, action, extra map and code, so later ad callbacks can be
                // tied to this request.
                HbAdEventHook eventHook = new HbAdEventHook(this.activity, this.adType, key, adResponse, this.hbAdListener, this, action, extra, adcode);
                if (action == MODE_SHOW) {
                    Ut.logI(Ut.deCode("") + adagent + Ut.deCode("") + this.adType.getAdType() + Ut.deCode("") + adcode);
                    this.adAdapter.show(this.activity, this.container, adcode, adExtras, eventHook);
                } else if (action == MODE_LOAD) {
                    Ut.logI(Ut.deCode("") + adagent + Ut.deCode("") + this.adType.getAdType() + Ut.deCode("") + adcode);
                    this.adAdapter.load(this.activity, this.container, adcode, adExtras, eventHook);
                } else if (action == MODE_LOAD_AND_SHOW) {
                    Ut.logI("");
                    // Load-and-show needs an adapter that implements IHbAdSync; any other adapter
                    // fails with 109.
                    if (this.adAdapter instanceof IHbAdSync) {
                        Ut.logI(adagent + Ut.deCode("") + this.adType.getAdType() + Ut.deCode("") + adcode);
                        ((IHbAdSync) this.adAdapter).loadAndShow(this.activity, this.container, adcode, adExtras, eventHook, extra);
                    } else {
                        this.hbAdListener.onAdFailed(new HbAdError(109, Ut.deCode("")));
                    }
                } else {
                    // An unknown action code is logged and ignored.
                    Ut.logI("");
                }
            } else if (this.hbAdListener != null) {
                // The agent name starts the 102 message.
                this.hbAdListener.onAdFailed(new HbAdError(102, config.getAgent() + Ut.deCode("")));
            }
        } catch (Exception e) {
            // Any exception in this flow, including from the adapter call, becomes a 109 failure
            // with the exception message.
            e.printStackTrace();
            if (this.hbAdListener != null) {
                this.hbAdListener.onAdFailed(new HbAdError(109, Ut.deCode("") + e.getMessage()));
            }
        }
    }

    /**
     * Each permission variant passes the slot and its own arguments to a matching callback.
     */
    public void requestPermission(String hbAdEntryClazz) {
        HbAdEntry.requestPermission(this.activity, new RequestPermissionCallback(this, hbAdEntryClazz));
    }

    public void requestPermissionWithParams(String hbAdEntryClazz, Map<String, String> extras) {
        HbAdEntry.requestPermission(this.activity, new RequestPermissionWithParamsCallback(this, hbAdEntryClazz, extras));
    }

    /**
     * Adapter exceptions are printed and swallowed.
     */
    public void setVisibility(boolean visibility) {
        if (this.adAdapter != null) {
            try {
                this.adAdapter.setVisibility(visibility);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * With no adapter yet, this is always false.
     */
    public boolean isReady() {
        if (this.adAdapter != null) {
            return this.adAdapter.isReady();
        }
        return false;
    }

    public void onDestroy() {
        if (this.adAdapter != null) {
            this.adAdapter.onDestroy(this.activity);
        }
    }

    /**
     * Sends cached show events first. For video types, a loaded adapter found by findLoadedAd
     * replays the stored result in MODE_SHOW with no server request; if no result was stored,
     * handleLoadResult reports 108.
     */
    public void load(String adKey) {
        if (checkRequest(adKey)) {
            reportCachedEvents();
            if (this.adType == HbAdType.REWARDVIDEO || this.adType == HbAdType.FULLVIDEO) {
                this.adAdapter = findLoadedAd(adKey);
                if (this.adAdapter != null) {
                    handleLoadResult(this.results.get(adKey), adKey, MODE_SHOW, null);
                    return;
                }
            }
            AdServer.requestAd(this.activity, buildAdRequest(adKey), new LoadCallback(this, adKey));
        }
    }

    /**
     * Unlike load, this sends no pending events and never reuses a cached video adapter.
     */
    public void loadWithParams(String adKey, Map<String, String> params) {
        if (checkRequest(adKey)) {
            AdServer.requestAd(this.activity, buildAdRequest(adKey), new LoadWithParamsCallback(this, adKey, params));
        }
    }

    public void onStop() {
        if (this.adAdapter != null) {
            this.adAdapter.onStop(this.activity);
        }
    }

    /**
     * Shows after the permission request, through ShowPermissionCallback with the ad key.
     */
    public void requestPermissionForShow(String adKey) {
        HbAdEntry.requestPermission(this.activity, new ShowPermissionCallback(this, adKey));
    }

    public void onPause() {
        if (this.adAdapter != null) {
            this.adAdapter.onPause(this.activity);
        }
    }

    /**
     * Always sends a server request, skipping the video cache and pending events.
     */
    public void preload(String key) {
        if (checkRequest(key)) {
            AdServer.requestAd(this.activity, buildAdRequest(key), new PreloadCallback(this, key));
        }
    }

    public void onResume() {
        if (this.adAdapter != null) {
            this.adAdapter.onResume(this.activity);
        }
    }

    /**
     * Empty names are ignored, so a set name cannot be cleared. It is static, so every slot sees
     * the change.
     */
    public void setAppName(String appName) {
        if (!Ut.isStringEmpty(appName)) {
            AdSlot.appName = appName;
        }
    }

    public void onRestart() {
        if (this.adAdapter != null) {
            this.adAdapter.onRestart(this.activity);
        }
    }

    public void onStart() {
        if (this.adAdapter != null) {
            this.adAdapter.onStart(this.activity);
        }
    }

    /**
     * A set static name wins. Otherwise the name is read from the string resource found under
     * ResourceKeys.APP_NAME. A failed lookup logs and returns null.
     */
    public String getAppName() {
        String name = null;
        if (Ut.isStringEmpty(appName)) {
            try {
                name = this.activity.getResources().getString(Ut.getResourceId(this.activity, ResourceKeys.APP_NAME, Ut.deCode("")));
            } catch (Exception e) {
                Ut.logE("");
            }
        } else {
            name = appName;
        }
        return name;
    }

    /**
     * Uses the app name as a class name and loads it with the activity's class loader. Gives null
     * when no name is found.
     */
    public Class<?> getAppClass() {
        String className = getAppName();
        if (!Ut.isStringEmpty(className)) {
            return Ut.getCls(this.activity.getClassLoader(), className);
        }
        return null;
    }
}
