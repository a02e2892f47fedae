// Stand-in for an ad network's SDK entry (agent "Stub"): keeps its activity, asks for one permission.
package com.prirarel.adapter.stub;

import android.app.Activity;

import com.prirarel.ad.BaseHbAdEntry;

public class StubEntry extends BaseHbAdEntry {

    public Activity activity;

    public StubEntry() {
        sdkPermission = new String[]{"android.permission.READ_PHONE_STATE"};
    }

    public void exit(Activity activity) {
        this.activity = null;
    }

    public void onActivityCreate(Activity activity) {
        this.activity = activity;
    }

    public void onApplicationCreate() {
        if (mInitListener != null) {
            mInitListener.onSuccess();
        }
    }
}
