/*
 * Turns a count of seconds into MM:SS with two-digit padding; e.g. 125 gives 02:05, and 6000 gives
 * 100:00 because minutes have no cap.
 */
package com.raltazo.robot.utils;

/**
 * 时长格式化: 00:00
 */
public class DurationFormatter {
    public static String formatDuration(int duration) {
        int min = duration / 60;
        int second = duration % 60;
        String minStr = min < 10 ? "0" + min : min + "";
        String secondStr = second < 10 ? "0" + second : second + "";
        return new StringBuilder().append(minStr).append(":").append(secondStr).toString();
    }
}
