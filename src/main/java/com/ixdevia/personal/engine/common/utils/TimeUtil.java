/*
 * Converts between epoch milliseconds, date strings and display texts in the default time zone. It
 * formats and parses with shared SimpleDateFormat fields and does calendar arithmetic either on
 * fresh Calendar instances or on the shared static calS. calS and the formatters are mutable
 * statics shared by every call that uses them, and parse methods return the current time rather
 * than throwing when text does not match.
 */
package com.ixdevia.personal.engine.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间转化
 *
 */
public class TimeUtil {
    /**
     * Used by getTimeLong and LongToString; format2 serves getLongFromDate and LongToStringNoTime.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    static SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
    static SimpleDateFormat format3 = new SimpleDateFormat("MM月dd日");
    static SimpleDateFormat format4 = new SimpleDateFormat("HH:mm");
    static SimpleDateFormat format5 = new SimpleDateFormat("yyyy.MM.dd");
    static SimpleDateFormat format6 = new SimpleDateFormat("MM月dd日 HH:mm");

    /**
     * 一天时间的毫秒数
     */
    private static final long day = 24 * 60 * 60 * 1000L;

    /**
     * 一个小时的毫秒数
     */
    private static final long hour = 60 * 60 * 1000L;

    /**
     * 一分钟的毫秒数
     */
    private static final long minute = 60 * 1000L;

    /**
     * 一年的毫秒数
     */
    private static final long year = 372 * 24 * 60 * 60 * 1000L;

    /**
     * 月的毫秒数
     */
    private static final long month = 31 * 24 * 60 * 60 * 1000L;

    /**
     * Reused by remainDateToString, getDay, getYear and getAgeStrs, each of which overwrites its
     * time before reading.
     */
    private static Calendar calS = Calendar.getInstance();

    //获取当天早晨的毫秒数
    public static long getTimesmorning() {
        // Truncates the current instant to 00:00:00.000 of today in the default zone.
        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTimeInMillis();
    }

    //获取给定时间当天零点的毫秒数
    public static long getOneDayTimeMoning(long time){
        // Same truncation as getTimesmorning, applied to the given instant instead of now.
        Calendar cal = Calendar.getInstance();

        try {
            cal.setTimeInMillis(time);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.MILLISECOND, 0);
        } catch (Exception e) {

        }

