/*
 * Sets a SeekBar's progress only when the value differs from its current progress.
 */
package unnamed;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    public static void setProgress(SeekBar seekBar, int value) {
        if (value != seekBar.getProgress()) {
            seekBar.setProgress(value);
        }
    }
}
