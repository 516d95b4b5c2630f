package com.raltazo.robot.xldmobdance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.client.android.Intents;
import com.raltazo.robot.connect.ApConnectManager;
import com.raltazo.robot.core.R;
import com.raltazo.robot.core.event.ApConnectedEvent;

import java.net.ServerSocket;
import java.net.Socket;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class APConnectActivityTest {

    public static class Events {
        int connected;

        public void onEvent(ApConnectedEvent event) {
            connected++;
        }
    }

    @Test
    public void scannedRobotAddressOpensTheSocketAndCloses() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        APConnectActivity activity = Robolectric.buildActivity(APConnectActivity.class).setup().get();

        activity.findViewById(R.id.ap_connect).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanQrCodeActivity.class.getName(), scan.getComponent().getClassName());
        Robolectric.buildActivity(ScanQrCodeActivity.class, scan).setup().pause().destroy();

        Events events = new Events();
        EventBus.getDefault().register(events);
        // the robot's address is in its QR code; here it is this machine, on the robot's port
        try (ServerSocket robot = new ServerSocket(30100)) {
            shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "127.0.0.1"));
            assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
            Socket phone = robot.accept();
            Backend.idleUntil(() -> activity.isFinishing() && activity.mProgressBar.getVisibility() == View.GONE);
            assertEquals(1, events.connected);
            assertTrue(ApConnectManager.getInstance().isConnected());
            phone.close();
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void aSecondConnectClosesTheFirstSocket() throws Exception {
        try (ServerSocket robot = new ServerSocket(30100)) {
            ApConnectManager.getInstance().connect("127.0.0.1", result -> { });
            Socket first = robot.accept();
            Backend.idleUntil(() -> ApConnectManager.getInstance().isConnected());
            ApConnectManager.getInstance().connect("127.0.0.1", result -> { });
            robot.accept().close();
            first.setSoTimeout(5000);
            assertEquals(-1, first.getInputStream().read());
        }
    }
}
