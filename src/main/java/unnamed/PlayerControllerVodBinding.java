/*
 * Binds a VOD player control overlay layout to a PlayerControlViewModel using a dirty-bit scheme.
 * Observable change handlers and setViewModel each OR one bit into dirtyFlags, and invalidateAll
 * overwrites it with a single bit; executeBindings later snapshots and clears the bits. It then
 * re-reads and re-registers only the observables whose own bit, or the view-model or invalidate
 * bit, is set, and pushes their values into the matching views. Clicks on six views go through
 * PositionClickListener instances carrying ids 1–6 back into onItemClick, which forwards each id
 * to one view model action and ignores clicks while no view model is set. dirtyFlags is read and
 * written only inside synchronized(this) blocks.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.seltara.crhtv.R;
import com.selnofen.customview.BatteryView;

public class PlayerControllerVodBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps four view ids to slots 15–18 of the array mapBindings returns; those slots are stored
     * in fields without having their tag cleared, unlike slots 0–14.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Each click listener is a PositionClickListener with a fixed id; onItemClick switches on that
     * id, so changing an id here means changing the matching case there.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener episodeClickListener;
    private final View.OnClickListener lockClickListener;
    private final View.OnClickListener posterClickListener;
    private final View.OnClickListener moreClickListener;
    private final View.OnClickListener previousClickListener;
    /**
     * Starts as all bits set, so any bind that runs before invalidateAll still refreshes
     * everything.
     */
    private long dirtyFlags = -1L;
    /**
     * Set only through setViewModel and may be null; executeBindings copies it into a local once,
     * so a whole pass reads from one instance, and with null every bound value falls back to null,
     * false or 0.
     */
    private PlayerControlViewModel viewModel;
    public final TextView previousButton;
    public final ImageView posterImage;
    public final TextView durationText;
    public final TextView timeText;
    public final ImageButton moreButton;
    public final RelativeLayout bottomBarLayout;
    public final TextView nextVodTips;
    public final TextView lockButton;
    public final LinearLayout bottomControlLayout;
    public final ImageView nextPlayImage;
    public final ImageView backImage;
    public final TextView currentTimeText;
    public final BatteryView batteryView;
    public final TextView definitionText;
    public final LinearLayout definitionLayout;
    public final SeekBar progressSeekBar;
    public final TextView episodeText;
    /**
     * Slot 0 is the root view; its visibility follows the view model's controlsVisible flag.
     */
    private final RelativeLayout topBarLayout;
    private final TextView titleText;

    static {
        // Slot numbers here must stay below the 19 passed to mapBindings.
        viewIdIndexes.put(R.id.layout_videocontrol_bottom, 15);
        viewIdIndexes.put(R.id.play_next, 16);
        viewIdIndexes.put(R.id.play_definition_ly, 17);
        viewIdIndexes.put(R.id.next_vod_tips, 18);
    }

    public PlayerControllerVodBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 13 matches the observable slots 0–12 that executeBindings registers and
        // onFieldChange dispatches.
        super(dataBindingComponent, view, 13);
        // Collects 19 views into slots 0–18.
        Object[] views = mapBindings(dataBindingComponent, view, 19, includedLayouts, viewIdIndexes);
        this.previousButton = (TextView) views[4];
        // Each view in slots 0–14 has its tag cleared; slots 15–18, found through viewIdIndexes,
        // are left as they are.
        this.previousButton.setTag(null);
        this.posterImage = (ImageView) views[14];
        this.posterImage.setTag(null);
        this.durationText = (TextView) views[2];
        this.durationText.setTag(null);
        this.timeText = (TextView) views[6];
        this.timeText.setTag(null);
        this.moreButton = (ImageButton) views[8];
        this.moreButton.setTag(null);
        this.bottomBarLayout = (RelativeLayout) views[15];
        this.topBarLayout = (RelativeLayout) views[0];
        this.topBarLayout.setTag(null);
        this.titleText = (TextView) views[9];
        this.titleText.setTag(null);
        this.nextVodTips = (TextView) views[18];
        this.lockButton = (TextView) views[3];
        this.lockButton.setTag(null);
        this.bottomControlLayout = (LinearLayout) views[17];
        this.nextPlayImage = (ImageView) views[16];
        this.backImage = (ImageView) views[1];
        this.backImage.setTag(null);
        this.currentTimeText = (TextView) views[12];
        this.currentTimeText.setTag(null);
        this.batteryView = (BatteryView) views[11];
        this.batteryView.setTag(null);
        this.definitionText = (TextView) views[13];
        this.definitionText.setTag(null);
        this.definitionLayout = (LinearLayout) views[10];
        this.definitionLayout.setTag(null);
        this.progressSeekBar = (SeekBar) views[7];
        this.progressSeekBar.setTag(null);
        this.episodeText = (TextView) views[5];
        this.episodeText.setTag(null);
        setRootTag(view);
        // These ids are the sourceId values onItemClick switches on: 1 back image, 2 lock, 3
        // previous, 4 episode, 5 more, 6 poster.
        this.backClickListener = new PositionClickListener(this, 1);
        this.episodeClickListener = new PositionClickListener(this, 4);
        this.lockClickListener = new PositionClickListener(this, 2);
        this.posterClickListener = new PositionClickListener(this, 6);
        this.moreClickListener = new PositionClickListener(this, 5);
        this.previousClickListener = new PositionClickListener(this, 3);
        // Runs last, after every field and listener is assigned, because the first bind pass
        // attaches these listeners to the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 14 is set, yet every section mask in executeBindings includes 16384, so
            // this bit alone refreshes every view. It is also the only bit that triggers the
            // one-time listener wiring and the seek bar max.
            this.dirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit, including the initial -1, counts as pending; executeBindings
        // resets the bits to 0.
        boolean pending = true;
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    public void setViewModel(PlayerControlViewModel playerControlViewModel) {
        this.viewModel = playerControlViewModel;
        synchronized (this) {
            // Bit 13 (8192) is part of every section mask, so replacing the view model re-reads
            // and re-registers all 13 observables on the next pass.
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
            case 0:
                return onChangeProgressListener((ObservableField) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeSpeedText((ObservableField) object, fieldId);
            case 5:
                return onChangeCoverDrawable((ObservableField) object, fieldId);
            case 6:
                return onChangeProgressMax((ObservableInt) object, fieldId);
            case 7:
                return onChangeEpisodeText((ObservableField) object, fieldId);
            case 8:
                return onChangeLockVisible((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeMoreVisible((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeNextText((ObservableField) object, fieldId);
            case 11:
                return onChangeTimeText((ObservableField) object, fieldId);
            case 12:
                return onChangeBatteryLevel((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the slot dirty and returns true; any other id is ignored and returns
     * false. Every handler below follows this pattern, and this one sets bit 0 (1) for the seek
     * bar listener.
     */
    private boolean onChangeProgressListener(ObservableField<SeekBar.OnSeekBarChangeListener> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 1 (2): title, shown in titleText.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 (4): slot 2 holds the view model's getTotalTime field, whose value goes to timeText.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 3 (8): slot 3 holds the fullscreen field, whose value is passed to setBatteryCharging.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4 (16): slot 4 holds progressText, shown in currentTimeText.
     */
    private boolean onChangeSpeedText(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 5 (32): slot 5 holds the play icon drawable, set on backImage.
     */
    private boolean onChangeCoverDrawable(ObservableField<Drawable> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 6 (64): slot 6 holds the buffer progress, applied as the seek bar's progress.
     */
    private boolean onChangeProgressMax(ObservableInt observableInt, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 7 (128): slot 7 holds definitionText, whose value becomes lockButton's text.
     */
    private boolean onChangeEpisodeText(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 8 (256): slot 8 holds controlsVisible, which drives topBarLayout's visibility.
     */
    private boolean onChangeLockVisible(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 9 (512): slot 9 holds landscape, which drives the visibility of four controls and
     * episodeText.
     */
    private boolean onChangeMoreVisible(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 10 (1024): slot 10 holds getCurrentTime, shown in durationText.
     */
    private boolean onChangeNextText(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 11 (2048): slot 11 holds the timeText field, shown in definitionText.
     */
    private boolean onChangeTimeText(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 12 (4096): slot 12 holds progress, passed to setBatteryPower.
     */
    private boolean onChangeBatteryLevel(ObservableInt observableInt, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Snapshot and reset happen in one locked step, so a change arriving while views are
            // being updated sets a fresh bit for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        String timeValue = null;
        ObservableField<SeekBar.OnSeekBarChangeListener> seekListenerField = null;
        boolean charging = false;
        String titleValue = null;
        SeekBar.OnSeekBarChangeListener seekListener = null;
        String currentTimeValue = null;
        PlayerControlViewModel playerControlViewModel = this.viewModel;
        int episodeVisibility;
        String lockText;
        int batteryLevel;
        int topBarVisibility;
        int progressValue;
        Drawable backDrawable;
        int controlsVisibility;
        String durationValue;
        String definitionValue;
        // 32767 covers bits 0–14, and every later mask lies inside it, so with none of these bits
        // set no value is read and no view is touched.
        if ((32767 & flags) != 0) {
            if ((24577 & flags) != 0) {
                if (playerControlViewModel != null) {
                    seekListenerField = playerControlViewModel.getSeekListener();
                }
                // Called even when the field is null, for example when no view model is set, so
                // slot 0 is always given the current field.
                updateRegistration(0, seekListenerField);
                if (seekListenerField != null) {
                    seekListener = seekListenerField.get();
                }
            }
            if ((24578 & flags) != 0) {
                ObservableField<String> titleField;
                if (playerControlViewModel != null) {
                    titleField = playerControlViewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                }
            }
            if ((24580 & flags) != 0) {
                ObservableField<String> totalTimeField;
                if (playerControlViewModel != null) {
                    totalTimeField = playerControlViewModel.getTotalTime();
                } else {
                    totalTimeField = null;
                }
                updateRegistration(2, totalTimeField);
                if (totalTimeField != null) {
                    timeValue = totalTimeField.get();
                }
            }
            if ((24584 & flags) != 0) {
                ObservableBoolean fullscreenField;
                if (playerControlViewModel != null) {
                    fullscreenField = playerControlViewModel.fullscreen;
                } else {
                    fullscreenField = null;
                }
                updateRegistration(3, fullscreenField);
                if (fullscreenField != null) {
                    charging = fullscreenField.get();
                }
            }
            if ((24592 & flags) != 0) {
                ObservableField<String> progressTextField;
                if (playerControlViewModel != null) {
                    progressTextField = playerControlViewModel.progressText;
                } else {
                    progressTextField = null;
                }
                updateRegistration(4, progressTextField);
                if (progressTextField != null) {
                    currentTimeValue = progressTextField.get();
                }
            }
            if ((24608 & flags) != 0) {
                ObservableField<Drawable> playIconField;
                if (playerControlViewModel != null) {
                    playIconField = playerControlViewModel.getPlayIcon();
                } else {
                    playIconField = null;
                }
                updateRegistration(5, playIconField);
                if (playIconField != null) {
                    backDrawable = playIconField.get();
                } else {
                    backDrawable = null;
                }
            } else {
                backDrawable = null;
            }
            if ((24640 & flags) != 0) {
                ObservableInt bufferProgressField;
                if (playerControlViewModel != null) {
                    bufferProgressField = playerControlViewModel.getBufferProgress();
                } else {
                    bufferProgressField = null;
                }
                updateRegistration(6, bufferProgressField);
                if (bufferProgressField != null) {
                    progressValue = bufferProgressField.get();
                } else {
                    progressValue = 0;
                }
            } else {
                progressValue = 0;
            }
            if ((24704 & flags) != 0) {
                ObservableField<String> definitionTextField;
                if (playerControlViewModel != null) {
                    definitionTextField = playerControlViewModel.definitionText;
                } else {
                    definitionTextField = null;
                }
                updateRegistration(7, definitionTextField);
                if (definitionTextField != null) {
                    lockText = definitionTextField.get();
                } else {
                    lockText = null;
                }
            } else {
                lockText = null;
            }
            if ((24832 & flags) != 0) {
                ObservableBoolean controlsVisibleField;
                if (playerControlViewModel != null) {
                    controlsVisibleField = playerControlViewModel.getControlsVisible();
                } else {
                    controlsVisibleField = null;
                }
                updateRegistration(8, controlsVisibleField);
                // A missing field counts as false, so with no view model the top bar becomes gone.
                boolean controlsVisible = controlsVisibleField != null ? controlsVisibleField.get() : false;
                if ((24832 & flags) != 0) {
                    if (controlsVisible) {
                        flags |= 1048576;
                    } else {
                        flags |= 524288;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                topBarVisibility = controlsVisible ? 0 : 8;
            } else {
                // This default is never applied: the top bar setter below runs only under the same
                // mask that skipped this branch.
                topBarVisibility = 0;
            }
            if ((25088 & flags) != 0) {
                ObservableBoolean landscapeField;
                if (playerControlViewModel != null) {
                    landscapeField = playerControlViewModel.landscape;
                } else {
                    landscapeField = null;
                }
                updateRegistration(9, landscapeField);
                boolean landscape = landscapeField != null ? landscapeField.get() : false;
                if ((25088 & flags) != 0) {
                    if (landscape) {
                        flags = 262144 | (flags | 65536);
                    } else {
                        flags = 131072 | (flags | 32768);
                    }
                }
                // Landscape hides episodeText (8) and shows the previous, poster, lock and
                // definition controls (0). Portrait, including a null field, does the reverse.
                if (landscape) {
                    episodeVisibility = 8;
                } else {
                    episodeVisibility = 0;
                }
                controlsVisibility = landscape ? 0 : 8;
            } else {
                controlsVisibility = 0;
                episodeVisibility = 0;
            }
            if ((25600 & flags) != 0) {
                ObservableField<String> currentTimeField;
                if (playerControlViewModel != null) {
                    currentTimeField = playerControlViewModel.getCurrentTime();
                } else {
                    currentTimeField = null;
                }
                updateRegistration(10, currentTimeField);
                if (currentTimeField != null) {
                    durationValue = currentTimeField.get();
                } else {
                    durationValue = null;
                }
            } else {
                durationValue = null;
            }
            if ((26624 & flags) != 0) {
                ObservableField<String> timeTextField;
                if (playerControlViewModel != null) {
                    timeTextField = playerControlViewModel.timeText;
                } else {
                    timeTextField = null;
                }
                updateRegistration(11, timeTextField);
                if (timeTextField != null) {
                    definitionValue = timeTextField.get();
                } else {
                    definitionValue = null;
                }
            } else {
                definitionValue = null;
            }
            if ((28672 & flags) != 0) {
                ObservableInt progressField;
                if (playerControlViewModel != null) {
                    progressField = playerControlViewModel.progress;
                } else {
                    progressField = null;
                }
                updateRegistration(12, progressField);
                if (progressField != null) {
                    batteryLevel = progressField.get();
                } else {
                    batteryLevel = 0;
                }
            } else {
                batteryLevel = 0;
            }
        } else {
            // Reached only when flags holds none of bits 0–14; every apply step below is then
            // skipped, so these defaults are never shown.
            topBarVisibility = 0;
            backDrawable = null;
            controlsVisibility = 0;
            durationValue = null;
            definitionValue = null;
            currentTimeValue = null;
            seekListener = null;
            titleValue = null;
            charging = false;
            progressValue = 0;
            episodeVisibility = 0;
            lockText = null;
            batteryLevel = 0;
            timeValue = null;
        }
        // Only invalidateAll (and the initial -1) carries bit 14, so listeners and the seek bar
        // max are set once per invalidation, not on each observable change.
        if ((16384 & flags) != 0) {
            this.previousButton.setOnClickListener(this.previousClickListener);
            this.posterImage.setOnClickListener(this.posterClickListener);
            this.moreButton.setOnClickListener(this.moreClickListener);
            this.lockButton.setOnClickListener(this.lockClickListener);
            this.backImage.setOnClickListener(this.backClickListener);
            // The seek bar max is fixed at 200; the buffer progress bound below is applied against
            // this max.
            this.progressSeekBar.setMax(200);
            this.episodeText.setOnClickListener(this.episodeClickListener);
        }
        // Uses the same mask as the landscape read, so these setters run only in passes where both
        // visibility values were computed.
        if ((25088 & flags) != 0) {
            this.previousButton.setVisibility(controlsVisibility);
            this.posterImage.setVisibility(controlsVisibility);
            this.lockButton.setVisibility(controlsVisibility);
            this.definitionLayout.setVisibility(controlsVisibility);
            this.episodeText.setVisibility(episodeVisibility);
        }
        if ((25600 & flags) != 0) {
            // setTextIfChanged is given null when there is no view model or field.
            TextViewBindings.setTextIfChanged(this.durationText, durationValue);
        }
        if ((24580 & flags) != 0) {
            TextViewBindings.setTextIfChanged(this.timeText, timeValue);
        }
        if ((24832 & flags) != 0) {
            this.topBarLayout.setVisibility(topBarVisibility);
        }
        if ((24578 & flags) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, titleValue);
        }
        if ((24704 & flags) != 0) {
            TextViewBindings.setTextIfChanged(this.lockButton, lockText);
        }
        if ((24608 & flags) != 0) {
            ImageViews.setDrawable(this.backImage, backDrawable);
        }
        if ((24592 & flags) != 0) {
            TextViewBindings.setTextIfChanged(this.currentTimeText, currentTimeValue);
        }
        // Power and charging are applied to batteryView under separate masks: power follows slot
        // 12 and charging follows slot 3.
        if ((28672 & flags) != 0) {
            BindingAdapters.setBatteryPower(this.batteryView, batteryLevel);
        }
        if ((24584 & flags) != 0) {
            BindingAdapters.setBatteryCharging(this.batteryView, charging);
        }
        if ((26624 & flags) != 0) {
            TextViewBindings.setTextIfChanged(this.definitionText, definitionValue);
        }
        if ((flags & 24577) != 0) {
            // A null listener is passed through as well, for example when the view model is
            // cleared.
            SeekBarChangeBindingAdapter.bindSeekBarListener(this.progressSeekBar, seekListener);
        }
        if ((24640 & flags) != 0) {
            SeekBarBindingAdapter.setProgress(this.progressSeekBar, progressValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean handlerMissing;
        boolean viewModelMissing = true;
        switch (sourceId) {
            case 1:
                PlayerControlViewModel playerControlViewModel = this.viewModel;
                if (playerControlViewModel != null) {
                    viewModelMissing = false;
                }
                if (!viewModelMissing) {
                    playerControlViewModel.togglePlayPause();
                    return;
                }
                return;
            case 2:
                PlayerControlViewModel playerControlViewModel2 = this.viewModel;
                if (playerControlViewModel2 != null) {
                    handlerMissing = false;
                } else {
                    handlerMissing = true;
                }
                if (!handlerMissing) {
                    playerControlViewModel2.showUrlSelector();
                    return;
                }
                return;
            case 3:
                PlayerControlViewModel playerControlViewModel3 = this.viewModel;
                if (playerControlViewModel3 != null) {
                    viewModelMissing = false;
                }
                if (!viewModelMissing) {
                    playerControlViewModel3.showProgrammeList();
                    return;
                }
                return;
            case 4:
                PlayerControlViewModel playerControlViewModel4 = this.viewModel;
                if (playerControlViewModel4 != null) {
                    viewModelMissing = false;
                }
                if (!viewModelMissing) {
                    playerControlViewModel4.zoomIn();
                    return;
                }
                return;
            case 5:
                PlayerControlViewModel playerControlViewModel5 = this.viewModel;
                if (playerControlViewModel5 != null) {
                    handlerMissing = false;
                } else {
                    handlerMissing = true;
                }
                if (!handlerMissing) {
                    playerControlViewModel5.pressBack();
                    return;
                }
                return;
            case 6:
                PlayerControlViewModel playerControlViewModel6 = this.viewModel;
                if (playerControlViewModel6 != null) {
                    viewModelMissing = false;
                }
                if (!viewModelMissing) {
                    playerControlViewModel6.toggleAspectRatio();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Accepts only a root view whose tag equals this layout's tag string; any other tag, including
     * null, raises a RuntimeException that names the tag.
     */
    public static PlayerControllerVodBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if ("layout/player_controller_vod_0".equals(view.getTag())) {
            return new PlayerControllerVodBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
