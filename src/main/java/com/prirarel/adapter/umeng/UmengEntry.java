/*
 * Fits Umeng analytics into the BaseHbAdEntry contract. onApplicationCreate checks that
 * UMConfigure can be loaded, then gets appKey and channelId from init params or manifest
 * meta-data. It turns on logging if the debug flag matches, starts Umeng and tells mInitListener
 * of success or failure. It reads mContext and mInitParams without null checks, so both must be
 * set before it runs. exit tells Umeng the process is ending.
 */
package com.prirarel.adapter.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.prirarel.Ut;
import com.prirarel.ad.BaseHbAdEntry;
import com.prirarel.ad.HbAdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengEntry extends BaseHbAdEntry {

    public UmengEntry() {
        //SDK名称
        sdkNm = UmengConstants.SDK_NAME;
        //SDK版本
        sdkVer = UmengConstants.SDK_VERSION;
        //初始化所需的必要权限列表
        sdkPermission = UmengConstants.EMPTY_ARRAY;
    }

    @Override
    public void exit(Activity activity) {
        MobclickAgent.onKillProcess(activity);
    }

    /**
     * Returns the value as a string by concatenation, so integer meta-data 123 becomes "123".
     * Gives null for a null key, an absent value, or any lookup error, such as missing meta-data,
     * which is caught.
     */
    public String getAppMetaData(Context context, String key) {
        if (key == null) {
            return null;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object obj = applicationInfo.metaData.get(key);
            if (obj != null) {
                return UmengConstants.EMPTY_STRING + obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void onApplicationCreate() {
        // A class that cannot be loaded fails with 112 before any UMConfigure call is made.
        Class<?> sdkApi = Ut.getCls(mContext.getClassLoader(), UmengConstants.UMCONFIG_CLASS_NAME);
        if (sdkApi == null) {
            if (mInitListener != null) {
                mInitListener.onFail(new HbAdError(112, ""));
            }
            return;
        }
        // Init params take priority, and manifest meta-data is the fallback. If both are empty,
        // the result is 111.
        String appKey = mInitParams.optString(UmengConstants.KEY_APP_KEY);
        if (Ut.isStringEmpty(appKey)) {
            appKey = getAppMetaData(mContext, "UMENG_APPKEY");
        }
        if (Ut.isStringEmpty(appKey)) {
            if (mInitListener != null) {
                mInitListener.onFail(new HbAdError(111, "appKey is null!!"));
            }
            return;
        }
        String channelId = mInitParams.optString(UmengConstants.KEY_CHANNEL_ID);
        if (Ut.isStringEmpty(channelId)) {
            channelId = getAppMetaData(mContext, "UMENG_CHANNEL");
        }
        if (Ut.isStringEmpty(channelId)) {
            if (mInitListener != null) {
                mInitListener.onFail(new HbAdError(111, "channelId is null!!"));
            }
            return;
        }
        String isDebug = mInitParams.optString(UmengConstants.KEY_IS_DEBUG);
        // Only an exact match with DEBUG_ON_VALUE turns on logging; any other value leaves it
        // unchanged.
        if (isDebug != null && UmengConstants.DEBUG_ON_VALUE.equals(isDebug)) {
            UMConfigure.setLogEnabled(true);
        }
        Ut.logI("appKey:" + appKey + ", channelId:" + channelId);
        // Starts Umeng as a phone device with no push secret, then sets automatic page tracking
        // and process events before reporting success.
        UMConfigure.init(mContext, appKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        if (mInitListener != null) {
            mInitListener.onSuccess();
        }
    }
}
