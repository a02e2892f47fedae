/*
 * Keeps unsent show events in the private preferences file hb_pending_events, one Gson JSON string
 * per event, keyed by the event id as text. add and remove write with apply, which updates the
 * in-memory copy at once and disk later, so a read right after already sees the change. Every
 * value in the file must be such a string, or the cast in getPendingEvents throws.
 */
package com.hb.adsdk.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.hb.adsdk.core.PendingEvent;

public class PendingEventStore {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("hb_pending_events", Context.MODE_PRIVATE);
    }

    public static SparseArray<PendingEvent> getPendingEvents(Context context) {
        SparseArray<PendingEvent> pendingEvents = new SparseArray<>();
        for (Object value : getPrefs(context).getAll().values()) {
            PendingEvent pendingEvent = new Gson().fromJson((String) value, PendingEvent.class);
            // Events are keyed by id, so the SparseArray is ordered by id rather than by time.
            pendingEvents.put(pendingEvent.id, pendingEvent);
        }
        return pendingEvents;
    }

    public static void add(Context context, PendingEvent pendingEvent) {
        getPrefs(context).edit().putString(String.valueOf(pendingEvent.id), new Gson().toJson(pendingEvent)).apply();
    }

    public static void remove(Context context, int id) {
        getPrefs(context).edit().remove(String.valueOf(id)).apply();
    }
}
