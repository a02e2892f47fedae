/*
 * One show event, kept by PendingEventStore until the server takes it.
 */
package com.hb.adsdk.core;

public class PendingEvent {

    /**
     * The cast keeps only the low 32 bits of nanoTime.
     */
    public int id = (int) System.nanoTime();
    public String adKey;
    public long time = System.currentTimeMillis();
    public String adType;
    public String requestId;
    public String params;
    public String code;
    public String configId;
    public String agent;
}
