package com.raltazo.robot;

import android.app.Application;

import com.raltazo.intell.commonlib.utils.AppContext;
import com.raltazo.robot.api.RobotHelper;

/**
 * The app's process-wide start-up, named in the manifest: the context holder, the network
 * services aimed at the backend of the base-URL setting.
 */
public class RobotApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        RobotHelper.registerServices();
        RobotHelper.initialize(this, RobotHelper.readBaseUrl(this));
    }
}
