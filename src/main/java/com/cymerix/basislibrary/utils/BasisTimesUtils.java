/*
 * Formats and parses times with SimpleDateFormat under Locale.CHINA and the default time zone, and
 * wraps the platform DatePickerDialog with 1-based months. Each call builds a new formatter, so no
 * SimpleDateFormat state is shared between threads. A parse failure returns 0, which callers
 * cannot tell apart from the epoch itself.
 */
package com.cymerix.basislibrary.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting, parsing and the date picker dialog.
 */
public class BasisTimesUtils {

    public static final String YMD = "yyyy-MM-dd";
    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, long time) {
        // Builds a new formatter on every call, using the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static long parse(String pattern, String time) {
        try {
            // A null time makes parse throw NullPointerException, which is caught below together
            // with malformed text. Text after a valid prefix is ignored, because parse reads only
            // from the start.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getDeviceTime() {
        return format(YMDHMS, System.currentTimeMillis());
    }

    /** 当前时间 yyyyMMddHHmmssSSS, 用作文件名 */
    public static String getDeviceTimeOfSSS() {
        return format("yyyyMMddHHmmssSSS", System.currentTimeMillis());
    }

    /** 当前日期 yyyy-MM-dd */
    public static String getDeviceTimeOfYMD() {
        return format(YMD, System.currentTimeMillis());
    }

    /** yyyy-MM-dd HH:mm:ss -> 毫秒, 无法解析时为0 */
    public static long getLongTime(String time) {
        return parse(YMDHMS, time);
    }

    /** yyyy-MM-dd -> 毫秒, 无法解析时为0 */
    public static long getLongTimeOfYMD(String time) {
        return parse(YMD, time);
    }

    /** 毫秒 -> yyyy-MM-dd */
    public static String getStringTimeOfYMD(long time) {
        return format(YMD, time);
    }

    /** monthOfYear从1开始 */
    public static DatePickerDialog showDatePickerDialog(Context context, String title, int year, int month, int day,
                                                        final OnDatePickerListener listener) {
        // The caller's 1-based month is shifted to the picker's 0-based month through the month -
        // 1 passed to the constructor.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    // The picker reports months as 0 to 11; adding 1 keeps the listener 1-based,
                    // so picking the fourth month gives m = 3 and onConfirm receives 4.
                    listener.onConfirm(y, m + 1, d);
                }
            }
        }, year, month - 1, day);
        dialog.setTitle(title);
        // Only cancelling the dialog, for example with the back key, reaches onCancel; setting a
        // date goes to onConfirm instead.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.show();
        // Returned already showing, so the caller can dismiss it.
        return dialog;
    }

    /**
     * Abstract, so callers must implement onConfirm while onCancel stays optional.
     */
    public abstract static class OnDatePickerListener {

        public abstract void onConfirm(int year, int monthOfYear, int dayOfMonth);

        public void onCancel() {
        }
    }
}
