/*
 * Turns a birth date into an age in years and months, counted in whole months up to today.
 */
package com.raltazo.robot.view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Age of a baby from its birthday.
 */
public class CanlenderView {

    /**
     * "yyyy-MM-dd" -> "N岁M个月" as of today; "" when the date can't be read.
     */
    public static String calculateDate(String dob) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dob));
        } catch (ParseException e) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // A month counts only once its day is reached. Born 2020-03-20, on 2021-05-10 this gives
        // (1 × 12 + 4 − 2) − 1 = 13 months, so "1岁1个月".
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // A birth date later than today comes out as "0岁0个月".
        months = Math.max(months, 0);
        return months / 12 + "岁" + months % 12 + "个月";
    }
}
