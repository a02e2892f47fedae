/*
 * The body Gson writes for POST /event, one event per post. It has setters only because Gson reads
 * the fields directly, and config is sent as a nested object, which the test reads config.agent
 * from.
 */
package com.hb.net.model.event;

import com.hb.net.model.config.AdConfig;

public class AdEvent {

    private String adKey;
    private String time;
    private String eventType;
    private String adType;
    private String requestId;
    private AdConfig config;

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }
}
