/*
 * Settles one show report. A null result, which AdServer.run gives when the request fails, keeps
 * the event in PendingEventStore, and any reply removes it by id.
 */
package com.hb.adsdk.core;

import com.hb.adsdk.helper.PendingEventStore;
import com.hb.net.AdServer;

public class ReportEventCallback implements AdServer.Callback<String> {

    private AdSlot slot;
    private PendingEvent pendingEvent;

    public ReportEventCallback(AdSlot slot, PendingEvent pendingEvent) {
        this.slot = slot;
        this.pendingEvent = pendingEvent;
    }

    public void onResult(String result) {
        if (result == null) {
            // Saving the same id again overwrites it, so repeated failures leave one copy.
            PendingEventStore.add(this.slot.activity, this.pendingEvent);
        } else {
            PendingEventStore.remove(this.slot.activity, this.pendingEvent.id);
        }
    }
}
