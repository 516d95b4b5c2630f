/*
 * Robolectric test that a code decoded by ScanQrCodeActivity is returned to the activity that
 * asked for the scan. A plain caller starts the scan through IntentIntegrator with this capture
 * activity, and the scanner is built from the intent that call produced. The scanner's private
 * CaptureManager and its decode callback are reached by reflection, so a result can be fed in
 * without a camera.
 */
package com.raltazo.robot.ui.bind;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeActivityTest {

    /**
     * Reads a private field by reflection. getDeclaredField only sees fields declared on type
     * itself, so type must be the class that declares name.
     */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void aDecodedCodeGoesBackToTheScreenThatAskedForIt() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        new IntentIntegrator(caller).setBeepEnabled(false).setCaptureActivity(ScanQrCodeActivity.class).initiateScan();
        ScanQrCodeActivity activity = Robolectric.buildActivity(ScanQrCodeActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        CaptureManager capture = (CaptureManager) field(activity, ScanQrCodeActivity.class, "capture");
        BarcodeCallback decoded = (BarcodeCallback) field(capture, CaptureManager.class, "callback");
        decoded.barcodeResult(new BarcodeResult(new Result("url#1234#RS3223110001", null, null, BarcodeFormat.QR_CODE), null));
        // Runs any work the callback posted to the main thread before the result code and data are
        // checked.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        ShadowActivity scanner = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, scanner.getResultCode());
        assertEquals("url#1234#RS3223110001", scanner.getResultIntent().getStringExtra(Intents.Scan.RESULT));
    }
}
