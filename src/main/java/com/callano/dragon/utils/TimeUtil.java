package com.callano.dragon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times as Unix seconds, like the back end.
 */
public class TimeUtil {

    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * @return the seconds of date read with format, or "" when it does not parse
     */
    public static String date2TimeStamp(String date, String format) {
        try {
            // Parsed in the device's time zone, so one date string gives different seconds in
            // different zones. Dividing by 1000 drops the milliseconds.
            return String.valueOf(new SimpleDateFormat(format).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty()) {
            return "";
        }
        // Text that is not a number throws NumberFormatException; e.g. "86400" is one day after
        // the epoch.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
