/*
 * Lets the episode list close on the back key by popping its fragment back stack, and consumes
 * both halves of the key press.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {

    private final EpisodeListFragment fragment;

    private BackKeyListener(EpisodeListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnKeyListener create(EpisodeListFragment parent) {
        return new BackKeyListener(parent);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean processed = false;
        // It pops only on ACTION_UP but also returns true for ACTION_DOWN, so one press pops
        // exactly once and the activity never sees the back key.
        if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
            fragment.getFragmentManager().popBackStack();
            processed = true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK)) {
            processed = true;
        }
        return processed;
    }
}
