/*
 * Creates a network's ad adapter by reflection from the agent and ad type.
 */
package com.hb.adsdk.helper;

import android.content.Context;

import com.hb.adsdk.core.HbAdEntryMgr;
import com.hb.api.HbAdType;
import com.prirarel.ad.IHbAd;

public class AdapterFactory {

    public static String getClassName(String agent, HbAdType adType) {
        // Example: Stub with BANNER gives com.prirarel.adapter.stub.StubBannerAd.
        return HbAdEntryMgr.getClassName(agent, adType.getAdType() + "Ad");
    }

    public static IHbAd create(Context context, String agent, HbAdType adType) throws Exception {
        // The class needs a public no-arg constructor, and any reflection failure is thrown to the
        // caller.
        return (IHbAd) Class.forName(getClassName(agent, adType)).newInstance();
    }
}
