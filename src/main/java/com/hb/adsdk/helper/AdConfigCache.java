/*
 * Remembers the latest ad response per ad type in a static map that lasts for the process. A later
 * put for the same type replaces it, and getConfig gives null for a type never put.
 */
package com.hb.adsdk.helper;

import com.hb.net.model.ad.AdResponse;
import com.hb.net.model.config.AdConfig;

import java.util.HashMap;
import java.util.Map;

public class AdConfigCache {

    private static Map<String, AdResponse> responses = new HashMap<>();

    public static void put(String adType, AdResponse adResponse) {
        responses.put(adType, adResponse);
    }

    public static AdConfig getConfig(String adType) {
        AdResponse adResponse = responses.get(adType);
        return adResponse == null ? null : adResponse.getConfig();
    }
}
