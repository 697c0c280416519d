package unnamed;

import android.widget.SeekBar;

public class SeekBarBindingAdapter2 {

    /**
     * Replaces any listener already set; null removes it.
     */
    public static void bindSeekBarListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
