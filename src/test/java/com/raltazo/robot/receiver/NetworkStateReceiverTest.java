/*
 * Checks that NetworkStateReceiver tells its listener about connectivity changes. The test records
 * each callback as a string. It then drives the receiver with CONNECTIVITY_ACTION broadcasts while
 * changing the shadow ConnectivityManager's active network. Only one "up" is expected for two
 * identical connected broadcasts, and nothing after unregister.
 */
package com.raltazo.robot.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    /**
     * Sends the connectivity broadcast and then drains the main looper. The receiver runs there,
     * so without the idle the callback could land after the next state change.
     */
    private static void broadcast(Context context) {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tellsEachChangeOnceUntilUnregistered() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final List<String> calls = new ArrayList<>();
        NetworkStateReceiver receiver = new NetworkStateReceiver(new NetworkStateReceiver.NetworkChangeListener() {
            public void onDisconnect() { calls.add("down"); }
            public void onNetworkConnected(int type) { calls.add("up " + type); }
        });
        receiver.register(context);

        // The active network is a connected Wi-Fi network. TYPE_WIFI is 1, which is why the
        // expected entry is "up 1".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(context);
        // A repeat broadcast with the same connected state must add nothing, because the expected
        // list holds a single "up".
        broadcast(context);
        shadowOf(cm).setActiveNetworkInfo(null);
        // A null active network counts as a disconnect and yields "down".
        broadcast(context);
        receiver.unregister(context);
        // Sent after unregister, so this broadcast must not reach the listener.
        broadcast(context);

        assertEquals(Arrays.asList("up 1", "down"), calls);
    }
}
