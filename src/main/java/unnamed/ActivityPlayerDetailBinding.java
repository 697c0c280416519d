/*
 * Binds a music player detail screen to a MusicPlayerViewModel. It finds the layout's views and
 * one included title bar binding, watches the model's observable values and pushes their current
 * values into images, buttons, a seek bar and text views. A change to a watched value reaches
 * onFieldChange, which sets that value's bit in dirtyFlags; setViewModel and invalidateAll set
 * broader bits. executeBindings then takes and clears the whole flag word and refreshes only the
 * views whose masks overlap it. Button clicks go through PositionClickListener, which calls back
 * into onItemClick with a fixed source id that picks the view model action.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class ActivityPlayerDetailBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen binding slots in all. The include below puts the view_title layout inside the
        // view in slot 2 (rootLayout) and stores its binding in slot 13, which the constructor
        // casts to ViewTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                2,
                new String[]{"view_title"},
                new int[]{13},
                new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        // R.id.control is found by id rather than by tag and lands in slot 14, which is why the
        // constructor clears no tag for controlsLayout.
        sViewsWithIds.put(R.id.control, 14);
    }

    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout controlsLayout;
    public final SimpleDraweeView coverImage;
    public final ImageView rewindButton;
    public final ImageView playPauseButton;
    public final ImageView forwardButton;
    public final ImageView nextButton;
    public final ImageView previousButton;
    public final SimpleDraweeView thumbnailImage;
    public final SeekBar seekBar;
    public final TextView currentTimeText;
    public final ViewTitleBinding viewTitleInclude;
    public final TextView titleText;
    public final TextView subtitleText;
    // variables
    private MusicPlayerViewModel viewModel;
    // listeners
    private final View.OnClickListener previousButtonListener;
    private final View.OnClickListener nextButtonListener;
    private final View.OnClickListener playPauseButtonListener;
    private final View.OnClickListener forwardButtonListener;
    private final View.OnClickListener rewindButtonListener;
    // dirty flag: bits 0-14 are the observed fields by local field id, bit 15 the view model, bit 16 invalidate all
    private long dirtyFlags = -1L;

    /**
     * Slot 0 of the mapped bindings, the layout's outermost view.
     */
    private final RelativeLayout titleBar;

    public ActivityPlayerDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the number of local field slots, 0 to 14, that onFieldChange dispatches on and
        // that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 15);
        // The index used in each cast below must match the slot numbering in sIncludes and
        // sViewsWithIds, or the cast picks the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        rootLayout = (RelativeLayout) bindings[2];
        // Each tag-mapped view has its tag cleared once it has been picked up. Views found by id,
        // such as controlsLayout in slot 14, keep their tags.
        this.rootLayout.setTag(null);
        controlsLayout = (LinearLayout) bindings[14];
        this.coverImage = (SimpleDraweeView) bindings[12];
        this.coverImage.setTag(null);
        this.rewindButton = (ImageView) bindings[10];
        this.rewindButton.setTag(null);
        this.playPauseButton = (ImageView) bindings[6];
        this.playPauseButton.setTag(null);
        this.forwardButton = (ImageView) bindings[9];
        this.forwardButton.setTag(null);
        this.nextButton = (ImageView) bindings[8];
        this.nextButton.setTag(null);
        this.previousButton = (ImageView) bindings[7];
        this.previousButton.setTag(null);
        this.titleBar = (RelativeLayout) bindings[0];
        this.titleBar.setTag(null);
        this.thumbnailImage = (SimpleDraweeView) bindings[1];
        this.thumbnailImage.setTag(null);
        this.seekBar = (SeekBar) bindings[4];
        this.seekBar.setTag(null);
        this.currentTimeText = (TextView) bindings[11];
        this.currentTimeText.setTag(null);
        this.viewTitleInclude = (ViewTitleBinding) bindings[13];
        // Links the included title binding to this one; invalidateAll and hasPendingBindings below
        // also reach into it.
        setContainedBinding(this.viewTitleInclude);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        previousButtonListener = new PositionClickListener(this, 2);
        nextButtonListener = new PositionClickListener(this, 3);
        playPauseButtonListener = new PositionClickListener(this, 1);
        forwardButtonListener = new PositionClickListener(this, 4);
        rewindButtonListener = new PositionClickListener(this, 5);
        // Forces a first full pass; until it runs, no view shows view model data and no click
        // listener is attached.
        invalidateAll();
    }

    /**
     * Assigns the invalidate-all bit rather than ORing it, which drops any single-field bits.
     * Nothing is lost, because every mask in executeBindings includes 0x10000, so every view is
     * refreshed, including the click listeners that only this bit attaches.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10000L;
        }
        // The included title binding is invalidated too, so a full refresh also covers its views.
        viewTitleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has bits not yet consumed by executeBindings, or while the
        // included title binding still has work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 15 (0x8000), which every section mask includes, so the next pass re-reads every
     * value from the new model and re-registers each observable slot against it. With null, every
     * section passes null or 0 to its view setter.
     */
    public void setViewModel(MusicPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot number the observable was registered under in
        // executeBindings. Each handler acts only on fieldId 0: slot n sets bit 1 << n and returns
        // true (slot 7 sets 0x80). Any other fieldId, and any unknown slot, returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableValue<String>) object, fieldId);
            case 1:
                return onChangeCover((MutableValue<Drawable>) object, fieldId);
            case 2:
                return onChangeBuffered((ObservableInt) object, fieldId);
            case 3:
                return onChangeCurrentTime((MutableValue<String>) object, fieldId);
            case 4:
                return onChangeViewTitle((ViewTitleBinding) object, fieldId);
            case 5:
                return onChangeProgress((ObservableInt) object, fieldId);
            case 6:
                return onChangePlayIcon((MutableValue<Drawable>) object, fieldId);
            case 7:
                return onChangeCoverResId((ObservableInt) object, fieldId);
            case 8:
                return onChangeNextIcon((MutableValue<Drawable>) object, fieldId);
            case 9:
                return onChangeSubtitle((MutableValue<String>) object, fieldId);
            case 10:
                return onChangeFavorite((MutableValue<Drawable>) object, fieldId);
            case 11:
                return onChangeCoverUrl((MutableValue<String>) object, fieldId);
            case 12:
                return onChangeDescription((MutableValue<String>) object, fieldId);
            case 13:
                return onChangeDuration((ObservableInt) object, fieldId);
            case 14:
                return onChangeBackground((MutableValue<Drawable>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds viewModel.albumName; bit 0x1 drives the thumbnail's blurred image URL.
     */
    private boolean onChangeTitle(MutableValue<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds viewModel.nextIcon; bit 0x2 drives the forward button's drawable.
     */
    private boolean onChangeCover(MutableValue<Drawable> cover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds viewModel.progress; bit 0x4 drives the seek bar's secondary progress.
     */
    private boolean onChangeBuffered(ObservableInt buffered, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds viewModel.currentTime; bit 0x8 drives currentTimeText.
     */
    private boolean onChangeCurrentTime(MutableValue<String> currentTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewTitle(ViewTitleBinding viewTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds viewModel.position; bit 0x20 drives the seek bar's progress through
     * SeekBarBindingAdapter.
     */
    private boolean onChangeProgress(ObservableInt progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds viewModel.playIcon; bit 0x40 drives the play/pause button's drawable.
     */
    private boolean onChangePlayIcon(MutableValue<Drawable> playIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds viewModel.placeholder; bit 0x80 drives the thumbnail's blurred resource image.
     */
    private boolean onChangeCoverResId(ObservableInt coverResId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds viewModel.previousIcon; bit 0x100 drives the previous button's drawable.
     */
    private boolean onChangeNextIcon(MutableValue<Drawable> nextIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds viewModel.artistName; bit 0x200 drives subtitleText.
     */
    private boolean onChangeSubtitle(MutableValue<String> subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds viewModel.loopIcon; bit 0x400 drives the next button's drawable.
     */
    private boolean onChangeFavorite(MutableValue<Drawable> favorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 holds viewModel.albumName, the same observable as slot 0; bit 0x800 drives
     * coverImage.
     */
    private boolean onChangeCoverUrl(MutableValue<String> coverUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 holds viewModel.songTitle; bit 0x1000 drives titleText.
     */
    private boolean onChangeDescription(MutableValue<String> description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 holds viewModel.duration; bit 0x2000 drives the seek bar's maximum.
     */
    private boolean onChangeDuration(ObservableInt duration, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 holds viewModel.playListIcon; bit 0x4000 drives the rewind button's drawable.
     */
    private boolean onChangeBackground(MutableValue<Drawable> background, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the rest of the pass works from the
        // local copy. A change that lands during the pass sets a fresh bit in the field and leads
        // to another pass instead of being wiped out here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableValue<String> titleValue = null;
        Drawable coverDrawable = null;
        int progressValue = 0;
        String titleString = null;
        int bufferedValue = 0;
        // The model is read once, so every section below sees the same instance even if
        // setViewModel runs on another thread during the pass.
        MusicPlayerViewModel viewModel = this.viewModel;
        String currentTimeString = null;
        int coverResIdValue = 0;
        TitleBarViewModel toolbar = null;
        String descriptionString = null;
        Drawable backgroundDrawable = null;
        Drawable nextIconDrawable = null;
        Drawable favoriteValue = null;
        String coverUrlString = null;
        String subtitleString = null;
        Drawable playIconDrawable = null;
        int durationValue = 0;
        // 0x1ffef covers every bit except 0x10 (slot 4). If only that bit is set, no value is
        // read, every view setter below is skipped and only the include's pass runs.
        if ((dirtyFlags & 0x1ffefL) != 0) {
            // Each section mask is its slot bit plus 0x8000 (new model) and 0x10000 (invalidate
            // all). Example: a title change sets 0x1, and 0x1 & 0x18001 is non-zero, so only this
            // section and the thumbnail URL setter run.
            if ((dirtyFlags & 0x18001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.albumName
                    titleValue = viewModel.albumName;
                }
                // The slot is re-pointed at whichever observable the model holds now, before it is
                // read, so later changes to that instance come back through onFieldChange. With no
                // model it is registered with null, and titleString stays null.
                updateRegistration(0, titleValue);
                if (titleValue != null) {
                    titleString = titleValue.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                MutableValue<Drawable> cover = null;
                if (viewModel != null) {
                    // read viewModel.nextIcon
                    cover = viewModel.nextIcon;
                }
                updateRegistration(1, cover);
                if (cover != null) {
                    coverDrawable = cover.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableInt buffered = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    buffered = viewModel.progress;
                }
                updateRegistration(2, buffered);
                if (buffered != null) {
                    bufferedValue = buffered.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                MutableValue<String> currentTime = null;
                if (viewModel != null) {
                    // read viewModel.currentTime
                    currentTime = viewModel.currentTime;
                }
                updateRegistration(3, currentTime);
                if (currentTime != null) {
                    currentTimeString = currentTime.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableInt progress = null;
                if (viewModel != null) {
                    // read viewModel.position
                    progress = viewModel.position;
                }
                updateRegistration(5, progress);
                if (progress != null) {
                    progressValue = progress.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                MutableValue<Drawable> playIcon = null;
                if (viewModel != null) {
                    // read viewModel.playIcon
                    playIcon = viewModel.playIcon;
                }
                updateRegistration(6, playIcon);
                if (playIcon != null) {
                    playIconDrawable = playIcon.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableInt coverResId = null;
                if (viewModel != null) {
                    // read viewModel.placeholder
                    coverResId = viewModel.placeholder;
                }
                updateRegistration(7, coverResId);
                if (coverResId != null) {
                    coverResIdValue = coverResId.get();
                }
            }
            // toolbar comes from a plain getter that no slot watches, so it is re-read only when
            // the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // read viewModel.toolbar
                toolbar = viewModel.getToolbar();
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                MutableValue<Drawable> nextIcon = null;
                if (viewModel != null) {
                    // read viewModel.previousIcon
                    nextIcon = viewModel.previousIcon;
                }
                updateRegistration(8, nextIcon);
                if (nextIcon != null) {
                    nextIconDrawable = nextIcon.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                MutableValue<String> subtitle = null;
                if (viewModel != null) {
                    // read viewModel.artistName
                    subtitle = viewModel.artistName;
                }
                updateRegistration(9, subtitle);
                if (subtitle != null) {
                    subtitleString = subtitle.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                MutableValue<Drawable> favorite = null;
                if (viewModel != null) {
                    // read viewModel.loopIcon
                    favorite = viewModel.loopIcon;
                }
                updateRegistration(10, favorite);
                if (favorite != null) {
                    favoriteValue = favorite.get();
                }
            }
            // Reads the same albumName observable as slot 0, but under slot 11, and its value
            // feeds coverImage rather than the thumbnail.
            if ((dirtyFlags & 0x18800L) != 0) {
                MutableValue<String> coverUrl = null;
                if (viewModel != null) {
                    // read viewModel.albumName
                    coverUrl = viewModel.albumName;
                }
                updateRegistration(11, coverUrl);
                if (coverUrl != null) {
                    coverUrlString = coverUrl.get();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                MutableValue<String> description = null;
                if (viewModel != null) {
                    // read viewModel.songTitle
                    description = viewModel.songTitle;
                }
                updateRegistration(12, description);
                if (description != null) {
                    descriptionString = description.get();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableInt duration = null;
                if (viewModel != null) {
                    // read viewModel.duration
                    duration = viewModel.duration;
                }
                updateRegistration(13, duration);
                if (duration != null) {
                    durationValue = duration.get();
                }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                MutableValue<Drawable> background = null;
                if (viewModel != null) {
                    // read viewModel.playListIcon
                    background = viewModel.playListIcon;
                }
                updateRegistration(14, background);
                if (background != null) {
                    backgroundDrawable = background.get();
                }
            }
        }
        // Each setter runs only when its section read a value in this pass. A view whose bits are
        // clear keeps what it showed before rather than being reset to the null or 0 default.
        if ((dirtyFlags & 0x18800L) != 0) {
            ViewUtils.loadImage(this.coverImage, coverUrlString);
        }
        // The click listeners look up the current model at click time, so they never need
        // replacing. They are attached only on a full invalidate, not on setViewModel.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.rewindButton.setOnClickListener(rewindButtonListener);
            this.playPauseButton.setOnClickListener(playPauseButtonListener);
            this.forwardButton.setOnClickListener(forwardButtonListener);
            this.nextButton.setOnClickListener(nextButtonListener);
            this.previousButton.setOnClickListener(previousButtonListener);
        }
        // Button icons come from: rewind playListIcon, play/pause playIcon, forward nextIcon, next
        // loopIcon, previous previousIcon, each through BindingAdapters.setTintedDrawable.
        if ((dirtyFlags & 0x1c000L) != 0) {
            BindingAdapters.setTintedDrawable(this.rewindButton, backgroundDrawable);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            BindingAdapters.setTintedDrawable(this.playPauseButton, playIconDrawable);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            BindingAdapters.setTintedDrawable(this.forwardButton, coverDrawable);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            BindingAdapters.setTintedDrawable(this.nextButton, favoriteValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            BindingAdapters.setTintedDrawable(this.previousButton, nextIconDrawable);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // On a full pass both thumbnail setters run, the URL first and then the placeholder
            // resource id. After a later single change, only the matching one runs.
            FrescoBindingAdapter.setBlurredImageUrl(this.thumbnailImage, titleString);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            FrescoBindingAdapter.setBlurredImageResource(this.thumbnailImage, coverResIdValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // The seek bar's progress comes from viewModel.position, its secondary progress from
            // viewModel.progress and its maximum from viewModel.duration, each through its own
            // slot.
            SeekBarBindingAdapter.setProgress(this.seekBar, progressValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.seekBar.setSecondaryProgress(bufferedValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.seekBar.setMax(durationValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindings.setTextIfChanged(this.currentTimeText, currentTimeString);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // The include gets the toolbar model here, and executeBindingsOn at the end then runs
            // the include's own pass within this one.
            this.viewTitleInclude.setViewModel(toolbar);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, descriptionString);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, subtitleString);
        }
        executeBindingsOn(viewTitleInclude);
    }

    // callbacks

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MusicPlayerViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source ids match the constructor's listeners: 1 (play/pause button) toggles
        // play/pause, 2 (previous) plays the previous item, 3 (next) switches the play mode, 4
        // (forward) plays the next item, 5 (rewind) opens the play list. A click before any model
        // is set does nothing.
        switch (sourceId) {
            case 1: {

                // The check is on the local copy taken above, so a model cleared by setViewModel
                // after that read is still not dereferenced as null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.togglePlayPause();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openPlayList();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.playPrevious();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.switchPlayMode();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.playNext();
                }
                break;
            }
        }
    }

    public static ActivityPlayerDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other tag, null
        // included, throws RuntimeException before any field is mapped.
        if (!"layout/activity_player_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayerDetailBinding(bindingComponent, view);
    }
}
