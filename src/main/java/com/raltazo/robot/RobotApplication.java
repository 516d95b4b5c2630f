package com.raltazo.robot;

import android.app.Application;

import com.raltazo.intell.commonlib.utils.AppContext;
import com.raltazo.intell.commonlib.utils.ProcessUtils;
import com.raltazo.robot.api.RobotHelper;
import com.raltazo.robot.entity.AlbumDataManager;
import com.raltazo.robot.im.ImManager;

/**
 * The app's process-wide start-up, named in the manifest: the context holder, the network
 * services aimed at the backend of the base-URL setting, IM with the robot-message observers, and
 * the shared play state.
 */
public class RobotApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before any service setup that might need a context.
        AppContext.init(this);
        // Services are registered before initialize points them at the backend URL.
        RobotHelper.registerServices();
        RobotHelper.initialize(this, RobotHelper.readBaseUrl(this));
        // onCreate runs once per process. IM and its observers are started only in the main
        // process.
        if (ProcessUtils.isMainProcess(this)) {
            new ImManager(this);
        }
        // Unlike IM, this runs in every process.
        AlbumDataManager.getInstance().init(this);
    }
}
