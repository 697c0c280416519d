/*
 * Formats timestamps for display. formatTime(long) gives a relative label in Chinese, the other
 * long-based formatters use the fixed Asia/Shanghai zone, and the string methods parse
 * "yyyy-MM-dd'T'HH:mm:ssZ" before reformatting. Each call builds a new SimpleDateFormat, since
 * that class is not thread-safe. When parsing fails, parseDate returns the current time, while
 * formatTime(String) and isoToChineseDate return "".
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtils {
    public static String formatTime(long pastTime) {
        String ret = "";
        long now = System.currentTimeMillis();
        // Elapsed time is truncated to whole minutes, so 59 s gives 0 and "just now", and a future
        // time gives a negative value and "". 90 minutes gives "1 hour ago". Because the hour
        // branch uses <=, exactly 1440 minutes still gives "24 hours ago". 1441 to 2879 minutes
        // gives "yesterday", 2880 to 4319 gives "the day before yesterday", and anything older
        // gives a date.
        int interval = (int) ((now - pastTime) / 1000) / 60;
        if (interval < 0) {
            ret = "";
        } else if (interval == 0) {
            ret = "刚刚";
        } else if (interval < 60) {
            ret = interval + "分钟前";
        } else if (interval <= 24 * 60) {
            ret = interval / 60 + "小时前";
        } else if (interval < 2 * 24 * 60) {
            ret = "昨天";
        } else if (interval < 3 * 24 * 60) {
            ret = "前天";
        } else {
            // This branch uses the device's default time zone, unlike the other formatters.
            // Timestamps from the current year drop the year ("MM-dd"), and older ones keep it
            // ("yyyy-MM-dd").
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy", Locale.CHINA);
            SimpleDateFormat dateFormat3 = new SimpleDateFormat("MM-dd", Locale.CHINA);
            Date pastDate = new Date(pastTime);
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            String pastYear = dateFormat2.format(pastDate);
            if (TextUtils.equals(String.valueOf(currentYear), pastYear)) {
                ret = dateFormat3.format(pastDate);
            } else {
                ret = dateFormat.format(pastDate);
            }
        }
        return ret;
    }

    /**
     * The zone is fixed whatever the device setting, so 0 ms formats as "08:00".
     */
    public static String formatHourMinute(long milliSeconds) {
        SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");
        shortTimeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return shortTimeFormat.format(milliSeconds);
    }

    public static String formatDateTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String dateTime = formatter.format(date);
        return dateTime;
    }

    public static String formatDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String dateTime = formatter.format(date);
        return dateTime;
    }

    public static Date parseDate(String rawDate) {
        // The zone offset must match the Z pattern, and a failed parse is replaced by the current
        // time rather than null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        Date date;
        try {
            date = sdf.parse(rawDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public static long toMillis(String rawDate) {
        Date date = parseDate(rawDate);
        // The null branch never fires with parseDate as written; a failed parse yields the
        // current time in millis.
        return date != null ? date.getTime() : 0;
    }

    public static String formatTime(String rawDate) {
        // The output formatter has no zone set, so the parsed instant is shown in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        String date = "";
        try {
            date = sdf.format(sdf2.parse(rawDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Produces a date with spaced Chinese year, month and day markers; the time of day is dropped.
     */
    public static String isoToChineseDate(String rawDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy 年 MM 月 dd 日", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        String date = "";
        try {
            date = sdf.format(sdf2.parse(rawDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
