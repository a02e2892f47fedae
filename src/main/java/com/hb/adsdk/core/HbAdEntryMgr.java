/*
 * Keeps a static, insertion-ordered map from agent name to that network's entry, filled by
 * HbAdEntry.init; putting an agent again keeps its first position. It also builds adapter class
 * names from an agent.
 */
package com.hb.adsdk.core;

import com.prirarel.ad.BaseHbAdEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HbAdEntryMgr {

    public static Map<String, BaseHbAdEntry> entries = new LinkedHashMap<>();

    /**
     * Example: Stub with Entry gives com.prirarel.adapter.stub.StubEntry.
     */
    public static String getClassName(String agent, String suffix) {
        return "com.prirarel.adapter." + agent.toLowerCase() + "." + agent + suffix;
    }

    public static List<String> getEntries() {
        return new ArrayList<>(entries.keySet());
    }

    public static boolean isEntryAvailable(String agent) {
        return entries.containsKey(agent);
    }
}
