// Stand-in for an ad network's banner ad: load marks it ready, show adds its view to the container.
package com.prirarel.adapter.stub;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.prirarel.ad.IHbAd;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.ad.IHbAdSync;

import java.util.Map;

import org.json.JSONObject;

public class StubBannerAd implements IHbAd, IHbAdSync {

    public JSONObject extras;
    public Map<String, String> params;
    private boolean ready;
    private View view;

    public void load(Activity activity, ViewGroup container, String adCode, JSONObject extras, IHbAdListener listener) {
        this.ready = true;
        listener.onAdLoaded();
    }

    public void show(Activity activity, ViewGroup container, String adCode, JSONObject extras, IHbAdListener listener) {
        this.extras = extras;
        this.view = new View(activity);
        container.addView(this.view);
        listener.onAdShow();
    }

    public void loadAndShow(Activity activity, ViewGroup container, String adCode, JSONObject extras, IHbAdListener listener, Map<String, String> params) {
        this.params = params;
        show(activity, container, adCode, extras, listener);
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setVisibility(boolean visibility) {
        this.view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
