/*
 * A load callback in load-and-show mode that carries the caller's params.
 */
package com.hb.adsdk.core;

import java.util.Map;

public class LoadWithParamsCallback extends LoadCallback {

    public LoadWithParamsCallback(AdSlot slot, String adKey, Map<String, String> params) {
        super(slot, adKey, AdSlot.MODE_LOAD_AND_SHOW, params);
    }
}
