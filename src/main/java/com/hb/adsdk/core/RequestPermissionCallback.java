/*
 * After the permission request, preloads the key without params instead of the parent's load with
 * extras.
 */
package com.hb.adsdk.core;

public class RequestPermissionCallback extends RequestPermissionWithParamsCallback {

    public RequestPermissionCallback(AdSlot slot, String adKey) {
        super(slot, adKey, null);
    }

    public void onPermissionRequested() {
        this.slot.preload(this.adKey);
    }
}
