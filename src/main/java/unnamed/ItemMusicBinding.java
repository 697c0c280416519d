/*
 * Binds one music list row to a MusicItemViewModel. It turns the model's observable flags and
 * values into visibility, color, text, checked state and listeners on the row's views, and sends
 * clicks and checkbox toggles back to the model. dirtyFlags holds the pending work: bits 1, 2, 4,
 * 8 and 16 mark changes in editMode, selected, inPlaylist, longClickHandler and indexText, 32
 * marks a new model and 64 a full refresh. Setters and onFieldChange only set bits and request a
 * rebind. executeBindings later takes the bits, clears them and updates only the views whose
 * inputs are marked.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ItemMusicBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView playButton;
    public final CheckBox selectCheck;
    private final View.OnClickListener callback3;
    private InverseBindingListener checkedListener;
    private final View.OnClickListener callback1;
    private long dirtyFlags;
    private final View.OnClickListener callback2;
    private final RelativeLayout root;
    private final ImageView moreImage;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView subtitleText;
    private MusicItemViewModel viewModel;

    public ItemMusicBinding(DataBindingComponent component, View view) {
        super(component, view, 6);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        // Copies the checkbox state into the model's selected flag when the box is toggled. It
        // does nothing when no model is bound or its selected field is null.
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ItemMusicBinding.this.selectCheck.isChecked();
                MusicItemViewModel music = ItemMusicBinding.this.viewModel;
                boolean boundToMusic = music != null;
                if (boundToMusic) {
                    ObservableBoolean observableBoolean = music.selected;
                    if (observableBoolean != null) {
                        observableBoolean.set(checked);
                    }
                }
            }
        };
        // Starts as all ones, and invalidateAll below then replaces it with bit 64. Every mask
        // tested in executeBindings includes 64, so the first pass runs every branch.
        this.dirtyFlags = -1;
        this.playButton = (ImageView) bindings[6];
        this.playButton.setTag(null);
        this.selectCheck = (CheckBox) bindings[3];
        this.selectCheck.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.moreImage = (ImageView) bindings[2];
        this.moreImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.artistText = (TextView) bindings[5];
        this.artistText.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        setRootTag(view);
        // The ids 3, 1 and 2 given here are the cases onItemClick switches on. executeBindings
        // wires 1 to the row, 2 to the checkbox and 3 to the play button.
        this.callback3 = new PositionClickListener(this, 3);
        this.callback1 = new PositionClickListener(this, 1);
        this.callback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    // Bit 64 marks the one-time listener setup on top of all observed fields.
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit alone, means executeBindings still has
            // work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(MusicItemViewModel musicItemViewModel) {
        // Registering the model under local id 5 sends its own change notifications to
        // onChangeViewModel. That handler sets the same bit 32 that this setter sets.
        updateRegistration(5, musicItemViewModel);
        this.viewModel = musicItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public MusicItemViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 editMode, 1 selected, 2 inPlaylist, 3
        // longClickHandler, 4 indexText, 5 the model. Returning true reports that a bit was set.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlagA((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelFlagB((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelFlagC((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelLongClick((MutableValue) object, fieldId);
            case 4:
                return onChangeViewModelTitle((MutableValue) object, fieldId);
            case 5:
                return onChangeViewModel((MusicItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change; any other id returns false and leaves dirtyFlags
     * untouched. Each handler below keeps the same rule with its own bit.
     */
    private boolean onChangeViewModelFlagA(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFlagB(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelFlagC(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelLongClick(MutableValue<View.OnLongClickListener> mutableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(MutableValue<String> mutableValue, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModel(MusicItemViewModel musicItemViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass. That change is therefore not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean editMode = null;
        boolean editModeValue = false;
        boolean selected = false;
        String str = null;
        MusicItemViewModel music = this.viewModel;
        String str2 = null;
        int notInPlaylist;
        String indexTextValue;
        int editVisibility;
        int titleColor;
        boolean inPlaylist;
        View.OnLongClickListener longClickHandlerValue;
        // 127 covers every input bit. When none is set, every local keeps its default, and every
        // setter check further down fails too.
        if ((127 & flags) != 0) {
            // Mask 97 is editMode, a new model or a full refresh. Edit mode makes the checkbox
            // VISIBLE (0), otherwise GONE (8).
            if ((flags & 97) != 0) {
                if (music != null) {
                    editMode = music.editMode;
                }
                updateRegistration(0, editMode);
                if (editMode != null) {
                    editModeValue = editMode.get();
                }
                if ((flags & 97) != 0) {
                    if (editModeValue) {
                        flags |= 65536;
                    } else {
                        flags |= 32768;
                    }
                }
                editVisibility = editModeValue ? 0 : 8;
            } else {
                editModeValue = false;
                editMode = null;
                editVisibility = 0;
            }
            // Registering again on each pass moves the observer to the current model's selected
            // flag after the model has been replaced.
            if ((flags & 98) != 0) {
                ObservableBoolean selectedFlag;
                if (music != null) {
                    selectedFlag = music.selected;
                } else {
                    selectedFlag = null;
                }
                updateRegistration(1, selectedFlag);
                if (selectedFlag != null) {
                    selected = selectedFlag.get();
                }
            }
            // Mask 101 also includes the editMode bit, because the more icon and subtitle
            // visibility below depend on both inPlaylist and editMode.
            if ((flags & 101) != 0) {
                ObservableBoolean inPlaylistFlag;
                if (music != null) {
                    inPlaylistFlag = music.inPlaylist;
                } else {
                    inPlaylistFlag = null;
                }
                updateRegistration(2, inPlaylistFlag);
                if (inPlaylistFlag != null) {
                    inPlaylist = inPlaylistFlag.get();
                } else {
                    inPlaylist = false;
                }
                if ((flags & 101) != 0) {
                    if (inPlaylist) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
                if ((flags & 100) != 0) {
                    if (inPlaylist) {
                        flags |= 16384;
                    } else {
                        flags |= 8192;
                    }
                }
                if (!inPlaylist) {
                    notInPlaylist = 1;
                } else {
                    notInPlaylist = 0;
                }
                // On this path exactly one of 1024 (in playlist) or 4096 (not in playlist) is
                // always set. Either one makes the 5120 check below read editMode again.
                if ((flags & 101) != 0) {
                    if (notInPlaylist != 0) {
                        flags |= 4096;
                    } else {
                        flags |= 2048;
                    }
                }
                // The title uses one color resource while the item is in the playlist and another
                // otherwise. titleColor stays 0 when mask 100 is clear, and it is then not
                // applied.
                if ((flags & 100) != 0) {
                    if (inPlaylist) {
                        titleColor = getColorFromResource(this.titleText, R.color.play_list_item_song_color_selected);
                    } else {
                        titleColor = getColorFromResource(this.titleText, R.color.play_list_item_color);
                    }
                } else {
                    titleColor = 0;
                }
            } else {
                inPlaylist = false;
                titleColor = 0;
                notInPlaylist = 0;
            }
            // A null model or null longClickHandler yields a null listener, which is still passed
            // to the root when mask 104 is set.
            if ((flags & 104) != 0) {
                MutableValue<View.OnLongClickListener> longClickHandler;
                if (music != null) {
                    longClickHandler = music.longClickHandler;
                } else {
                    longClickHandler = null;
                }
                updateRegistration(3, longClickHandler);
                if (longClickHandler != null) {
                    longClickHandlerValue = longClickHandler.get();
                } else {
                    longClickHandlerValue = null;
                }
            } else {
                longClickHandlerValue = null;
            }
            // indexText feeds subtitleText, while getTitle and getSubtitle below feed titleText
            // and artistText.
            if ((flags & 112) != 0) {
                MutableValue<String> indexText;
                if (music != null) {
                    indexText = music.indexText;
                } else {
                    indexText = null;
                }
                updateRegistration(4, indexText);
                if (indexText != null) {
                    indexTextValue = indexText.get();
                } else {
                    indexTextValue = null;
                }
            } else {
                indexTextValue = null;
            }
            // Title and subtitle come from plain getters with no registration. They refresh only
            // when the model is replaced or everything is invalidated, never on a field change.
            if ((flags & 96) != 0 && music != null) {
                str = music.getTitle();
                str2 = music.getSubtitle();
            }
        } else {
            // No input bit is set, so these defaults go unused: every later setter mask is clear
            // as well.
            inPlaylist = false;
            longClickHandlerValue = null;
            indexTextValue = null;
            editVisibility = 0;
            editModeValue = false;
            titleColor = 0;
            notInPlaylist = 0;
            selected = false;
        }
        int notEditMode;
        // Derives notEditMode, which is 1 when not in edit mode, for the visibility step below.
        // editMode may be read a second time here under the same registration id 0.
        if ((5120 & flags) != 0) {
            if (music != null) {
                editMode = music.editMode;
            }
            updateRegistration(0, editMode);
            if (editMode != null) {
                editModeValue = editMode.get();
            }
            if ((flags & 97) != 0) {
                if (editModeValue) {
                    flags |= 65536;
                } else {
                    flags |= 32768;
                }
            }
            notEditMode = !editModeValue ? 1 : 0;
        } else {
            notEditMode = 0;
        }
        int moreVisibility;
        int subtitleVisibility;
        // The more icon shows only when the item is in the playlist and not in edit mode. The
        // subtitle shows only when it is neither in the playlist nor in edit mode, and otherwise
        // is INVISIBLE (4) so it keeps its space. Example: inPlaylist true and editMode false give
        // showMore 1 and moreVisibility 0. notInPlaylist is 0, so notEditMode is cleared and
        // subtitleVisibility is 4.
        if ((flags & 101) != 0) {
            int showMore;
            if (inPlaylist) {
                showMore = notEditMode;
            } else {
                showMore = 0;
            }
            // Turns notEditMode into "not in edit mode and not in playlist" for the subtitle.
            if (notInPlaylist == 0) {
                notEditMode = 0;
            }
            if ((flags & 101) != 0) {
                if (showMore != 0) {
                    flags |= 256;
                } else {
                    flags |= 128;
                }
            }
            if ((flags & 101) != 0) {
                if (notEditMode != 0) {
                    flags |= 262144;
                } else {
                    flags |= 131072;
                }
            }
            moreVisibility = showMore != 0 ? 0 : 8;
            subtitleVisibility = notEditMode != 0 ? 0 : 4;
        } else {
            moreVisibility = 0;
            subtitleVisibility = 0;
        }
        // Listeners are attached only when bit 64 is set, which invalidateAll sets, not on every
        // field change. The checked listener is what writes user toggles back into selected.
        if ((flags & 64) != 0) {
            this.playButton.setOnClickListener(this.callback3);
            this.selectCheck.setOnClickListener(this.callback2);
            CompoundButtonHelper.setCheckedListenerWithCallback(this.selectCheck, (CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
            this.root.setOnClickListener(this.callback1);
        }
        if ((flags & 98) != 0) {
            // Pushes the model's selected value into the checkbox on a selection change, a new
            // model or a full refresh.
            CompoundButtonHelper.setCheckedSilently(this.selectCheck, selected);
        }
        if ((flags & 97) != 0) {
            this.selectCheck.setVisibility(editVisibility);
        }
        if ((flags & 104) != 0) {
            BindingAdapters.setLongClickListener(this.root, longClickHandlerValue);
        }
        if ((flags & 101) != 0) {
            this.moreImage.setVisibility(moreVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((flags & 100) != 0) {
            this.titleText.setTextColor(titleColor);
        }
        if ((flags & 96) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, str);
            TextViewBindings.setTextIfChanged(this.artistText, str2);
        }
        if ((flags & 112) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, indexTextValue);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        switch (callbackArg_0) {
            case 1:
                MusicItemViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onClick();
                    return;
                }
                return;
            case 2:
                MusicItemViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.postSelectionChanged();
                    return;
                }
                return;
            case 3:
                MusicItemViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.onAdd();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Accepts only a view tagged with the expected layout string. Any other tag, including null,
     * throws a RuntimeException that shows the tag.
     */
    public static ItemMusicBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_music_0".equals(view.getTag())) {
            return new ItemMusicBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
