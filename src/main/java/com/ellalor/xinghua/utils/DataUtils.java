package com.ellalor.xinghua.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DataUtils {

    /**
     * Turns a "yyyy-MM-dd" date into milliseconds since the epoch, or 0 when it cannot be read.
     */
    public static long getStringToDate(String time) {
        if (time == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = format.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
