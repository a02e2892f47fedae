/*
 * An optional adapter interface with one call that loads and shows and also carries the caller's
 * params map.
 */
package com.prirarel.ad;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

import org.json.JSONObject;

public interface IHbAdSync {

    void loadAndShow(Activity activity, ViewGroup container, String adCode, JSONObject extras, IHbAdListener listener, Map<String, String> params);
}
