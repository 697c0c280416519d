/*
 * Parses LRC-style lyric text into time-stamped lines sorted by time, and lays out each line's
 * text centred for drawing. parse splits the text on newlines and hands each line to parseLine.
 * parseLine turns every leading timestamp into its own LyricLine, all sharing that line's text.
 * buildLayout must run before getLayout or getHeight return real values.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricLine implements Comparable {
    private long timeMs;
    private String text;
    private StaticLayout layout;

    @Override
    public int compareTo(Object another) {
        return compareTime((LyricLine) another);
    }

    private LyricLine(long time, String text) {
        this.timeMs = time;
        this.text = text;
    }

    public void buildLayout(TextPaint paint, int width) {
        layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER,
                1.0f, 0.0f, false);
    }

    public long getTime() {
        return timeMs;
    }

    public StaticLayout getLayout() {
        return layout;
    }

    public int getHeight() {
        return layout == null ? 0 : layout.getHeight();
    }

    /**
     * compare just by time
     */
    public int compareTime(LyricLine that) {
        // A null other line sorts after this one.
        if (that == null)
            return -1;
        return (int) (this.timeMs - that.getTime());
    }

    public static List<LyricLine> parse(String lrc) {
        // Empty or null input gives null, not an empty list.
        if (TextUtils.isEmpty(lrc))
            return null;

        List<LyricLine> lines = new ArrayList<LyricLine>();

        String[] arr = lrc.split("\\n");
        for (String lr : arr) {
            List<LyricLine> tmprs = parseLine(lr);
            if (tmprs != null && !tmprs.isEmpty()) {
                lines.addAll(tmprs);
            }
        }
        Collections.sort(lines);
        return lines;
    }

    private static List<LyricLine> parseLine(String lineStr) {
        if (TextUtils.isEmpty(lineStr))
            return null;
        // Trimming also strips a trailing carriage return left over from the newline split.
        lineStr = lineStr.trim();

        // A line must start with one or more tags of exactly two digits each, [mm:ss.xx], followed
        // by at least one character of text; any other line is dropped.
        final String regex = "((\\[\\d\\d:\\d\\d\\.\\d\\d\\])+)(.+)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(lineStr);
        String timePattern = "\\[(\\d\\d):(\\d\\d)\\.(\\d\\d)\\]";
        if (matcher.matches()) {
            String times = matcher.group(1);
            String text = matcher.group(3);
            List<LyricLine> lrs = new ArrayList<LyricLine>();
            Pattern timeptn = Pattern.compile(timePattern);
            Matcher timematcher = timeptn.matcher(times);
            while (timematcher.find()) {
                long min = Long.parseLong(timematcher.group(1));
                long sec = Long.parseLong(timematcher.group(2));
                long mil = Long.parseLong(timematcher.group(3));
                // The two hundredths digits times 10 give milliseconds: [01:02.50] gives 2000 +
                // 60000 + 500 = 62500 ms.
                long time = sec * 1000 + min * 60 * 1000 + mil * 10;
                LyricLine lr = new LyricLine(time, text);
                lrs.add(lr);
            }
            return lrs;
        }

        return null;
    }
}
