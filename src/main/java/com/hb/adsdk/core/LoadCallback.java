/*
 * Hands a finished ad request back to its AdSlot together with the key, mode and params fixed when
 * the callback was made. Subclasses only choose the mode and params.
 */
package com.hb.adsdk.core;

import com.hb.net.AdServer;
import com.hb.net.model.ad.LoadResult;

import java.util.Map;

public class LoadCallback implements AdServer.Callback<LoadResult> {

    private AdSlot slot;
    private String adKey;
    private int requestMode;
    private Map<String, String> params;

    public LoadCallback(AdSlot slot, String adKey) {
        // The public form uses show mode and no params.
        this(slot, adKey, AdSlot.MODE_SHOW, null);
    }

    LoadCallback(AdSlot slot, String adKey, int requestMode, Map<String, String> params) {
        this.slot = slot;
        this.adKey = adKey;
        this.requestMode = requestMode;
        this.params = params;
    }

    public void onResult(LoadResult result) {
        this.slot.handleLoadResult(result, this.adKey, this.requestMode, this.params);
    }
}
