package com.raltazo.intell.commonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" in the phone's time zone.
     */
    public static String format(Date date) {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe. HH is the
        // 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
