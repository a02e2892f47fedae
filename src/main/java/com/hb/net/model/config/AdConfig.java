/*
 * Network settings from the server, read by Gson. agent picks the adapter classes through
 * HbAdEntryMgr.getClassName, params holds a JSON string such as {"color":"red"}, and the fields
 * are copied into each PendingEvent on show.
 */
package com.hb.net.model.config;

public class AdConfig {

    private String agent;
    private String code;
    private String params;
    private String configId;

    public String getAgent() {
        return this.agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParams() {
        return this.params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getConfigId() {
        return this.configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }
}
