/*
 * A runnable walkthrough of the SDK. It sets up two slots, inits Umeng and Stub, shows a banner,
 * preloads and shows a reward video, tries an empty key, and prints what the listener and the
 * server got.
 */
package example;

import com.hb.HostApp;
import com.hb.adsdk.core.AdSlot;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;

import org.json.JSONObject;
import org.junit.Test;

public class Example extends HostApp {

    @Test
    public void run() throws Exception {
        this.server.addSlot("Banner", "banner1", "{agent:Stub,params:'{}'}");
        this.server.addSlot("RewardVideo", "reward1", "{agent:Stub,params:'{}'}");
        HbAdEntry.init(this.activity, new JSONObject("{Umeng:{appKey:k,channelId:c},Stub:{}}"), this);
        new AdSlot(this.activity, this.container, this, HbAdType.BANNER).load("banner1");
        // Three results: the two inits and the banner show, as the printed labels list them.
        awaitGot(3);
        AdSlot reward = new AdSlot(this.activity, this.container, this, HbAdType.REWARDVIDEO);
        reward.preload("reward1");
        awaitGot(4);
        reward.load("reward1");
        reward.load("");
        // Two show reports, one for the banner and one for the reward video.
        await(() -> this.server.events.size() == 2);
        System.out.println("listener got (Umeng, Stub, banner, reward video preloaded, shown, empty key): " + this.got + "\nserver got " + this.server.events);
    }
}
