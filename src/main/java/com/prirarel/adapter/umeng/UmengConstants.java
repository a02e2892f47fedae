/*
 * Holds the class name, SDK name and version, init-parameter keys, debug flag value and empty
 * values that the Umeng entry reads during setup.
 */
package com.prirarel.adapter.umeng;

public class UmengConstants {

    /**
     * UMConfigure类名
     */
    public static final String UMCONFIG_CLASS_NAME = "com.umeng.commonsdk.UMConfigure";

    /**
     * Umeng常量[SDK名称]
     */
    public static final String SDK_NAME = "Umeng";

    /**
     * Umeng常量[SDK版本]
     */
    public static final String SDK_VERSION = "9.1.0";

    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_CHANNEL_ID = "channelId";
    public static final String KEY_IS_DEBUG = "isDebug";
    /**
     * isDebug must equal this exact string to turn on Umeng logging.
     */
    public static final String DEBUG_ON_VALUE = "isDebug_y";

    public static final String EMPTY_STRING = "";
    public static final String[] EMPTY_ARRAY = new String[0];
}
