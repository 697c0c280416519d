/*
 * Binds a gallery info block to a GalleryInfoViewModel: title, subtitle and description text, plus
 * the visibility of the whole layout. The four observables come from the view model's getters and
 * are registered under local ids 0 to 3, and a change to one sets bit 0x1, 0x2, 0x4 or 0x8. A new
 * view model sets 0x10 and invalidateAll sets 0x20. executeBindings takes and clears the bits and
 * updates only the views whose mask matches. GalleryActivityBinding holds an instance of it as an
 * included child.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GalleryInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;
    /**
     * No id table; the four views are all found by tag and held in slots 0 to 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    public final TextView descriptionText;

    private GalleryInfoViewModel mViewModel;
    private long mDirtyFlags = -1L;

    private final LinearLayout infoLayout;
    private final TextView titleText;
    private final TextView subtitleText;

    public GalleryInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable fields, the ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.infoLayout = (LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask of executeBindings, so all four views refresh on the next
            // pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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

    public void setViewModel(GalleryInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is also in every mask, so a new view model, or null, makes the next pass
            // re-read and re-register all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // Dispatches by the local id given to updateRegistration: 0 is title, 1 subtitle, 2 the
        // getVisible field and 3 description.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, i);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, i);
            case 2:
                return onChangeLoading((ObservableField<Boolean>) object, i);
            case 3:
                return onChangeDescription((ObservableField<String>) object, i);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ObservableString, int i) {
        switch (i) {
            // Only property id 0 is acted on; other ids return false and change nothing.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> ObservableString, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Receives the field from getVisible; 0x4 drives infoLayout visibility.
     */
    private boolean onChangeLoading(ObservableField<Boolean> ObservableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> ObservableString, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelLoadingGetResolveViewModelLoadingGetViewVisibleViewGone = 0;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<Boolean> viewModelLoading = null;
        String viewModelTitleGet = null;
        GalleryInfoViewModel viewModel = mViewModel;
        ObservableField<String> viewModelDescription = null;
        String viewModelDescriptionGet = null;
        ObservableField<String> viewModelTitle = null;

        // 0x3f is the union of every mask below, so this outer test only skips the reads when
        // nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a subtitle change alone gives 0x2. Then 0x2 & 0x31 is zero, so the title is
            // neither read nor set, while 0x2 & 0x32 is nonzero and updates subtitleText.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Called even with a null observable, so a dropped view model stops being watched.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getVisible();
                }
                updateRegistration(2, viewModelLoading);
                // unboxes the Boolean, a null value counts as false
                boolean iconResolverOBJECTResolveViewModelLoadingGetIconResolverOBJECT = DynamicUtil.safeUnbox((viewModelLoading != null ? viewModelLoading.get() : null));
                if ((dirtyFlags & 0x34L) != 0) {
                    if (iconResolverOBJECTResolveViewModelLoadingGetIconResolverOBJECT) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // True shows infoLayout; false, a null value or a missing view model hides it with
                // GONE.
                viewModelLoadingGetResolveViewModelLoadingGetViewVisibleViewGone = iconResolverOBJECTResolveViewModelLoadingGetIconResolverOBJECT ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(3, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Without a view model each text view receives null.
            TextViewBindings.setTextIfChanged(this.descriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.infoLayout.setVisibility(viewModelLoadingGetResolveViewModelLoadingGetViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleText, viewModelSubtitleGet);
        }
    }

    public static GalleryInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, including an untagged one,
        // with a RuntimeException.
        if (!"layout/gallery_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryInfoBinding(bindingComponent, view);
    }
}
