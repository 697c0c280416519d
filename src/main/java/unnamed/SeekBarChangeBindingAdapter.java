/*
 * Sets a SeekBar's change listener through one static method.
 */
package unnamed;

import android.widget.SeekBar;

public class SeekBarChangeBindingAdapter {

    /**
     * Replaces any listener already set; null removes it.
     */
    public static void bindSeekBarListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
