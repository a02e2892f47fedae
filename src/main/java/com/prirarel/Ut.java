/*
 * Static helpers: empty-string checks, network state, logging under the tag HbAd, resource lookup
 * by name, and class loading that never throws.
 */
package com.prirarel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class Ut {

    public static String deCode(String s) {
        return s;
    }

    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNetConnect(Context context) {
        // With no active network, as the test sets by passing a null NetworkInfo, this gives
        // false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void logI(String msg) {
        Log.i("HbAd", msg);
    }

    public static void logE(String msg) {
        Log.e("HbAd", msg);
    }

    public static int getResourceId(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static Class<?> getCls(ClassLoader loader, String name) {
        try {
            return Class.forName(name, true, loader);
        } catch (Throwable e) {
            return null;
        }
    }
}
