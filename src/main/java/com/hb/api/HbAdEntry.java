/*
 * Loads one network entry per agent named in the init config, then passes the activity lifecycle
 * calls and the permission request on to every registered entry in registration order.
 */
package com.hb.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.hb.adsdk.core.HbAdEntryMgr;
import com.prirarel.ad.BaseHbAdEntry;
import com.prirarel.ad.IHbInitListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class HbAdEntry {

    public static void init(Context context, JSONObject config, IHbInitListener listener) {
        for (Iterator<String> agents = config.keys(); agents.hasNext(); ) {
            String agent = agents.next();
            try {
                // Example: agent Stub gives com.prirarel.adapter.stub.StubEntry. If the class
                // cannot be created, the stack trace is printed, the agent is not registered and
                // the loop goes on.
                BaseHbAdEntry entry = (BaseHbAdEntry) Class.forName(HbAdEntryMgr.getClassName(agent, "Entry")).newInstance();
                // The entry is registered before its own init runs, so an entry whose init throws
                // still stays in the map.
                HbAdEntryMgr.entries.put(agent, entry);
                entry.init(context, config.optJSONObject(agent), listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onActivityCreate(Activity activity) {
        for (BaseHbAdEntry entry : HbAdEntryMgr.entries.values()) {
            entry.onActivityCreate(activity);
        }
    }

    public static void exit(Activity activity) {
        for (BaseHbAdEntry entry : HbAdEntryMgr.entries.values()) {
            entry.exit(activity);
        }
    }

    public static void requestPermission(Activity activity, PermissionCallback callback) {
        List<String> permissions = new ArrayList<>();
        for (BaseHbAdEntry entry : HbAdEntryMgr.entries.values()) {
            // Every entry must have sdkPermission set, or this loop throws.
            for (String permission : entry.sdkPermission) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
        }
        if (!permissions.isEmpty()) {
            activity.requestPermissions(permissions.toArray(new String[0]), 1);
        }
        // Called at once, whether or not anything was asked, since requestPermissions does not
        // wait for the user's answer.
        callback.onPermissionRequested();
    }
}
