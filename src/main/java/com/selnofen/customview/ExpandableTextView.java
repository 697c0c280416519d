/*
 * Folding is decided during measurement. setText, collapse and clicks on the toggle only set the
 * collapsed and relayout flags and request a layout, and onMeasure does the work the next time it
 * runs with relayout set. It first measures the full text with the toggle hidden, and leaves it
 * that way if the text fits in MAX_COLLAPSED_LINES. Otherwise it caps the lines while folded,
 * picks the arrow icon and measures again. The layout must contain both child ids, since
 * onFinishInflate looks them up and wires the toggle.
 */
package com.selnofen.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

/**
 * A description that shows its first lines only, with a toggle below it to show all of it and
 * fold it again. Children: the text (expandable_text) and the toggle (expand_collapse, an
 * ImageButton), which only shows when the text is longer than the folded lines.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView textView;

    private ImageButton toggleView;

    private boolean collapsed = true;

    // the text changed, so whether the toggle is needed is measured again
    private boolean relayout;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.expandable_text);
        toggleView = (ImageButton) findViewById(R.id.expand_collapse);
        toggleView.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        relayout = true;
        textView.setText(text);
        // Empty or null text hides the whole view, toggle included.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    /**
     * Shows the description of a newly opened item (video, playlist or book), folded.
     */
    public void setText(String text, int playType, String videoId, String videoName) {
        // Resets to folded so a new item never opens expanded just because the previous one was.
        collapsed = true;
        setText(text);
    }

    public void collapse() {
        // Does nothing when already folded, which saves a layout pass.
        if (!collapsed) {
            collapsed = true;
            relayout = true;
            requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        relayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a change, measuring reuses the line cap and toggle state from last time; a GONE
        // view is skipped but keeps relayout set for when it shows again.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // measure the whole text first to learn whether it needs folding at all
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: text of 5 lines goes on to be folded; text of 3 lines returns here with all
        // lines shown and the toggle hidden.
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setImageResource(collapsed ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
        toggleView.setVisibility(VISIBLE);
        // Measured again because the line cap and the now visible toggle change the children's
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
