package com.raltazo.intell.commonlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Returns 0 when the text is null or does not match the pattern.
     */
    public static long parseToMillis(String time, String pattern) {
        try {
            // Locale.CHINA fixes month and day names; the time zone is the phone's. An invalid
            // pattern throws IllegalArgumentException, which is not caught.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            // 0 is also the epoch, so a failed parse can't be told apart from a time that is truly
            // 0.
            return 0;
        }
    }
}
