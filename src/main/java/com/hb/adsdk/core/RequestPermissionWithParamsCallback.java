/*
 * Runs once HbAdEntry.requestPermission has asked for missing permissions, then loads the slot's
 * key with the given extras. Subclasses override onPermissionRequested to preload or plainly load
 * instead.
 */
package com.hb.adsdk.core;

import com.hb.api.PermissionCallback;

import java.util.Map;

public class RequestPermissionWithParamsCallback implements PermissionCallback {

    AdSlot slot;
    String adKey;
    private Map<String, String> extras;

    public RequestPermissionWithParamsCallback(AdSlot slot, String adKey, Map<String, String> extras) {
        this.slot = slot;
        this.adKey = adKey;
        this.extras = extras;
    }

    public void onPermissionRequested() {
        this.slot.loadWithParams(this.adKey, this.extras);
    }
}
