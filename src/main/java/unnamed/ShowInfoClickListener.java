/*
 * Click listener that calls showMusicInfo on its MusicPlayerViewModel. Instances come only from
 * create, because the constructor is private.
 */
package unnamed;

import android.view.View;

final class ShowInfoClickListener implements View.OnClickListener {
    private final MusicPlayerViewModel owner;

    private ShowInfoClickListener(MusicPlayerViewModel owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(MusicPlayerViewModel owner) {
        return new ShowInfoClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        owner.showMusicInfo();
    }
}
