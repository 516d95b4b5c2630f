package com.raltazo.intell.commonlib.utils;

public class CompatUtils {

    /**
     * True on the phones that the Wi-Fi set-up already treats apart: Redmi Note ("HM NOTE") and
     * Meizu's Flyme. On them the user joins the robot's hotspot by hand.
     */
    public static boolean isSpecialDevice() {
        // SystemInfo.getModel() must not be null here, or contains() throws.
        return SystemInfo.getModel().contains("HM NOTE") || "sys_flyme".equals(SystemInfo.getRomName());
    }
}
