/*
 * The contract for one network's ad adapter, which AdapterFactory creates. load prepares the ad
 * and show puts it in the container, and both report through the listener; isReady tells whether a
 * load has finished. The lifecycle hooks do nothing by default, so adapters override only those
 * they need.
 */
package com.prirarel.ad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

public interface IHbAd {

    void show(Activity activity, ViewGroup container, String adCode, JSONObject extras, IHbAdListener listener);

    void load(Activity activity, ViewGroup container, String adCode, JSONObject extras, IHbAdListener listener);

    boolean isReady();

    void setVisibility(boolean visibility);

    default void onStart(Activity activity) {
    }

    default void onResume(Activity activity) {
    }

    default void onPause(Activity activity) {
    }

    default void onStop(Activity activity) {
    }

    default void onRestart(Activity activity) {
    }

    default void onDestroy(Activity activity) {
    }

    default void onNewIntent(Activity activity, Intent intent) {
    }

    default void onConfigurationChanged(Activity activity, Configuration configuration) {
    }

    default void onSaveInstanceState(Activity activity, Bundle outState) {
    }
}
