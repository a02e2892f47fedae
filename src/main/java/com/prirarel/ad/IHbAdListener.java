/*
 * Ad callbacks, implemented both by apps and by HbAdEventHook, which sits between adapter and app.
 */
package com.prirarel.ad;

public interface IHbAdListener {

    void onAdFailed(HbAdError error);

    void onAdLoaded();

    void onAdShow();
}
