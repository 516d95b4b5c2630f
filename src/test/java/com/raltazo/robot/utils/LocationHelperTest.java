package com.raltazo.robot.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.raltazo.robot.view.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationHelper helper = LocationHelper.getInstance();
        shadowOf(helper.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(helper.isGpsEnabled());

        assertEquals(helper.locationManager, helper.getLocationManager(activity));
        ConfirmDialog prompt = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(LocationHelper.REQUEST_GPS, settings.requestCode);

        shadowOf(helper.locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(helper.isGpsEnabled());
    }
}
