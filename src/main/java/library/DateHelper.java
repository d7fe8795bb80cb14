package library;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import constant.Constant;

/**
 * Date text of the messages: parsing and writing "yyyy-MM-dd HH:mm" stamps and the short send time
 * shown in chats and message lists.
 */
public class DateHelper {

    /**
     * Parses date with the given SimpleDateFormat pattern; null when it does not match.
     */
    public static Date stringToDate(String format, String date) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm", the form messages are stored with.
     */
    public static String longToDate(long time) {
        return new SimpleDateFormat(Constant.DateFormat.DateTime, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDateNow() {
        return new SimpleDateFormat(Constant.DateFormat.Date, Locale.getDefault()).format(new Date());
    }

    /**
     * Send time for display: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this
     * year and "yyyy-MM-dd HH:mm" before that.
     */
    public static String formatSendMessageDate(long time) {
        Calendar sent = Calendar.getInstance();
        sent.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(sent, today)) {
            pattern = "HH:mm";
        } else if (sameDay(sent, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (sent.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = Constant.DateFormat.DateTime;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
