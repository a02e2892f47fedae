/*
 * After the permission request, plainly loads the key and drops any extras.
 */
package com.hb.adsdk.core;

public class ShowPermissionCallback extends RequestPermissionWithParamsCallback {

    public ShowPermissionCallback(AdSlot slot, String adKey) {
        super(slot, adKey, null);
    }

    public void onPermissionRequested() {
        this.slot.load(this.adKey);
    }
}
