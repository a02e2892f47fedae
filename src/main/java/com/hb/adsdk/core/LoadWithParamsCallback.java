package com.hb.adsdk.core;

import java.util.Map;

public class LoadWithParamsCallback extends LoadCallback {

    public LoadWithParamsCallback(AdSlot slot, String adKey, Map<String, String> params) {
        super(slot, adKey, 3, params);
    }
}
