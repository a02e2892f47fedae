/*
 * Base class for each network's entry. init stores the context, that agent's part of the init
 * config and the listener, which may be null, then calls onApplicationCreate so subclasses find
 * those fields set. Subclasses must fill sdkPermission, because HbAdEntry.requestPermission
 * iterates it.
 */
package com.prirarel.ad;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public abstract class BaseHbAdEntry {

    public String sdkNm;
    public String sdkVer;
    public String[] sdkPermission;
    protected Context mContext;
    protected JSONObject mInitParams;
    protected IHbInitListener mInitListener;

    public abstract void exit(Activity activity);

    public abstract void onActivityCreate(Activity activity);

    public abstract void onApplicationCreate();

    public void init(Context context, JSONObject initParams, IHbInitListener initListener) {
        this.mContext = context;
        this.mInitParams = initParams;
        this.mInitListener = initListener;
        onApplicationCreate();
    }
}