        return cal.getTimeInMillis();

    }

    /**
     *
     * @return 给定日期前一年的yyyy-MM-dd日期
     */
    public static String getMemberStatTime(String currentTime) {
        // A null or empty input parses to 0, so the result is the day one year before the epoch;
        // an unparsable input parses to now. Calendar.add turns 29 February into 28 February of
        // the year before.
        long givenTime = getLongFromDate(currentTime);

        Calendar cal = Calendar.getInstance();

        try {
            cal.setTimeInMillis(givenTime);
            cal.add(Calendar.YEAR, -1);
        } catch (Exception e) {

        }

        return LongToStringNoTime(cal.getTimeInMillis());
    }

    /**
     *
     * @return 是否超过晚上8点半
     */
    public static boolean getTimesEiGHT(long time) {
        // The cutoff is 20:30:00.000 of the current day, not of the day of time, so any instant on
        // an earlier day gives false.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, 20);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.MILLISECOND, 0);

        return time >= cal.getTimeInMillis();
    }

    //将yyyy-MM-dd HH:mm格式的时间字符串转化为毫秒
    public static long getTimeLong(String time) {
        try {
            // An unparsable string is logged and the current time is returned in place of a parse
            // result.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return System.currentTimeMillis();
    }

    /**
     * 将yyyy-MM-dd转化为毫秒
     *
     * @return
     */
    public static long getLongFromDate(String date) {

        // Null or empty gives 0; any other unparsable text gives the current time.
        if (date == null || "".equals(date))
            return 0;

        try {
            return format2.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return System.currentTimeMillis();
    }

    /**
     * 根据一个时间戳获取早间时间
     *
     * @param time
     * @return
     */
    public static long getTimesmorningByTime(long time) {

        // Same result as getOneDayTimeMoning; it goes through a Date rather than setTimeInMillis.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTimeInMillis();
    }

    /**
     * 判断是否为昨天或今天
     *
     * @param time
     * @return 今天或者昨天
     */
    public static String getTodayOrYesterday(long time) {
        String ret = "";
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // Both instants are shifted by the zone's raw offset and integer-divided by the
        // milliseconds in a day to get local day numbers; a difference of 0 is today and -1 is
        // yesterday, and any other day, future ones included, is shown as yyyy-MM-dd.
        long UTCFrom1970ToNow = System.currentTimeMillis() + tz.getRawOffset();

        long day1 = UTCFrom1970ToNow / (1000 * 60 * 60 * 24);
        long day2 = (time + tz.getRawOffset()) / (1000 * 60 * 60 * 24);
        long diff = day2 - day1;

        if (diff == 0) {
            ret = "今天";
        } else if (diff == -1) {
            ret = "昨天";
        } else {
            ret = LongToStringNoTime(time);
        }
        return ret;
    }

    /**
     * 判断是否今天
     *
     * @param time
     * @return
     */
    public static boolean getIsToday(long time) {
        TimeZone tz = Calendar.getInstance().getTimeZone();
        // Same day-number comparison as getTodayOrYesterday, keeping only the today case.
        long UTCFrom1970ToNow = System.currentTimeMillis() + tz.getRawOffset();

        long day1 = UTCFrom1970ToNow / (1000 * 60 * 60 * 24);
        long day2 = (time + tz.getRawOffset()) / (1000 * 60 * 60 * 24);
        long diff = day2 - day1;

        return diff == 0L;
    }

    /**
     * 获取MM月dd日格式的时间
     *
     * @param dateTime
     * @return
     */
    public static String LongToStringOnlyMonth(long dateTime) {
        return format3.format(dateTime);
    }

    /**
     * 将毫秒数转化为yyyy-MM-dd HH:mm格式
     *
     * @return
     */
    public static String LongToString(long dateTime) {
        return format.format(dateTime);
    }

    //将时间转化为HH:mm简短格式
    public static String LongToStringOnlYTime(long dateTime) {
        return format4.format(dateTime);
    }

    /**
     * 将毫秒数转化为yyyy-MM-dd格式
     *
     * @return
     */
    public static String LongToStringNoTime(long dateTime) {
        return format2.format(dateTime);
    }

    /**
     * 将毫秒数转化为yyyy.MM.dd格式
     *
     * @return
     */
    public static String LongToStringNoTimePoint(long dateTime) {
        return format5.format(dateTime);
    }

    public static String LongToStringMonthAndTime(long dateTime) {
        return format6.format(dateTime);
    }

    /**
     * 计算时间距离
     *
     * @param d_start 开始日期
     * @param d_end   结束日期
     * @return
     */
    public static String remainDateToString(long d_start, long d_end) {
        // Counts the span inclusively as years, months and days. For start 31 January and end 1
        // February: m=1 and d=1-31+1=-29; the borrow gives m=0 and d=-29+31=2, so the result is
        // "2天". For 1 March to 31 March, d=31 equals the end month's length, so it becomes one
        // month and the result is "1个月". The same start and end day give "1天".
        StringBuilder sb = new StringBuilder();
        Date dateStar = new Date(d_start);
        Date dateEnd = new Date(d_end);

        int y, m, d;

        calS.setTime(dateStar);
        y = calS.get(Calendar.YEAR);
        m = calS.get(Calendar.MONTH);
        d = calS.get(Calendar.DAY_OF_MONTH);
        int stotal = calS.getActualMaximum(Calendar.DAY_OF_MONTH);

        calS.setTime(dateEnd);
        y = calS.get(Calendar.YEAR) - y;
        m = calS.get(Calendar.MONTH) - m;
        d = calS.get(Calendar.DAY_OF_MONTH) - d + 1;
        int etotal = calS.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Compares full timestamps, so an end even one millisecond before the start gives "过期".
        if (dateEnd.compareTo(dateStar) < 0) {
            sb.append("过期");
        } else {
            if (d < 0) {
                m--;
                d += stotal;
            }

            if (d == etotal) {
                m++;
                d = 0;
            }

            // Years and months are merged and then split again, so a negative month difference
            // borrows from the years: y=1 and m=-2 give 10 months.
            int months = (y * 12 + m);
            int tempY = months / 12;
            int tempM = months % 12;

            if (tempY > 0) {
                sb.append(tempY + "年");
            }
            if (tempM > 0) {
                sb.append(tempM + "个月");
            }
            if (d > 0) {
                sb.append(d + "天");
            }
        }

        return sb.toString();
    }

    //yyyy-MM-dd日期格式
    private static Pattern p = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    /**
     * Returns the first substring shaped like dddd-dd-dd, without checking the ranges of the month
     * or day; null, blank or no match gives "data error".
     */
    public static String getDate(String content) {
        if (content == null || "".equals(content.trim()))
            return "data error";

        Matcher m = p.matcher(content);
        boolean flag = m.find();

        if (flag)
            return content.subSequence(m.start(), m.end()).toString();

        return "data error";
    }

    //将时间转化为YYYY,MM,dd格式
    public static String getDay(long time) {
        // The month is 1-based and unpadded while the day is padded to two digits, so the fifth
        // day of the third month gives "Y,3,05".
        calS.setTimeInMillis(time);

        int day = calS.get(Calendar.DAY_OF_MONTH);
        int month = calS.get(Calendar.MONTH) + 1;

        if (day < 10) {
            return calS.get(Calendar.YEAR) + "," + month + ",0" + day;
        } else {
            return calS.get(Calendar.YEAR) + "," + month + "," + day;
        }
    }

    //获取时间中的年份
    public static int getYear(long time) {
        calS.setTimeInMillis(time);
        return calS.get(Calendar.YEAR);
    }




    /**
     *
     * @param birthday 出生日期
     * @return 按照3岁分组
     */
    public static List<String> getAgeStrs(long birthday) {
        List<String> list = new ArrayList<>();

        if (birthday == 0)
            return list;

        calS.setTimeInMillis(birthday);
        int birthmon = calS.get(Calendar.YEAR);
        int birDay = calS.get(Calendar.DAY_OF_YEAR);

        calS.setTimeInMillis(System.currentTimeMillis());
        int curMon = calS.get(Calendar.YEAR);
        int curDay = calS.get(Calendar.DAY_OF_YEAR);

        int ageb;
        // ageb is the year difference, plus one unless the day of the year of the birthday is
        // still ahead this year; a birthday already passed after a 7-year difference gives 8.
        if (curDay - birDay < 0 && curMon - birthmon > 0)
            ageb = 0;
        else
            ageb = 1;

        ageb = curMon - birthmon + ageb;

        // Ages up to 3 give a single range from 0. Otherwise the full 3-year ranges come first and
        // any remainder becomes a last, shorter range, so 8 gives "0-3", "3-6", "6-8".
        if (ageb <= 3) {
            list.add("0" + "-" + ageb);
            return list;
        }

        int re = ageb / 3;
        int a, b;

        for (int i = 0; i < re; i++) {
            a = i * 3;
            b = (i + 1) * 3;
            list.add(a + "-" + b);
        }

        int age = ageb % 3;
        if (age != 0) {
            a = 3 * re;
            b = a + age;
            list.add(a + "-" + b);
        }

        return list;
    }

    /**
     * Formats seconds as HH:mm:ss, with each part padded to two digits; 3725 gives "01:02:05", and
     * hours past 99 simply take more digits.
     */
    public static String getHouerAndMin(int seconds) {
        StringBuffer time = new StringBuffer();

        if (seconds == 0) {
            time.append("00:00:00");
            return time.toString();
        } else {
            int n = seconds / 3600;
            if (n < 10) {
                time.append("0");
                time.append(n);
                time.append(":");
            } else {
                time.append(n);
                time.append(":");
            }

            int l = seconds - 3600 * n;

            int n2 = l / 60;
            if (n2 < 10) {
                time.append("0");
                time.append(n2);
                time.append(":");
            } else {
                time.append(n2);
                time.append(":");
            }

            int n3 = l - 60 * n2;
            if (n3 < 10) {
                time.append("0");
                time.append(n3);
            } else {
                time.append(n3);
            }
            return time.toString();
        }

    }

    /**
     * 获得标准的显示时间（3分钟前，2小时前。。。）
     *
     * @param date
     * @return
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long diff, min, hours, days, mon, years;
        String timeTrue = "";
        // 获得当前时间
        long now = new Date().getTime();
        // 获得创建时间
        long ms = date.getTime();
        // 计算时间差
        diff = now - ms;
        // The year and month thresholds use the constants above, 372 days and 31 days, while days,
        // hours and minutes divide by exact units. The comparisons are strict, so exactly one
        // minute, or a date in the future, gives "刚刚", and 90 minutes gives "1个小时前".
        if (diff > year) {
            years = diff / year;
            timeTrue = years + "年前";
        } else if (diff > month) {
            mon = diff / month;
            timeTrue = mon + "个月前";
        } else if (diff > day) {
            days = diff / nd;
            timeTrue = days + "天前";
        } else if (diff > hour) {
            hours = diff / nh;
            timeTrue = hours + "个小时前";
        } else if (diff > minute) {
            min = diff / nm;
            timeTrue = min + "分钟前";
        } else {
            timeTrue = "刚刚";
        }
        return timeTrue;
    }
}
