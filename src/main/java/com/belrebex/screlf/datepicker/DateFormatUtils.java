/*
 * Converts between date text and millisecond timestamps in the default time zone, using a fresh
 * SimpleDateFormat on each call. The boolean overloads choose between the date-only and the
 * date-and-minute pattern, and text that fails to parse yields 0.
 */
package com.belrebex.screlf.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text to millisecond timestamps and back; text that does not parse gives 0.
 */
public class DateFormatUtils {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public static long str2Long(String dateStr, boolean withTime) {
        return str2Long(dateStr, withTime ? DATE_TIME_PATTERN : DATE_PATTERN);
    }

    public static long str2Long(String dateStr, String pattern) {
        try {
            // Text holding only the date, parsed with the time pattern, fails and yields 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(new Date(timestamp));
    }
}
