/*
 * Pairs an ad response with its agent's entry class name, built in AdServer.requestAd, for example
 * com.prirarel.adapter.stub.StubEntry for Stub.
 */
package com.hb.net.model.ad;

public class LoadResult {

    private AdResponse response;
    private String adEntryClazz;

    public LoadResult(AdResponse response, String adEntryClazz) {
        this.response = response;
        this.adEntryClazz = adEntryClazz;
    }

    public AdResponse getResponse() {
        return this.response;
    }

    public String getAdEntryClazz() {
        return this.adEntryClazz;
    }
}
