package com.raltazo.robot.api;

import android.content.Context;

import com.raltazo.robot.auth.RobotServiceFactory;

public class RobotHelper {

    public static void initialize(Context context, String baseUrl) {
        RobotServiceFactory.setBaseUrl(context, baseUrl);
    }

}
