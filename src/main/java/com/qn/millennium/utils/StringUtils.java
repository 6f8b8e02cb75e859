/*
 * String helpers for the chat code: empty checks that also treat the text "null" as empty, comma
 * joining, picking one entry from a comma-separated path list, stripping the server address from a
 * URL, and parsing dates into epoch milliseconds.
 */
package com.qn.millennium.utils;

import com.qn.millennium.config.Api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * String helpers: emptiness, joining ids, picking a path out of a library item's content,
 * turning a full URL into the server-relative path, and date strings to milliseconds.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // The "null" match is on the untrimmed text, so " null " is not empty here, unlike
        // MessageUtils.isEmpty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /** Joins the ids with commas: "1,2,3". */
    public static String ListToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                // Elements are appended by their string form, so a null element becomes "null".
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /** A library item's content is a comma-separated list of file paths. */
    private static String getIndexOfStr(String content, int index) {
        if (isEmpty(content)) {
            return "";
        }
        // split drops trailing empty entries: "a.jpg, b.mp4" at index 1 gives "b.mp4", and an
        // index past the end gives "".
        String[] parts = content.split(",");
        return index < parts.length ? parts[index].trim() : "";
    }

    public static String getOneIndexOfStr(String content) {
        return getIndexOfStr(content, 0);
    }

    public static String getTwoIndexOfStr(String content) {
        return getIndexOfStr(content, 1);
    }

    public static String getFourIndexOfStr(String content) {
        return getIndexOfStr(content, 3);
    }

    /** Strips the server address so that the path can be put behind Api.URL_BASE again. */
    public static String replaceBaseUrl(String url) {
        if (url == null) {
            return "";
        }
        if (Api.URL_BASE != null && url.startsWith(Api.URL_BASE)) {
            return url.substring(Api.URL_BASE.length());
        }
        return url;
    }

    public static long stringToLong(String time, String pattern) throws ParseException {
        if (isEmpty(time)) {
            return 0;
        }
        // Parsed in the default locale and time zone; text that does not match the pattern throws
        // ParseException.
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }
}
