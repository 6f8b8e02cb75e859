/*
 * Static helpers that the Basis base classes share. showStr turns any object into text, with null
 * becoming the empty string. The emptiness checks and the lenient parsers all build on that text,
 * so null, blank and unparsable input are handled alike instead of throwing. parseInt and
 * parseLong retry through parseDouble, so a decimal string is truncated rather than rejected.
 * mHandler is bound to the main looper, so anything posted through it runs on the UI thread.
 */
package com.cymerix.basislibrary.Base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Collection;

/**
 * Null/empty checks, lenient number parsing and toasts shared by the Basis base classes.
 */
public class BasisBaseUtils {

    /**
     * Created when the class loads and shared by every caller, for example
     * BasisMuliMethodFragment.postDelayed.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /** null -> "", otherwise the object's string form */
    public static String showStr(Object object) {
        return object == null ? "" : object + "";
    }

    /** true when every value is non-null and its text is not blank */
    public static boolean areNotEmpty(Object... values) {
        // A null varargs array, such as a single null cast to Object[], counts as empty rather
        // than as a pass.
        if (values == null) return false;
        for (Object value : values) {
            // Whitespace-only text counts as empty: "  " trims to length 0 and makes the whole
            // call false.
            if (value == null || value.toString().trim().length() == 0) return false;
        }
        return true;
    }

    /** true when any value is null or its text is blank */
    public static boolean areEmpty(Object... values) {
        return !areNotEmpty(values);
    }

    public static boolean areNotNull(Object... values) {
        if (values == null) return false;
        for (Object value : values) {
            if (value == null) return false;
        }
        return true;
    }

    public static boolean areNotEmptyList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isequals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static double parseDouble(Object value) {
        try {
            // null becomes "", which fails to parse, so null and unparsable text both give 0.
            return Double.parseDouble(showStr(value).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static int parseInt(Object value) {
        try {
            return Integer.parseInt(showStr(value).trim());
        } catch (NumberFormatException e) {
            // For "3.7", Integer.parseInt fails, parseDouble gives 3.7 and the cast truncates it
            // to 3. For "-3.7" the result is -3, and for "abc" it is 0.
            return (int) parseDouble(value);
        }
    }

    public static long parseLong(Object value) {
        try {
            return Long.parseLong(showStr(value).trim());
        } catch (NumberFormatException e) {
            // Uses the same fallback as parseInt; a double outside the long range is clamped to
            // the nearest long bound by the cast.
            return (long) parseDouble(value);
        }
    }

    public static void toast(Context context, Object content) {
        try {
            Toast.makeText(context, showStr(content), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // A failure while making or showing the toast is printed and swallowed, so the caller
            // carries on.
            e.printStackTrace();
        }
    }
}
