/*
 * Base for the Robolectric tests. Each test instance gets a fresh activity, a container and a new
 * StubAdServer, and the instance itself listens for ad and init callbacks, writing each as a short
 * string into got.
 */
package com.hb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.hb.net.StubAdServer;
import com.prirarel.ad.HbAdError;
import com.prirarel.ad.IHbAdListener;
import com.prirarel.ad.IHbInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostApp implements IHbAdListener, IHbInitListener {

    public List<String> got = new ArrayList<>();
    public Activity activity = Robolectric.setupActivity(Activity.class);
    public FrameLayout container = new FrameLayout(this.activity);
    public StubAdServer server;

    @Before
    public void startServer() throws Exception {
        this.server = new StubAdServer();
    }

    public static void await(BooleanSupplier done) {
        // At most 500 rounds of 10 ms, about 5 seconds; each round idles the main looper so the
        // callbacks that AdServer posts there get to run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10000000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    public void awaitGot(int size) {
        // Uses at least rather than equal, because further callbacks may arrive before the check.
        await(() -> this.got.size() >= size);
    }

    public void onAdFailed(HbAdError error) {
        this.got.add("failed " + error.getCode());
    }

    public void onAdLoaded() {
        this.got.add("loaded");
    }

    public void onAdShow() {
        this.got.add("show");
    }

    public void onSuccess() {
        this.got.add("success");
    }

    public void onFail(HbAdError error) {
        this.got.add("fail " + error.getCode());
    }
}
