/*
 * setLyrics parses the lyrics once into LyricLine objects. updateProgress moves the highlight to
 * the last line whose time has been reached. onDraw lays the lines out for the current width and
 * stacks them so the highlighted one sits in the view's middle. The setters, and updateProgress
 * when the line changes, call invalidate, so drawing follows the latest state. The label is drawn
 * only while there are no lines.
 */
package com.selnofen.customview.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.seltara.crhtv.R;

import java.util.List;

import unnamed.LyricLine;

/**
 * Shows timed lyrics (LRC text) with the line being sung centred and highlighted. Without lyrics
 * it shows the label instead (e.g. "正在搜索歌词...", "暂无歌词").
 */
public class LrcView extends View {

    private static final int LINE_SPACING_DP = 16;

    private final TextPaint lrcPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private final int normalColor;

    private final int currentColor;

    private final float lineSpacing;

    private List<LyricLine> lines;

    // the width the lines were laid out for; 0 means not laid out yet
    private int layoutWidth;

    private int currentLine;

    private String label;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 15sp text size and the 16dp spacing below are converted to pixels for this display
        // once, at construction.
        lrcPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        normalColor = getResources().getColor(R.color.gray);
        currentColor = getResources().getColor(R.color.theme_color);
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_SPACING_DP,
                getResources().getDisplayMetrics());
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setLyrics(String lyrics) {
        lines = LyricLine.parse(lyrics);
        // 0 forces onDraw to build layouts for the new lines, because a width that reaches drawing
        // is always above 0.
        layoutWidth = 0;
        currentLine = 0;
        invalidate();
    }

    /**
     * @param progress play position in milliseconds; the line sung then is highlighted
     */
    public void updateProgress(int progress) {
        if (!hasLyrics()) {
            return;
        }
        int line = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getTime() <= progress) {
                line = i;
            } else {
                break;
            }
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    private boolean hasLyrics() {
        return lines != null && !lines.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the view has a width inside its padding, which also keeps layouts
        // from being built for a width of 0 or less.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        if (!hasLyrics()) {
            if (label != null) {
                lrcPaint.setColor(normalColor);
                float textWidth = lrcPaint.measureText(label);
                // Centres the label: ascent is negative, so subtracting half of descent plus
                // ascent lowers the baseline until the text's middle sits on centerY.
                canvas.drawText(label, getPaddingLeft() + (width - textWidth) / 2f,
                        centerY - (lrcPaint.descent() + lrcPaint.ascent()) / 2f, lrcPaint);
            }
            return;
        }
        // Layouts depend only on the width, so they are rebuilt only when it changes.
        if (layoutWidth != width) {
            for (LyricLine line : lines) {
                line.buildLayout(lrcPaint, width);
            }
            layoutWidth = width;
        }
        // the current line's middle sits at the view's middle; the others follow above and below
        float y = centerY - lines.get(currentLine).getHeight() / 2f;
        for (int i = currentLine - 1; i >= 0; i--) {
            y -= lines.get(i).getHeight() + lineSpacing;
        }
        for (int i = 0; i < lines.size(); i++) {
            StaticLayout layout = lines.get(i).getLayout();
            // Only lines that overlap the view are drawn, but y still advances past every line so
            // the lines below land in place.
            if (y + layout.getHeight() > 0 && y < getHeight()) {
                // The colour is set on lrcPaint, the paint passed to every line's buildLayout,
                // just before that line is drawn.
                lrcPaint.setColor(i == currentLine ? currentColor : normalColor);
                canvas.save();
                canvas.translate(getPaddingLeft(), y);
                layout.draw(canvas);
                canvas.restore();
            }
            y += layout.getHeight() + lineSpacing;
        }
    }
}
