/*
 * Lazily created singleton that wraps the system LocationManager, fetched once through the
 * application context. getLocationManager returns that manager in every case. If GPS is off, it
 * first shows a confirm dialog, and the dialog's positive button opens location settings for a
 * result.
 */
package com.raltazo.robot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.raltazo.intell.commonlib.utils.ContextHolder;
import com.raltazo.robot.view.ConfirmDialog;

public class LocationHelper {

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class delays creating the instance, and with it the LocationManager lookup in the
     * field initializer, until getInstance first runs.
     */
    private static class SingletonHolder {
        private static final LocationHelper INSTANCE = new LocationHelper();
    }


    public static final int REQUEST_GPS = 110;

    LocationManager locationManager = (LocationManager) ContextHolder.getContext().getApplicationContext().
            getSystemService(Context.LOCATION_SERVICE);


    public LocationManager getLocationManager(final Context context) {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ConfirmDialog.show(context, "提示", "请先打开GPS开关", "确定", "取消",
                    (dialog, which) -> {
                        // The context must be an Activity for the cast below; the settings
                        // screen's result comes back with REQUEST_GPS as the request code.
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ((Activity) context).startActivityForResult(locationIntent, REQUEST_GPS);

                    }, null);

        }
        return locationManager;
    }

    public boolean isGpsEnabled() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return true;
        else
            return false;
    }

}
