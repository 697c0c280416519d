/*
 * Holds bindable state for a screen's title bar: title texts, colours, icons, visibility flags,
 * and click handlers for back, the player and a custom action. The play indicator animates while
 * music plays. After setMusicVisible(true) subscribes to EventBus, play events start the
 * animation, and pause and stop events halt it and restore the still icon. White or default icon
 * variants are chosen by comparing textColor with the white colour, so setTextColor needs to be
 * called before the indicator is first shown. unregister() removes the subscription.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.seltara.crhtv.R;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.music.view.PlayerDetailActivity;

import org.greenrobot.eventbus.Subscribe;

public class TitleBarViewModel {
    private View.OnClickListener navClickListener;
    private ObservableField<String> title = new ObservableField<>();
    private ObservableField<String> subtitle = new ObservableField<>();
    private ObservableField<Integer> titleColor = new ObservableField<>();
    /**
     * Set only through setCustomIcon, which also turns on customIconShown.
     */
    public ObservableField<Drawable> navIcon = new ObservableField<>(null);
    public ObservableField<Drawable> playIcon = new ObservableField<>(ResourceUtils.getDrawableById(R.drawable.icn_title_play0));
    /**
     * A drawable built from a colour resource; applyDarkTheme and setBackgroundColor replace it
     * the same way.
     */
    public ObservableField<Drawable> background = new ObservableField<>(ResourceUtils.getDrawableById(R.color.bg_home_top_toolbar));
    public ObservableField<Drawable> actionIcon = new ObservableField<>(ResourceUtils.getDrawableById(R.drawable.btn_skip_title));


    public ObservableInt textColor = new ObservableInt(ResourceUtils.getColorById(R.color.home_top_tab_text_color));
    public ObservableBoolean titleVisible = new ObservableBoolean(true);
    public ObservableBoolean customIconShown = new ObservableBoolean(false);
    public ObservableBoolean darkMode = new ObservableBoolean(false);
    public ObservableBoolean playButtonVisible = new ObservableBoolean(true);
    public ObservableBoolean playerVisible = new ObservableBoolean(false);
    public ObservableBoolean searchVisible = new ObservableBoolean(true);
    /**
     * Created on first play and reused after that, so its white or default variant stays whatever
     * textColor was at that moment.
     */
    private AnimationDrawable playAnimation;
    private Activity activity;

    public TitleBarViewModel(Activity activity) {
        this.activity = activity;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.set(subtitle);
    }

    public ObservableField<Integer> getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int color) {
        this.titleColor.set(color);
    }

    /**
     * Switches to a black background, sets darkMode and hides search; the text colour is left
     * unchanged.
     */
    public void applyDarkTheme() {
        darkMode.set(true);
        background.set(ResourceUtils.getDrawableById(R.color.black));
        searchVisible.set(false);
    }

    /**
     * color is a resource id, not a colour value.
     */
    public void setBackgroundColor(int color) {
        background.set(ResourceUtils.getDrawableById(color));
    }

    public View.OnClickListener getClickListener() {
        return navClickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.navClickListener = clickListener;
    }

    public void onBackClick(View view) {
        activity.finish();
    }

    public void onPlayerClick(View view) {
        // Opens PlayerDetailActivity only when the playlist has a current item; otherwise a toast
        // says no song is playing.
        if (PlayListManager.getInstance().getCurrentItem() != null) {
            activity.startActivity(new Intent(activity, PlayerDetailActivity.class));
        } else {
            ToastUtils.showToast("暂无播放歌曲");
        }
    }


    public void setTitleVisible(boolean visible) {
        titleVisible.set(visible);
    }

    public void setMusicVisible(boolean visible) {
        // Nothing changes unless the object returned by snapshotActivityListeners() reports true
        // from notifyAppBackground(). Passing false only hides the player and does not unregister.
        if (SelnoFenTvApplication.snapshotActivityListeners().notifyAppBackground()) {
            playerVisible.set(visible);
            if (visible) {
                // If music is already playing, the animation starts at once; otherwise a white
                // title bar gets the white still icon.
                if (PlayerManager.getInstance().isPlaying()) {
                    updatePlayAnimation();
                } else if (textColor.get() == ResourceUtils.getColorById(R.color.white)) {
                    playIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_title_play0_white));
                }
                // Every call with true registers here; unregister() is the only place that removes
                // the subscription.
                EventBusHelper.registerEventBus(this);
            }
        }
    }

    public void unregister() {
        EventBusHelper.unregisterEventBus(this);
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        switch (event.tag) {
            case "EVENT_MUSIC_PLAY": {
                updatePlayAnimation();
                break;
            }
            case "EVENT_MUSIC_STOP":
            case "EVENT_MUSIC_PAUSE": {
                // Null until the first play event, or until setMusicVisible(true) runs while music
                // is playing.
                if (playAnimation != null) {
                    playAnimation.stop();
                }

                // Restores the still icon in the variant that matches the current text colour.
                if (textColor.get() == ResourceUtils.getColorById(R.color.white)) {
                    playIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_title_play0_white));
                } else {
                    playIcon.set(ResourceUtils.getDrawableById(R.drawable.icn_title_play0));
                }
                break;
            }
        }
    }

    private void updatePlayAnimation() {
        if (playAnimation == null) {
            if (textColor.get() == ResourceUtils.getColorById(R.color.white)) {
                playAnimation = (AnimationDrawable) ResourceUtils.getDrawableById(R.drawable.anim_title_play_white);
            } else {
                playAnimation = (AnimationDrawable) ResourceUtils.getDrawableById(R.drawable.anim_title_play);
            }
        }

        playAnimation.start();
        playIcon.set(playAnimation);
    }

    public void setCustomIcon(Drawable drawable) {
        customIconShown.set(true);
        navIcon.set(drawable);
    }

    public void setActionIcon(int imageId) {
        actionIcon.set(ResourceUtils.getDrawableById(imageId));
    }

    /**
     * Takes a colour resource id and stores the resolved colour value, which is what the white
     * checks compare against.
     */
    public void setTextColor(int colorId) {
        textColor.set(ResourceUtils.getColorById(colorId));
    }

    public void hidePlayButton() {
        playButtonVisible.set(false);
    }

    public void showPlayButton() {
        playButtonVisible.set(true);
    }

    public void setSearchVisible(boolean visible) {
        searchVisible.set(visible);
    }
}
