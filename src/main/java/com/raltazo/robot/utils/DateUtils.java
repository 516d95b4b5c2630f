/*
 * Static helpers that convert between epoch milliseconds and date strings in several patterns,
 * compare times by day, by minute or against today's midnight, and build Chinese-style date
 * strings. Every call creates its own SimpleDateFormat, which uses the default time zone. Parse
 * failures do not throw: most helpers return 0, toChineseDate returns null and isEarlierToday
 * returns false.
 */
package com.raltazo.robot.utils;

import com.raltazo.intell.commonlib.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 处理所有时间操作
 */
public class DateUtils {

    /**
     * 两个日期间的天数。
     */
    public static int daysBetween(long millisec1, long millisec2) {
        // Orders the two instants so that cal1 holds the earlier one, which keeps the same-year
        // result from going negative.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        if (millisec1 > millisec2) {
            cal1.setTimeInMillis(millisec2);
            cal2.setTimeInMillis(millisec1);
        } else {
            cal1.setTimeInMillis(millisec1);
            cal2.setTimeInMillis(millisec2);
        }
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // Across a year boundary it uses elapsed whole days with integer division instead: 23:00
        // on the last day of a year to 01:00 the next day is 2 hours apart and gives 0.
        if (year1 == year2) {
            // Within one year it takes the difference of day-of-year values, so 23:59 and 00:01 on
            // the next day count as 1.
            return day2 - day1;
        } else {
            //粗略计算
            return (int) Math.ceil((Math.abs(millisec2 - millisec1)) / (24 * 60 * 60 * 1000));
        }
    }

    /**
     * 得到当前时间。
     */
    public static String getCurrentTime() {
        // The fields run in descending order in a fixed width of 23 characters, so for four-digit
        // years the strings sort in time order.
        SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
        return format.format(new Date());
    }

    /**
     * 将一个时间戳转换成提示性时间字符串，
     * 如果是同一天，返回"HH:mm"，否则返回"yyyy-MM-dd HH:mm"
     *
     * @param timeStamp
     */
    public static String formatRelativeTime(long timeStamp) {
        String timeStr;
        long nowLong = System.currentTimeMillis();
        // Within one year any other calendar day, earlier or later, gets the full pattern; across
        // a year boundary only gaps of a whole day or more do.
        if (daysBetween(nowLong, timeStamp) >= 1) {//不同一天
            timeStr = formatTime(timeStamp, "yyyy-MM-dd HH:mm");
        } else {//当天
            timeStr = formatTime(timeStamp, "HH:mm");
        }
        return timeStr;
    }

    /**
     * yyyy_MM_dd_HH_mm_ss_SSS
     */
    public static String formatTimestamp(long timeStamp) {
        return formatTime(timeStamp, "yyyy_MM_dd_HH_mm_ss_SSS");
    }

    public static String formatTime(String time) {
        // An input that cannot be parsed becomes 0 and is formatted as the epoch in the default
        // zone.
        return formatTime(parseDateTime(time), "yyyy-MM-dd HH:mm");

    }

    public static String formatTime(long timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date time = new Date(timestamp);
        return sdf.format(time);
    }

    /**
     * 2014-10-20 --> 2014年10月20日
     */
    public static String toChineseDate(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Calendar cal = null;
        try {
            // A parse failure leaves cal as null, and the method then returns null.
            date = simpleDateFormat.parse(time);
            cal = Calendar.getInstance();// 初始化
            cal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (cal != null) {
            // Calendar.MONTH is zero-based, hence the +1; the fields are not zero-padded, so a
            // month of 03 becomes 3.
            return cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月"
                    + cal.get(Calendar.DAY_OF_MONTH) + "日";
        }
        return null;
    }

    /**
     * 日期切割
     */
    private static List<String> splitDateParts(Long time) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        // Fixed offsets index the formatted string, where each Chinese unit is one char: year 0-4,
        // month 5-7, day 8-10, hour 11-13, minute 14-16.
        String str = sdf.format(new Date(time));

        String pmhour = str.substring(11, 13);
        String pmmin = str.substring(14, 16);

        String year = str.substring(0, 4);
        String month = str.substring(5, 7);
        String day = str.substring(8, 10);
        // The day is incremented when hour + 8 exceeds 24, that is from hour 17 on; e.g. hour 18
        // with day 09 gives "10", while hour 16 keeps "09".
        String afterPmhourStr = Integer.parseInt(pmhour) + 8 > 24 ? Integer.toString(Integer.parseInt(day) + 1) : day;
        list.add(year);
        list.add(month);
        list.add(afterPmhourStr);
        list.add(pmhour);
        list.add(pmmin);
        return list;
    }

    public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so 1900 is not a leap year and 2000 is.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }


    /**
     * 判断两个时间是否在一分钟之内
     */
    public static boolean isSameMinute(String curTime, String lastTime) {
        long currentMillis = parseDateTime(curTime);
        long previousMillis = parseDateTime(lastTime);
        // Takes the absolute difference, so the argument order does not matter; two strings that
        // fail to parse both give 0 and count as within a minute.
        long time = Math.abs(currentMillis - previousMillis);
        LogUtils.log("haoran curTime:" + currentMillis);
        LogUtils.log("haoran preTime:" + previousMillis);
        LogUtils.log("haoran time:" + time);
        if (time < 1000 * 60) {
            //两次消息在一分钟内
            return true;
        }
        return false;

    }

    public static long parseTime(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // Any exception, including a null input or a text that does not match the pattern,
            // returns 0.
            return sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long parseDayOfMonth(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long hour = 0;
        try {
            // Date.getDate gives the day of the month, from 1 to 31, so 0 appears only after a
            // failed parse.
            hour = sdf.parse(time).getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    public static long parseDateTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long hour = 0;
        try {
            // Any failure, including a null input, returns 0, which the caller cannot distinguish
            // from the epoch.
            hour = sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    public static boolean isWithinOneMinute(long startTime, long endTime) {
        // Not absolute: any endTime earlier than startTime also counts as within a minute.
        return endTime - startTime < 60 * 1000;
    }

    /*时间是否在今天零点之后*/
    public static boolean isEarlierToday(String createTime) {
        boolean flag = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date data1 = sdf.parse(createTime);
            long createTimeStamp = data1.getTime();
            Calendar todayStart = Calendar.getInstance();
            // Milliseconds since local midnight, built from the current hour, minute and second;
            // e.g. 08:30:15 gives 30,615,000.
            long todayTimeStamp = (todayStart.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                    todayStart.get(Calendar.MINUTE) * 60 + todayStart.get(Calendar.SECOND)) * 1000;
            long curTime = todayStart.getTimeInMillis();
            // True when the creation time falls after today's midnight, and also for any future
            // time, because its age is then negative.
            if (curTime - createTimeStamp < todayTimeStamp) {
                flag = true;
            }
        } catch (Exception e) {
            return false;
        }
        return flag;
    }

}
