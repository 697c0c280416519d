/*
 * Static helpers that format and parse times as strings. The "yyyy-MM-dd HH:mm:ss:SSS" text made
 * by formatTimestamp is the pattern diffSeconds parses, so two such strings can be subtracted.
 * ISO-style strings are parsed by parseIso, which formatDate, parseSeconds and the video view
 * model build on. The rest render durations in milliseconds as clock text.
 */
package unnamed;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils extends Date {
    /**
     * Returns "0" if either string is empty and "" if either fails to parse. Otherwise it gives
     * seconds with a fraction, e.g. end 1500 ms after start gives "1.5", and end before start
     * gives a negative value.
     */
    public static String diffSeconds(String start, String end) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            double diffSeconds = 0;
            // Same pattern as formatTimestamp's output; it uses the default locale and time zone.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            StringBuilder builder = null;
            try {
                long start_time = dateFormat.parse(start).getTime();
                long end_time = dateFormat.parse(end).getTime();
                diffSeconds = (end_time - start_time) / 1000.0;
                builder = new StringBuilder();
                builder.append(diffSeconds);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return builder != null ? builder.toString() : "";
        }
        return "0";
    }

    /**
     * Builds a 14-digit yyyyMMddHHmmss string in local time, zero-padding each field below 10,
     * e.g. month 3 becomes "03".
     */
    public static String currentTimestamp() {
        StringBuilder sb = new StringBuilder();
        long timestamp = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        sb.append(year);
        if (month < 10) {
            sb.append("0").append(month);
        } else {
            sb.append(month);
        }
        if (day < 10) {
            sb.append("0").append(day);
        } else {
            sb.append(day);
        }
        if (hour < 10) {
            sb.append("0").append(hour);
        } else {
            sb.append(hour);
        }
        if (minute < 10) {
            sb.append("0").append(minute);
        } else {
            sb.append(minute);
        }
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }

        return sb.toString();
    }

    /**
     * The millisecond part of the current time as three digits, appended to currentTimestamp() to
     * make ids and flags unique.
     */
    public static String getIdSuffix() {
        return String.format(Locale.US, "%03d", System.currentTimeMillis() % 1000);
    }

    public static String currentDateTime() {
        long timestamp = System.currentTimeMillis();
        return formatTimestamp(timestamp).toString();
    }

    /**
     * Local-time text in the form yyyy-MM-dd HH:mm:ss:SSS; milliseconds are padded to three
     * digits, e.g. 7 becomes "007" and 45 becomes "045".
     */
    public static String formatTimestamp(long timestamp) {
        StringBuilder sb = new StringBuilder();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int millisecond = cal.get(Calendar.MILLISECOND);

        sb.append(year);
        if (month < 10) {
            sb.append("-0").append(month);
        } else {
            sb.append("-" + month);
        }
        if (day < 10) {
            sb.append("-0").append(day);
        } else {
            sb.append("-" + day);
        }
        if (hour < 10) {
            sb.append(" 0").append(hour);
        } else {
            sb.append(" " + hour);
        }
        if (minute < 10) {
            sb.append(":0").append(minute);
        } else {
            sb.append(":" + minute);
        }
        if (second < 10) {
            sb.append(":0").append(second);
        } else {
            sb.append(":" + second);
        }
        if (millisecond < 10) {
            sb.append(":00").append(millisecond);
        } else if (millisecond < 100) {
            sb.append(":0" + millisecond);
        } else {
            sb.append(":" + millisecond);
        }
        return sb.toString();
    }

    /**
     * Only durations over 3600 seconds get an hours field. 3,725,000 ms gives "01:02:05", but
     * exactly 3,600,000 ms gives "60:00". Leftover milliseconds are dropped.
     */
    public static String formatMillisAsClock(int duration) {
        if (duration / 1000 > 60 * 60) {// > 1h
            int hours = duration / 1000 / 3600;
            int minutes = duration / 1000 % 3600 / 60;
            int seconds = duration / 1000 % 3600 % 60;
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {// <= 1h
            int minutes = duration / 1000 / 60;
            int seconds = duration / 1000 % 60;
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public static Date parseIso(String isoTime) {
        // Z accepts numeric offsets such as +0800, not a trailing letter Z.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        Date date = null;
        try {
            // Returns null on any parse failure, and callers must check for it.
            date = sdf.parse(isoTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reformats a string parseIso accepts as yyyy-MM-dd in the default time zone.
     */
    public static String formatDate(String isoTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(parseIso(isoTime));
    }

    /**
     * Hours appear only when non-zero: 65,000 ms gives "01:05" and 3,725,000 ms gives "01:02:05".
     * Hours of 100 or more print in full.
     */
    public static String formatDuration(long duration) {
        long seconds_total = duration / 1000;
        long hours = seconds_total / 3600;
        long minutes = (seconds_total % 3600) / 60;
        long seconds = (seconds_total % 3600) % 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            if (hours < 10) {
                builder.append("0").append(Long.toString(hours));
            } else {
                builder.append(Long.toString(hours));
            }
            builder.append(":");
        }
        if (minutes < 10) {
            builder.append("0").append(Long.toString(minutes));
        } else {
            builder.append(Long.toString(minutes));
        }
        builder.append(":");
        if (seconds < 10) {
            builder.append("0").append(Long.toString(seconds));
        } else {
            builder.append(Long.toString(seconds));
        }
        return builder.toString();
    }

    /**
     * Epoch seconds of an ISO time, or -1 when the string is empty or does not parse.
     */
    public static long parseSeconds(String offAirTime) {
        long seconds = -1;
        if (!TextUtils.isEmpty(offAirTime)) {
            Date date = parseIso(offAirTime);
            if (date != null) {
                seconds = date.getTime() / 1000;
            }
        }
        return seconds;
    }
}
