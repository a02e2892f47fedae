/*
 * A load callback in load-only mode, used for preloading without params.
 */
package com.hb.adsdk.core;

public class PreloadCallback extends LoadCallback {

    public PreloadCallback(AdSlot slot, String adKey) {
        super(slot, adKey, AdSlot.MODE_LOAD, null);
    }
}
