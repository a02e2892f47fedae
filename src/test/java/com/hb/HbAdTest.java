/*
 * Robolectric tests that drive AdSlot against the local StubAdServer and the Stub entry and
 * adapters. They check the listener strings in got, the server's requests and the pending event
 * store.
 */
package com.hb;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;

import com.hb.adsdk.core.AdSlot;
import com.hb.adsdk.core.HbAdEntryMgr;
import com.hb.adsdk.helper.PendingEventStore;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.prirarel.adapter.stub.StubBannerAd;
import com.prirarel.adapter.stub.StubEntry;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class HbAdTest extends HostApp {

    @Before
    public void setUp() throws Exception {
        // Configs are keyed by type plus key, so Banner and b1 become the key Bannerb1, which the
        // /ad handler reads.
        this.server.addSlot("Banner", "b1", "{agent:Stub,params:'{\"color\":\"red\"}'}");
        this.server.addSlot("RewardVideo", "r1", "{agent:Stub}");
        this.server.addSlot("Banner", "b2", "{agent:Nope}");
        this.server.addSlot("Splash", "s1", "{agent:Stub}");
        // This runs after HostApp's @Before, because JUnit runs superclass @Before methods first,
        // so server is already set.
        HbAdEntry.init(this.activity, new JSONObject("{Stub:{}}"), null);
    }

    private AdSlot slot(HbAdType adType) {
        return new AdSlot(this.activity, this.container, this, adType);
    }

    @Test
    public void initCreatesTheNamedEntriesAndHandsOnActivityCalls() throws Exception {
        // Nope's entry class cannot be created, so init prints the error and skips it without
        // calling the listener.
        HbAdEntry.init(this.activity, new JSONObject("{Umeng:{appKey:k,channelId:c},Stub:{},Nope:{}}"), this);
        // Umeng again, without appKey; the put replaces the earlier Umeng entry in the static map.
        HbAdEntry.init(this.activity, new JSONObject("{Umeng:{channelId:c}}"), this);
        assertEquals(asList("success", "success", "fail 111"), this.got);
        assertFalse(HbAdEntryMgr.isEntryAvailable("Nope"));
        StubEntry stub = (StubEntry) HbAdEntryMgr.entries.get("Stub");
        HbAdEntry.onActivityCreate(this.activity);
        assertSame(this.activity, stub.activity);
        HbAdEntry.exit(this.activity);
        assertNull(stub.activity);
    }

    @Test
    public void loadShowsTheBannerAndReportsTheShowOnceTheServerTakesIt() throws Exception {
        AdSlot slot = slot(HbAdType.BANNER);
        slot.setAppName("My App");
        this.server.failEvents = true;
        // failEvents makes /event answer 404, so AdServer passes null to ReportEventCallback,
        // which stores the show.
        slot.load("b1");
        await(() -> PendingEventStore.getPendingEvents(this.activity).size() == 1);
        assertEquals(asList("show"), this.got);
        // color comes from b1's params string and app_name from setAppName.
        assertEquals("{\"color\":\"red\",\"app_name\":\"My App\"}", ((StubBannerAd) slot.adAdapter).extras.toString());
        slot.setVisibility(false);
        assertEquals(View.GONE, this.container.getChildAt(0).getVisibility());
        this.server.failEvents = false;
        slot.load("b1");
        // The store only empties once a report gets a non-null answer, which removes the stored
        // id.
        await(() -> this.server.events.size() == 2 && PendingEventStore.getPendingEvents(this.activity).size() == 0);
        assertEquals("Stub", this.server.events.get(0).getJSONObject("config").get("agent"));
    }

    @Test
    public void preloadedRewardVideoShowsWithoutAskingAgain() {
        AdSlot slot = slot(HbAdType.REWARDVIDEO);
        // In load-only mode, HbAdEventHook files the adapter under r1 plus its code.
        slot.preload("r1");
        awaitGot(1);
        assertTrue(slot.isReady());
        slot.load("r1");
        assertEquals(asList("loaded", "show"), this.got);
        // Only one /ad call in total, so the show used the preloaded adapter.
        assertEquals(1, this.server.adRequests);
    }

    @Test
    public void errorsReachTheListener() {
        // Six failing requests: an empty key, a null type, a key with no config (the server
        // answers 404), agent Nope, Splash with adapter name
        // com.prirarel.adapter.stub.StubSplashAd, and no network.
        slot(HbAdType.BANNER).load("");
        slot(null).load("b1");
        slot(HbAdType.BANNER).load("unknown");
        slot(HbAdType.BANNER).load("b2");
        slot(HbAdType.SPLASH).load("s1");
        shadowOf((ConnectivityManager) this.activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        slot(HbAdType.BANNER).load("b1");
        awaitGot(6);
        // Failures arrive in any order from threads and the main looper, so they are sorted before
        // comparing.
        this.got.sort(null);
        assertEquals(asList("failed 102", "failed 105", "failed 105", "failed 108", "failed 109", "failed 114"), this.got);
    }

    @Test
    public void requestPermissionWithParamsAsksThenLoadsWithParams() {
        AdSlot slot = slot(HbAdType.BANNER);
        slot.requestPermissionWithParams("b1", Collections.singletonMap("level", "3"));
        assertArrayEquals(new String[]{"android.permission.READ_PHONE_STATE"}, shadowOf(this.activity).getLastRequestedPermission().requestedPermissions);
        awaitGot(1);
        // The level map reached StubBannerAd through loadAndShow.
        assertEquals("3", ((StubBannerAd) slot.adAdapter).params.get("level"));
    }
}
