package com.raltazo.robot;

import android.app.Application;

/**
 * The app's process-wide start-up, named in the manifest.
 */
public class RobotApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
