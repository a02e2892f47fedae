/*
 * The body Gson writes for POST /ad; the stub server finds the slot by adType plus adKey.
 */
package com.hb.net.model.ad;

import java.util.List;

public class AdRequest {

    private String adType;
    private String adKey;
    private List<String> entries;

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setEntries(List<String> entries) {
        this.entries = entries;
    }
}
