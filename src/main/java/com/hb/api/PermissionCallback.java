/*
 * Called by HbAdEntry.requestPermission once it has asked for any missing permissions.
 */
package com.hb.api;

public interface PermissionCallback {

    void onPermissionRequested();
}
