/*
 * Pairs each ad event with a string name; only the show event exists.
 */
package com.hb.adsdk.core;

public enum AdEventType {
    ON_AD_SHOW("onAdShow");

    private String value;

    AdEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
