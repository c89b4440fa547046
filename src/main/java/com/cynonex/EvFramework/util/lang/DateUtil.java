/*
 * Date formatting and comparison helpers that create a new SimpleDateFormat on every call, so no
 * formatter is shared between threads.
 */
package com.cynonex.EvFramework.util.lang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 比较两个 "y-M-d" 日期 (月、日补不补0都可以)。
     * 
     * @return 结束日期不早于起始日期时为true; 结束日期在起始日期之前或日期无法解析时为false
     */
    public static boolean compareDate(String begin, String end) {
        SimpleDateFormat format = new SimpleDateFormat("y-M-d");
        try {
            Date beginDate = format.parse(begin);
            Date endDate = format.parse(end);
            // Equal days count as true, because before is false for equal Dates. Only an end
            // strictly before the begin gives false.
            return !endDate.before(beginDate);
        } catch (ParseException e) {
            return false;
        }
    }
}
