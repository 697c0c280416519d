/*
 * Binds a music screen: a title text view, an image loaded from the model's artist value, and an
 * LrcView fed with lyrics, a label and a progress number. Each of five observable fields on
 * TrackLyricLoader is registered under its own local id. A change to one of them sets one bit in
 * mDirtyFlags, and executeBindings rereads and pushes only that value. Replacing the model or
 * invalidating sets bits that rerun all five. Nothing here handles clicks.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnofen.customview.lrcview.LrcView;

public class FragmentMusicBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both null: the four views are located by binding tag alone.
        sViewsWithIds = null;
    }

    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final LrcView lrcView;
    private final RelativeLayout root;
    @NonNull
    public final TextView titleView;
    private TrackLyricLoader viewModel;
    /**
     * Bits: 0x1 lyricContent, 0x2 statusMessage, 0x4 title, 0x8 artist, 0x10 progress, 0x20 model
     * replaced, 0x40 full rebind. Each per-field mask is that field's bit plus 0x60.
     */
    private long mDirtyFlags = -1L;

    public FragmentMusicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observed local fields, ids 0 to 4, matching onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.lrcView = (LrcView) bindings[3];
        this.lrcView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 discards pending bits, but every mask in executeBindings contains
            // 0x40, so all values are reread.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable TrackLyricLoader viewModel) {
        // The model itself is not observed; only bit 0x20 records its replacement, which reruns
        // all five branches.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 lyricContent, 1 statusMessage, 2 title, 3
        // artist, 4 progress. The handler names differ from the fields they track; the ids decide
        // the routing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLrcText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCoverUrl((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTitleUrl((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLrcText(ObservableField<String> viewModelLrcText, int fieldId) {
        // Only fieldId 0 marks the value dirty; other ids return false and cause no rebind. The
        // four handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelCoverUrl(ObservableField<String> viewModelCoverUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleUrl(ObservableField<String> viewModelTitleUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(ObservableField<String> viewModelImage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIndex(ObservableInt viewModelIndex, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-binding sets a new bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelLrcText = null;
        String viewModelImageV = null;
        String viewModelCoverUrlV = null;
        TrackLyricLoader viewModel = this.viewModel;
        ObservableField<String> viewModelCoverUrl = null;
        String viewModelTitleUrlV = null;
        android.databinding.ObservableInt viewModelIndex = null;
        int viewModelIndexV = 0;
        ObservableField<String> viewModelImage = null;
        ObservableField<String> viewModelTitleUrl = null;
        String viewModelLrcTextV = null;

        // 0x7f is every bit; the branches inside each test one field's mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lyricContent
                    viewModelLrcText = viewModel.lyricContent;
                }

                // Moves local field 0's listener to the current lyricContent field, or removes it
                // when the model or field is null.
                updateRegistration(0, viewModelLrcText);

                if (viewModelLrcText != null) {
                    // read viewModel.lyricContent.get()
                    viewModelLrcTextV = viewModelLrcText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusMessage
                    viewModelCoverUrl = viewModel.statusMessage;
                }

                // Registers statusMessage under id 1; its value feeds the LrcView label, not an
                // image.
                updateRegistration(1, viewModelCoverUrl);

                if (viewModelCoverUrl != null) {
                    // read viewModel.statusMessage.get()
                    viewModelCoverUrlV = viewModelCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleUrl = viewModel.title;
                }

                updateRegistration(2, viewModelTitleUrl);

                if (viewModelTitleUrl != null) {
                    // read viewModel.title.get()
                    viewModelTitleUrlV = viewModelTitleUrl.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.artist
                    viewModelImage = viewModel.artist;
                }

                // Registers artist under id 3; its value becomes the image source below.
                updateRegistration(3, viewModelImage);



                if (viewModelImage != null) {
                    // read viewModel.artist.get()
                    viewModelImageV = viewModelImage.get();
                }
            }
            // Example: a change to progress alone gives flags 0x10. Since 0x10 & 0x70 is nonzero,
            // progress is reread and sent to the LrcView. Meanwhile 0x10 & 0x61, 0x62, 0x64 and
            // 0x68 are all 0, so the other views are untouched.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelIndex = viewModel.progress;
                }

                updateRegistration(4, viewModelIndex);



                // With no model or field, the progress stays 0 and 0 is pushed to the LrcView.
                if (viewModelIndex != null) {
                    // read viewModel.progress.get()
                    viewModelIndexV = viewModelIndex.get();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Passes the artist string, or null, to the image loader.
            ViewUtils.loadImage(this.imageView, viewModelImageV);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setLrcLabel(this.lrcView, viewModelCoverUrlV);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setLrcProgress(this.lrcView, viewModelIndexV);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Null lyrics are passed on when the model or field is missing.
            BindingAdapters.setLrcLyrics(this.lrcView, viewModelLrcTextV);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, viewModelTitleUrlV);
        }
    }

    @NonNull
    public static FragmentMusicBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        if ("layout/fragment_music_0".equals(view.getTag())) {
            return new FragmentMusicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
