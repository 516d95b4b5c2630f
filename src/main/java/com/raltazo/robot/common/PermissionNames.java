/*
 * Android permission name strings, each equal to the platform's android.permission value. They
 * cover storage read and write, coarse and fine location, camera, Wi-Fi state access and change,
 * and package install requests.
 */
package com.raltazo.robot.common;

public class PermissionNames {
	public static final String WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
	public static final String READ_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
	public static final String COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";;
	public static final String FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
	public static final String CAMERA = "android.permission.CAMERA";
	public static final String ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE";
	public static final String CHANGE_WIFI_STATE = "android.permission.CHANGE_WIFI_STATE";
	public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
}
