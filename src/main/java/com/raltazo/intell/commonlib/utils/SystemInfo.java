/*
 * Reports the device model and a ROM family label for the running build.
 */
package com.raltazo.intell.commonlib.utils;

import android.os.Build;

public class SystemInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * "sys_flyme", "sys_miui", "sys_emui", or "sys_android" for any other ROM.
     */
    public static String getRomName() {
        // Flyme is tested first, on the lowercased build display string, so a Flyme build never
        // reaches the MIUI or EMUI checks.
        if (Build.DISPLAY.toLowerCase(java.util.Locale.ROOT).contains("flyme")) {
            return "sys_flyme";
        }
        if (RomUtils.isMiui()) {
            return "sys_miui";
        }
        return RomUtils.isEmui() ? "sys_emui" : "sys_android";
    }
}
