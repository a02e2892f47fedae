/*
 * Holds the app_name key, which the tests expect to find in a banner's extras.
 */
package com.hb.adsdk.core;

public class ResourceKeys {

    public static final String APP_NAME = "app_name";
}
