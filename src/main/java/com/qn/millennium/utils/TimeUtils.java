/*
 * Static helpers that turn epoch milliseconds and date strings into display text, parse text back
 * to milliseconds and split year-month-day strings into numbers. Most formatters build a fresh
 * SimpleDateFormat per call through dateFormat, which uses the device's default zone. The string
 * parsers differ in what they return when the input doesn't match: the current date, the input
 * unchanged, or a thrown exception. No state is shared between the methods.
 */
package com.qn.millennium.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cymerix.basislibrary.Base.BasisBaseUtils;
import com.cymerix.basislibrary.utils.BasisTimesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Picks a label by how far back the timestamp falls within the current month. The same day
     * gives the time only, one day back adds a yesterday prefix, and two to six days back uses the
     * weekday label. Anything else, including other months or years, gets the full date. Example:
     * today the 15th and a target on the 13th give times 2, so the result is the weekday plus
     * HH:mm. Any exception is logged and leaves an empty string.
     */
    public static String  getTimeString(Long timeStamp){
        String[] weekDays0 = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String timeStr = "";
        try{
            Calendar targetCalendar= Calendar.getInstance();
            Calendar calendar= Calendar.getInstance();
            targetCalendar.setTimeInMillis(timeStamp);
            if(calendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)){
                if(calendar.get(Calendar.MONTH) == targetCalendar.get(Calendar.MONTH)){
                    // 相差0天 相差1天 相差2～6天 大于6天
                    int times = (calendar.get(Calendar.DAY_OF_MONTH) - targetCalendar.get(Calendar.DAY_OF_MONTH));
                    switch (times){
                        case 0:
                            timeStr = getTime(timeStamp, "HH:mm");
                            break;
                        case 1:
                            timeStr = "昨天 " + getTime(timeStamp, "HH:mm");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting
                            // 1 indexes this array, which starts with Sunday.
                            String weekDay = weekDays0[targetCalendar.get(Calendar.DAY_OF_WEEK)-1];
                            String dateStr = getTime(timeStamp, "HH:mm");
                            timeStr = weekDay + " "+ dateStr;
                            break;
                        // A negative difference, from a timestamp later in the current month, also
                        // lands here.
                        default:
                            timeStr = getTime(timeStamp, "yyyy年M月d日 HH:mm");
                    }
                } else {
                    timeStr = getTime(timeStamp, "yyyy年M月d日 HH:mm");
                }
            }else{
                timeStr = getTime(timeStamp, "yyyy年M月d日 HH:mm");
            }
        }catch(Exception e){
            Log.e("getTimeString" , e.getMessage());
        }
        return timeStr;
    }

    public static String getNowDate(){
        Date date = new Date();
        // Gives a 14-digit year-to-second string with no separators, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dateStr = format.format(date);
        return dateStr;
    }

    public static String getTime(long timestamp, String timeFromat) {
        return dateFormat(new Date(timestamp), timeFromat);
    }

    public static String dateFormat(Date date, String timeFromat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(timeFromat);
        return dateFormat.format(date);
    }

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDateString(String dateString) {
        Date date = null;
        // Expects English month abbreviations. Any exception, not only a mismatch, falls back to
        // the current moment, so bad input yields today's date rather than an error.
        SimpleDateFormat dataFormat = new SimpleDateFormat("MMM d, yyyy h:m:s a", Locale.ENGLISH);
        try {
            date = dataFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return dateFormat(date, "yyyy-MM-dd");
    }
    public static String getDateStringNormal(String dateString) {
        Date date = null;
        // Uses the same fallback as getDateString, but reads numeric year-month-day
        // hour:minute:second text and keeps only the date part.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            date = dataFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return dateFormat(date, "yyyy-MM-dd");
    }

    public static String getDateString3(String dateString) {
        Date date = null;
        SimpleDateFormat dataFormat = new SimpleDateFormat(
                "MMM d, yyyy h:m:s a", Locale.ENGLISH);
        try {
            date = dataFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match is returned unchanged rather than formatted.
            return dateString;
        }

        return dateFormat(date, "yyyy-MM-dd");
    }
    /** The same date text for a time in milliseconds. */
    public static String getDateString3(long time) {
        return dateFormat(new Date(time), "yyyy-MM-dd");
    }

    public static String getDateString2(long time) {
        return dateFormat(new Date(time), "yyyy-MM-dd HH:mm");
    }

    public static String getDateString2(String dateString) {

        Date date = null;
        // Parses the same English pattern as getDateString3 and also returns unmatched text
        // unchanged, but its output keeps hours and minutes.
        SimpleDateFormat dataFormat = new SimpleDateFormat(
                "MMM d, yyyy h:m:s a", Locale.ENGLISH);
        try {
            date = dataFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }

        return dateFormat(date, "yyyy-MM-dd HH:mm");
    }


    public static String getDate(String s){
        // Relies on the legacy Date(String) parser, which throws IllegalArgumentException for text
        // it can't read; nothing here catches that.
        Date date = new Date(s);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(date);
    }


    public static long strLong(String d_format , String d_str ) throws  ParseException {
        // Parses with the caller's pattern in the default zone and returns epoch milliseconds; a
        // mismatch propagates as ParseException.
        SimpleDateFormat format = new SimpleDateFormat(d_format);
        Date d = format.parse(d_str);
        long timeStemp = d.getTime();
        return timeStemp ;
    }

    public static String formationDate(long now , long nowFew) {
        String result = "";
        Date date = new Date();
        try {
            // 差值单位为毫秒
            long seconds = (now - nowFew);
            // Each step uses integer division, so 90000 ms gives 90000/1000/60 = 1 minute. Under
            // ten seconds, negative differences included, shows the just-now text, and beyond one
            // day every remaining branch reports whole days.
            if (seconds < 10000L) {
                result = "刚刚";
            } else if (seconds < 60000L) {
                result = seconds /1000 + "秒前";
            } else if (seconds < 3600000L) {
                result = seconds / 1000 /60 + "分钟前";
            } else if (seconds < 24 * 3600000L) {
                result = seconds / 1000 / 60 /60 + "小时前";
            } else if (seconds < 30 * 24 * 3600000L) {
                result = seconds / 1000 / 60 /60/24 + "天前";
            } else if (seconds < 365 * 30 * 24 * 3600000L) {
                result = seconds / 1000 / 60 /60/24 + "天前";
            } else if (seconds >= 365 * 30 * 24 * 3600000L) {
                result = seconds / 1000 / 60 /60/24 + "天前";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formationDate2(long now , long nowFew) {
        String result = "";
        Date date = new Date();
        try {
            // 差值单位为毫秒
            long seconds = (now - nowFew);
            // The raw difference is logged before it is classified.
            Log.i("TAG","seconds-->"+seconds);
            // Uses the same thresholds and integer division as formationDate, with deadline-style
            // suffixes in place of the elapsed-time ones.
            if (seconds < 10000L) {
                result = "刚刚";
            } else if (seconds < 60000L) {
                result = seconds /1000 + "秒后截止";
            } else if (seconds < 3600000L) {
                result = seconds / 1000 /60 + "分钟后截止";
            } else if (seconds < 24 * 3600000L) {
                result = seconds / 1000 / 60 /60 + "小时后截止";
            } else if (seconds < 30 * 24 * 3600000L) {
                result = seconds / 1000 / 60 /60/24 + "天后截止";
            } else if (seconds < 365 * 30 * 24 * 3600000L) {
                result = seconds / 1000 / 60 /60/24 + "天后截止";
            } else if (seconds >= 365 * 30 * 24 * 3600000L) {
                result = seconds / 1000 / 60 /60/24 + "天后截止";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getShowMonth(int month){
        String showMonth = "";
        // Pads single digits, so 7 becomes "07" while 12 stays "12".
        if(month < 10){
            showMonth = "0"+month;
        }else {
            showMonth = month+"";
        }
        return showMonth;
    }

    public static int getIntegerYearOfYMD(String time){
        return getIntegerOfYMD(time,0);
    }

    public static int getIntegerMonthOfYMD(String time){
        return getIntegerOfYMD(time,1);
    }

    public static int getIntegerDayOfYMD(String time){
        return getIntegerOfYMD(time,2);
    }

    // 无效的日期字符串时使用设备当前日期
    public static int getIntegerOfYMD(String time,int index) {
        // The device's current date is substituted and the lookup repeated, so the index then
        // selects from that date.
        if (TextUtils.isEmpty(time)||!time.contains("-")) {
            return getIntegerOfYMD(BasisTimesUtils.getDeviceTimeOfYMD(),index);
        }
        String[] timeArray = time.split("-");
        // Only exactly three dash-separated parts are accepted; anything else returns -1. The
        // wrappers above use index 0, 1 and 2 for year, month and day.
        if (timeArray.length != 3) {
            return -1;
        }
        // Conversion goes through BasisBaseUtils.parseInt, so how a non-numeric part is handled
        // depends on that helper.
        return BasisBaseUtils.parseInt(timeArray[index]);
    }

}
