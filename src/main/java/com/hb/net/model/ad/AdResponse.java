/*
 * The reply to POST /ad, filled by Gson: a request id and the network config.
 */
package com.hb.net.model.ad;

import com.hb.net.model.config.AdConfig;

public class AdResponse {

    private String requestId;
    private AdConfig config;

    public String getRequestId() {
        return this.requestId;
    }

    public AdConfig getConfig() {
        return this.config;
    }
}
