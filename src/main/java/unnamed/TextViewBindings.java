/*
 * Static view helpers used by the bindings. setTextIfChanged writes text only when its content
 * differs, and setTextWatcher swaps in one combined TextWatcher in place of the previous one.
 * setDrawableLeft replaces only the left compound drawable, sized to its intrinsic bounds.
 */
package unnamed;

import android.databinding.InverseBindingListener;

public class TextViewBindings {

    public static final int INTEGER = 1;
    public static final int SIGNED = 3;
    public static final int DECIMAL = 5;



    /**
     * Returns early when text is the same object as the current text, or is null while the view is
     * empty. Spanned text is compared with equals so that span-only changes still count; other
     * text is compared character by character. Example: the view shows "abc" and a new String
     * "abc" arrives, so textDiffers is false and setText, with the TextWatcher calls it would
     * trigger, is skipped.
     */
    public static void setTextIfChanged(final android.widget.TextView view,
            final CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof android.text.Spanned) {
            if (text.equals(oldText)) {
                return; // No change in the spans, so don't set anything.
            }
        } else if (!textDiffers(text, oldText)) {
            return; // No content changes, so don't set anything.
        }
        view.setText(text);
    }

    public static String getText(android.widget.TextView view) {
        return view.getText().toString();
    }



    public interface BeforeTextChangedListener {
        void onBeforeTextChanged(CharSequence s, int start,
            int count, int after);
    }

    public interface OnTextChangedListener {
        void onTextChanged2(CharSequence s, int start,
            int before, int count);
    }

    public interface AfterTextChangedListener {
        void onAfterTextChanged(android.text.Editable s);
    }

    /**
     * Builds one TextWatcher that forwards to whichever callbacks are non-null, or no watcher when
     * all four are null. The watcher that trackListener returns for the textWatcher ID is removed,
     * so rebinding replaces watchers rather than stacking them.
     */
    public static void setTextWatcher(android.widget.TextView textView,
            final BeforeTextChangedListener before,
            final OnTextChangedListener onTextChanged,
            final AfterTextChangedListener after,
            final InverseBindingListener textChanged) {
        android.text.TextWatcher newValue;
        if (before == null && after == null && onTextChanged == null && textChanged == null) {
            newValue = null;
        } else {
            newValue = new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                        int count, int after) {
                    if (before != null) {
                        before.onBeforeTextChanged(s, start, count, after);
                    }
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                        int count) {
                    if (onTextChanged != null) {
                        onTextChanged.onTextChanged2(s, start, before, count);
                    }
                    // Runs after the onTextChanged callback, so the inverse listener reports text
                    // that has already changed.
                    if (textChanged != null) {
                        textChanged.onChange();
                    }
                }
                @Override
                public void afterTextChanged(android.text.Editable s) {
                    if (after != null) {
                        after.onAfterTextChanged(s);
                    }
                }
            };
        }
        android.text.TextWatcher oldValue = ListenerUtil.trackListener(textView, newValue,
                                    com.seltara.crhtv.R.id.textWatcher);
        if (oldValue != null) {
            textView.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            textView.addTextChangedListener(newValue);
        }
    }


    /**
     * setCompoundDrawables expects bounds to be set already, so the drawable is sized to its
     * intrinsic width and height; null is skipped.
     */
    private static void setDrawableBounds(android.graphics.drawable.Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
    public static void setDrawableLeft(android.widget.TextView textView,
            android.graphics.drawable.Drawable drawable) {
        setDrawableBounds(drawable);
        android.graphics.drawable.Drawable[] drawables = textView.getCompoundDrawables();
        // Indices 1 to 3 are top, right and bottom, and are kept from the current drawables.
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Both null gives false, while one null or different lengths give true; otherwise the first
     * differing char decides. Example: "abc" and "abd" differ at index 2, so the result is true.
     */
    private static boolean textDiffers(CharSequence cs1, CharSequence cs2) {
        final boolean cs1Null = cs1 == null;
        final boolean cs2Null = cs2 == null;
        if (cs1Null == cs2Null) {
            if (cs1Null) {
                return false;
            }
            int length = cs1.length();
            if (length == cs2.length()) {
                for (int i = 0; i < length; i++) {
                    if (cs1.charAt(i) != cs2.charAt(i)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }
}
