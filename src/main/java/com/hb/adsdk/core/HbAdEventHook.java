/*
 * Stands between a network adapter and the slot's own listener, and passes every adapter callback
 * on to slot.hbAdListener when one is set. A load in load-only mode first records the loaded
 * adapter in the slot. A show first builds a PendingEvent from this request's response and config
 * and hands it to slot.reportEvent.
 */
package com.hb.adsdk.core;

import android.app.Activity;

import com.hb.api.HbAdType;
import com.hb.net.model.ad.AdResponse;
import com.hb.net.model.config.AdConfig;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;

import java.util.Map;

public class HbAdEventHook implements IHbAdListener {

    private String key;
    private AdResponse adResponse;
    private AdSlot slot;
    private int action;
    private String adcode;

    public HbAdEventHook(Activity activity, HbAdType adType, String key, AdResponse adResponse, IHbAdListener listener, AdSlot slot, int action, Map<String, String> extra, String adcode) {
        this.key = key;
        this.adResponse = adResponse;
        this.slot = slot;
        this.action = action;
        this.adcode = adcode;
    }

    public void onAdFailed(HbAdError error) {
        if (this.slot.hbAdListener != null) {
            this.slot.hbAdListener.onAdFailed(error);
        }
    }

    public void onAdLoaded() {
        if (this.action == AdSlot.MODE_LOAD) {
            // Only load-only mode, which PreloadCallback uses, files the slot's current adapter
            // under key plus code in both ads and adKeys; for example, r1 with code c becomes r1c.
            this.slot.ads.put(this.key + this.adcode, this.slot.adAdapter);
            this.slot.adKeys.add(this.key + this.adcode);
        }
        if (this.slot.hbAdListener != null) {
            this.slot.hbAdListener.onAdLoaded();
        }
    }

    public void onAdShow() {
        // The response must carry a config, or this throws before the listener is told of the
        // show.
        AdConfig config = this.adResponse.getConfig();
        PendingEvent pendingEvent = new PendingEvent();
        pendingEvent.adKey = this.key;
        pendingEvent.adType = this.slot.adType.getAdType();
        pendingEvent.requestId = this.adResponse.getRequestId();
        pendingEvent.params = config.getParams();
        pendingEvent.code = config.getCode();
        pendingEvent.configId = config.getConfigId();
        pendingEvent.agent = config.getAgent();
        // The event is handed over for reporting before the listener hears of the show.
        this.slot.reportEvent(pendingEvent);
        if (this.slot.hbAdListener != null) {
            this.slot.hbAdListener.onAdShow();
        }
    }
}
