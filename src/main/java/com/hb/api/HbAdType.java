/*
 * Ad formats; each string forms part of an adapter class name, so BANNER with agent Stub gives
 * StubBannerAd.
 */
package com.hb.api;

public enum HbAdType {
    FEED("Feed"),
    BANNER("Banner"),
    SPLASH("Splash"),
    FULLVIDEO("FullVideo"),
    INTERSTIAL("Interstitial"),
    REWARDVIDEO("RewardVideo");

    private String adType;

    HbAdType(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return this.adType;
    }
}
