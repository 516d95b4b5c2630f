package com.raltazo.intell.commonlib.connectivity.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import app.net.connect.ConnectionFactory;
import app.net.connect.ResultCallback;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class ApSocketClientTest {

    @Test
    public void joinsTheHotspotWaitsForItsServerAndReportsTheSocketsLife() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowWifiManager wifi = shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address low byte first: the bytes 7f 00 00 01 give 127.0.0.1.
        dhcp.gateway = 0x0100007f; // the robot's hotspot gateway is this machine
        wifi.setDhcpInfo(dhcp);
        int port;
        // Learns a free port and closes the probe, so the robot's server can bind that port later.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        final BlockingQueue<String> results = new LinkedBlockingQueue<>();
        ApSocketClient client = (ApSocketClient) ConnectionFactory.create(1);
        client.init(context);
        client.connect(ApServerConfig.create().ssid("Raltazo-1").port(port), new ResultCallback<ApResult>() {
            @Override
            public void onResult(ApResult result) {
                results.add(result.getCode() + (result.getData() == null ? "" : " " + result.getData()));
            }
        });
        Thread.sleep(1500); // the robot's server comes up late: the client tries again
        try (ServerSocket robot = new ServerSocket(port)) {
            Socket phone = robot.accept();
            assertEquals("2201", results.poll(5, TimeUnit.SECONDS));
            // WifiConfiguration keeps an SSID in double quotes, so the configured network must
            // carry the quoted name.
            assertEquals("\"Raltazo-1\"", wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first).SSID);
            client.send("hello");
            InputStream in = phone.getInputStream();
            byte[] buffer = new byte[16];
            assertEquals("hello", new String(buffer, 0, in.read(buffer), StandardCharsets.UTF_8));
            phone.getOutputStream().write("ok".getBytes(StandardCharsets.UTF_8));
            assertEquals("3001 ok", results.poll(5, TimeUnit.SECONDS));
            phone.close();
            assertEquals("2202", results.poll(5, TimeUnit.SECONDS));

            client.release();
            client.connect(ApServerConfig.create().ssid("Raltazo-1").port(port), new ResultCallback<ApResult>() {
                @Override
                public void onResult(ApResult result) {
                    results.add("after release");
                }
            });
            // A 1.5 s wait with no result shows that a connect after release produces no result.
            assertNull(results.poll(1500, TimeUnit.MILLISECONDS));
        }
    }
}
