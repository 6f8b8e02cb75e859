/*
 * Validates a resident ID in order: the shape by regex, then the embedded birth date, then the
 * weighted check digit; the first failure returns false.
 */
package com.qn.millennium.activity.center.personal.perutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Checks a mainland resident ID number (GB 11643): 18 characters, a real birth date, the check digit. */
public class IDCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean idCardVer(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing let surrounding spaces and a lower-case x pass.
        String id = idCard.trim().toUpperCase();
        if (!id.matches("^[1-9]\\d{16}[0-9X]$")) {
            return false;
        }
        if (!isBirthDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 200 gives 200 % 11 = 2, so the last character must be 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as a 30 February instead of rolling
        // them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.after(format.parse("19000101")) && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
