/*
 * Backs one song row through data binding and reports user actions as EventBus messages instead of
 * calling a presenter directly. It holds the song and observable flags for edit mode, selection
 * and whether the song is the current playlist item. Every change of selected posts an add or
 * remove message carrying the song. onClick and the long-click handler also post
 * item_selected_changed so a listener can keep a count. The adapter keeps one instance per row and
 * calls bind, setEditMode and setSelected on each rebind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.selnofen.music.view.PlayerDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class MusicItemViewModel extends BaseObservable {
    public ObservableBoolean editMode = new ObservableBoolean();
    public MutableValue<String> indexText = new MutableValue<>();
    public ObservableBoolean inPlaylist = new ObservableBoolean();
    /**
     * Long press only acts outside edit mode. It first posts item_long_clicked so select mode can
     * be toggled, then flips this row's selection and posts the count change. Returning true
     * consumes the press, so no click follows it.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (!MusicItemViewModel.this.editMode.get()) {
                EventBus.getDefault().post(new EventMessage<>("item_long_clicked"));
                MusicItemViewModel.this.selected.set(!MusicItemViewModel.this.selected.get());
                MusicItemViewModel.this.postSelectionChanged();
            }
            return true;
        }
    };
    public MutableValue<View.OnLongClickListener> longClickHandler = new MutableValue<>(this.longClickListener);
    public ObservableBoolean selected = new ObservableBoolean();
    private PlayEntity song;
    private final Context context;

    public MusicItemViewModel(PlayEntity song, Context context) {
        this.song = song;
        this.context = context;
        this.selected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (MusicItemViewModel.this.selected.get()) {
                    EventBus.getDefault().post(new EventMessage<>("item_add_selected", MusicItemViewModel.this.song));
                } else {
                    EventBus.getDefault().post(new EventMessage<>("item_remove_selected", MusicItemViewModel.this.song));
                }
            }
        });
    }

    public void postSelectionChanged() {
        if (this.selected.get()) {
            EventBus.getDefault().post(new EventMessage<>("item_selected_changed", true));
        } else {
            EventBus.getDefault().post(new EventMessage<>("item_selected_changed", false));
        }
    }

    public String getTitle() {
        return this.song.getTitle();
    }

    public String getSubtitle() {
        // Joins artist and genre, e.g. artist A and genre Pop give "A - Pop".
        return this.song.getArtist() + " - " + this.song.getGenre();
    }

    public void onClick() {
        if (this.editMode.get()) {
            this.selected.set(!this.selected.get());
            postSelectionChanged();
            return;
        }
        // item_clicked is posted before the detail screen starts, so a subscriber sees it first.
        EventBus.getDefault().post(new EventMessage<>("item_clicked", ""));
        this.context.startActivity(new Intent(this.context, PlayerDetailActivity.class).putExtra("music", this.song));
    }

    public void onAdd() {
        EventBus.getDefault().post(new EventMessage<>("item_added", this.song));
    }

    public void bind(PlayEntity song, int position) {
        this.song = song;
        // notifyChange makes bindings reread getTitle and getSubtitle for the new song.
        notifyChange();
        // Rows show one-based numbers: position 0 shows "1".
        this.indexText.setValue(String.valueOf(position + 1));
        this.inPlaylist.set(PlayListManager.getInstance().isCurrentItem(song));
    }

    public void setEditMode(boolean editMode) {
        this.editMode.set(editMode);
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }
}
