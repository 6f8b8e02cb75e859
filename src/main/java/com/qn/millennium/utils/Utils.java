/*
 * Static helpers for dates, message ids, display units and text drawn into bitmaps. Message ids
 * are timestamps in a 17-digit pattern. getIdTime chooses between the device clock and a server
 * time saved in preferences, and keeps server-based ids strictly rising within the process. Every
 * call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.qn.millennium.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import com.qn.millennium.application.MyApplication;
import com.qn.millennium.widget.GifTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and message ids, sizes, and text drawn as images.
 */
public class Utils {

    /** Message ids are times in this pattern. */
    private static final String ID_PATTERN = "yyyyMMddHHmmssSSS";

    /** The last id time handed out from the server time. */
    private static long lastServerIdTime;

    public static String getCurDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String getCurDate2() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** The device time as an id. */
    public static String getDeviceIdTime() {
        return getIdTime(System.currentTimeMillis());
    }

    /** A new id: the server time when the device clock is off (kept by MainActivity), else the device time. */
    public static String getIdTime() {
        Context context = MyApplication.getInstance();
        // Both preference values are written elsewhere. With no application instance, or with the
        // flag off, the device time is used.
        if (context != null && BasisQNSPUtils.getBooleanPreferences(context, "useServerTime", false)) {
            String serverTime = BasisQNSPUtils.getStringPreferences(context, "serverTime", "");
            long base = getIdLongTime(serverTime);
            if (base > 0) {
                synchronized (Utils.class) {
                    // The lock and the max keep ids unique and rising while the stored server time
                    // stays the same: if it parses to T, three calls give T, T+1 ms and T+2 ms. A
                    // newer stored time jumps ahead.
                    lastServerIdTime = Math.max(base, lastServerIdTime + 1);
                    return getIdTime(lastServerIdTime);
                }
            }
            // A stored value that does not parse is returned unchanged, without the rising step
            // above.
            if (!StringUtils.isEmpty(serverTime)) {
                return serverTime;
            }
        }
        return getDeviceIdTime();
    }

    public static String getIdTime(long time) {
        return new SimpleDateFormat(ID_PATTERN, Locale.CHINA).format(new Date(time));
    }

    public static long getIdLongTime(String idTime) {
        if (StringUtils.isEmpty(idTime)) {
            return 0;
        }
        try {
            // parse reads from the start of the string, so trailing characters are ignored. Text
            // it cannot read gives 0, the same result as empty input.
            return new SimpleDateFormat(ID_PATTERN, Locale.CHINA).parse(idTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Recording length for a voice message: whole seconds followed by a closing mark. */
    public static String formatSeconds(long millis) {
        // Rounds to the nearest second, with a minimum of 1: 400 ms → 1", 1500 ms → 2", 0 ms → 1".
        long seconds = Math.max(1, Math.round(millis / 1000.0));
        return seconds + "\"";
    }

    public static int dp2px(Context context, float dp) {
        return BasisDisplayUtils.dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 50 px at
        // density 3 → 16.67 + 0.5 → 17.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Text with emotion tokens shown as images, for a plain text view. */
    public static CharSequence getEmotionContent(Context context, TextView tv, String source) {
        // A throwaway GifTextView does the span work. Unit 0 means pixels, so copying tv's size
        // makes the images match the target's text.
        GifTextView view = new GifTextView(context);
        view.setTextSize(0, tv.getTextSize());
        view.setSpanText(null, source, false);
        return view.getText();
    }

    public static Bitmap drawTextToBitmap(String text, float textSize, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Width is the text's advance and height runs from ascent to descent. Each is at least 1
        // px because createBitmap rejects zero sizes, for example with empty text.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Putting the baseline at -ascent places the tallest glyphs against the top edge.
        new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
        return bitmap;
    }
}
