/*
 * Constant string codes named after the six ad formats.
 */
package com.hb.net;

public interface AdTypeCodes {

    String FEED = "100001";
    String BANNER = "100002";
    String SPLASH = "100003";
    String FULL_VIDEO = "100004";
    String INTERSTITIAL = "100005";
    String REWARD_VIDEO = "100006";
}
