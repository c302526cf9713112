// Stands in for the class of the same name in the maker's library com.sytera.library, which
// cannot be had; written from the app's calls (only the members the app calls).
package com.sytera.library.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers. Dates are written as "yyyy-MM-dd HH:mm:ss" (long), "yyyy-MM-dd" (short) and
 * "MM-dd" (month-day), in the default time zone. A null date formats as "".
 */
public class DateUtil {
    private static final String LONG_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String LONG_WITHOUT_SECOND_FORMAT = "yyyy-MM-dd HH:mm";
    private static final String SHORT_FORMAT = "yyyy-MM-dd";
    private static final String MONTH_DAY_FORMAT = "MM-dd";

    private DateUtil() {
    }

    public static Date getNow() {
        return new Date();
    }

    public static String formatLongDateString(Date date) {
        return format(date, LONG_FORMAT);
    }

    public static String formatDate(Date date) {
        return format(date, LONG_FORMAT);
    }

    public static String formatLongDateWithoutSecondString(Date date) {
        return format(date, LONG_WITHOUT_SECOND_FORMAT);
    }

    public static String formatShortDateString(Date date) {
        return format(date, SHORT_FORMAT);
    }

    public static String formatDateDay(Date date) {
        return format(date, SHORT_FORMAT);
    }

    public static String formatMonthDayString(Date date) {
        return format(date, MONTH_DAY_FORMAT);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss".
     */
    public static Date parseDate(String text) throws ParseException {
        return parse(text, LONG_FORMAT);
    }

    /**
     * Parses "yyyy-MM-dd"; empty or malformed text throws.
     */
    public static Date parseDateDay(String text) throws ParseException {
        return parse(text, SHORT_FORMAT);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (fields may have fewer digits, as in "2015-1-1 00:00:00");
     * returns null when the text does not parse.
     */
    public static Date parseToDate(String text) {
        try {
            return parse(text, LONG_FORMAT);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date addDay(Date date, int amount) {
        return add(date, Calendar.DATE, amount);
    }

    public static Date addWeek(Date date, int amount) {
        return add(date, Calendar.WEEK_OF_YEAR, amount);
    }

    public static Date addMonth(Date date, int amount) {
        return add(date, Calendar.MONTH, amount);
    }

    public static Date addYear(Date date, int amount) {
        return add(date, Calendar.YEAR, amount);
    }

    /**
     * month is 0-based, as Calendar.MONTH; values out of range roll into the next or previous
     * year.
     */
    public static Date getFirstDayOfMonth(int year, int month) {
        Calendar c = startOfDay(year, month, 1);
        return c.getTime();
    }

    public static Date getLastDayOfMonth(int year, int month) {
        Calendar c = startOfDay(year, month + 1, 1);
        c.add(Calendar.DATE, -1);
        return c.getTime();
    }

    public static Date getFirstDayOfYear(int year) {
        return startOfDay(year, Calendar.JANUARY, 1).getTime();
    }

    public static Date getLastDayOfYear(int year) {
        return startOfDay(year, Calendar.DECEMBER, 31).getTime();
    }

    public static Date getFirstDayOfWeek(int year, int week) {
        return firstDayOfWeek(year, week).getTime();
    }

    public static Date getLastDayOfWeek(int year, int week) {
        Calendar c = firstDayOfWeek(year, week);
        c.add(Calendar.DATE, 6);
        return c.getTime();
    }

    private static Calendar firstDayOfWeek(int year, int week) {
        Calendar c = startOfDay(year, Calendar.JANUARY, 1);
        c.set(Calendar.WEEK_OF_YEAR, week);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c;
    }

    private static Calendar startOfDay(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, 0, 0, 0);
        return c;
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String text, String pattern) throws ParseException {
        if (text == null) {
            throw new ParseException("null date", 0);
        }
        return new SimpleDateFormat(pattern).parse(text.trim());
    }
}
