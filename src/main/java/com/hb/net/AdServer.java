/*
 * requestAd posts an AdRequest as Gson JSON to /ad and wraps the reply in a LoadResult, and
 * reportEvent posts an AdEvent to /event. Each call runs on a new thread and ends with one
 * onResult on the main thread, with null on any failure. Until setServerUrl is called, serverUrl
 * is null, the URL is malformed and every call yields null.
 */
package com.hb.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.hb.adsdk.core.HbAdEntryMgr;
import com.hb.net.model.ad.AdRequest;
import com.hb.net.model.ad.AdResponse;
import com.hb.net.model.ad.LoadResult;
import com.hb.net.model.event.AdEvent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class AdServer {

    private static String serverUrl;

    public interface Callback<T> {
        void onResult(T result);
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static void requestAd(Context context, AdRequest adRequest, Callback<LoadResult> callback) {
        run(callback, () -> {
            AdResponse adResponse = new Gson().fromJson(post("/ad", adRequest), AdResponse.class);
            // A reply without a config throws here, and the callback then gets null.
            return new LoadResult(adResponse, HbAdEntryMgr.getClassName(adResponse.getConfig().getAgent(), "Entry"));
        });
    }

    public static void reportEvent(Context context, AdEvent adEvent, Callback<String> callback) {
        run(callback, () -> post("/event", adEvent));
    }

    private static <T> void run(Callback<T> callback, Callable<T> task) {
        new Thread(() -> {
            T result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            T loaded = result;
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(loaded));
        }).start();
    }

    private static String post(String path, Object body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        // With output turned on, HttpURLConnection sends the body as a POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(new Gson().toJson(body).getBytes("UTF-8"));
        // A status of 400 or more makes getInputStream throw, so error replies reach the callback
        // as null.
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }
}
