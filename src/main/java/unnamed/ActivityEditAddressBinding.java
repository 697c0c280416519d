/*
 * Binds an AddressEditPresenter to an address form made of province and area pick fields, a
 * free-text detail input, a confirm button, a progress overlay and an included title bar. Observed
 * presenter fields report changes through onFieldChange, which ORs a bit into mDirtyFlags.
 * executeBindings copies and clears those bits, reads and re-registers only the affected fields
 * and writes the views. Edits in the text input flow the other way, through textChangedCallback
 * into viewModel.detail. Clicks reach onItemClick through PositionClickListener ids and call into
 * the presenter; the title bar and progress bar are contained bindings refreshed in the same pass.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ActivityEditAddressBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Two includes: view_title placed into index 1 with its root at 6, and merge_progressbar
     * placed into index 0 with its root at 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button confirmButton;
    public final MergeProgressbarBinding progressBar;
    public final TextView provinceText;
    public final TextView areaText;
    public final EditText addressInput;
    /**
     * Two-way binding for the address input: writes the edited text back to viewModel.detail.
     */
    private InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The input text is read first; if there is no viewModel or no detail field, the edit
            // is not stored anywhere.
            String addressInputText = TextViewBindings.getText(addressInput);
            AddressEditPresenter viewModel = ActivityEditAddressBinding.this.viewModel;
            if (viewModel != null) {
                // read viewModel.detail
                ObservableField<String> viewModelDetail = viewModel.detail;
                if (viewModelDetail != null) {
                    // Setting detail notifies slot 2, so the next pass writes the same text back
                    // into addressInput through setTextIfChanged.
                    viewModelDetail.set(addressInputText);
                }
            }
        }
    };
    private AddressEditPresenter viewModel;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow loading, province, detail, city and the progress
     * bar; 0x20 marks a new viewModel and 0x40 a full rebind. All access happens under the
     * instance lock.
     */
    private long mDirtyFlags;
    private final LinearLayout contentLayout;
    private final ViewTitleBinding titleBar;
    private final FrameLayout progressContainer;
    /**
     * Ids from the constructor: 3 is confirm to onSubmit, 1 is province to
     * updateProvinceVisibility, 2 is area to updateCityVisibility.
     */
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener provinceClickListener;
    private final View.OnClickListener areaClickListener;

    public ActivityEditAddressBinding(DataBindingComponent component, View view) {
        // The 5 observable slots match localFieldId 0-4 in onFieldChange; the 8 mapped entries
        // cover views 0-5 and the two includes at 6 and 7.
        super(component, view, 5);
        mDirtyFlags = -1;
        final Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
        confirmButton = ((Button) bindings[5]);
        confirmButton.setTag(null);
        progressContainer = ((FrameLayout) bindings[0]);
        progressContainer.setTag(null);
        contentLayout = ((LinearLayout) bindings[1]);
        contentLayout.setTag(null);
        titleBar = ((ViewTitleBinding) bindings[6]);
        setContainedBinding(this.titleBar);
        progressBar = ((MergeProgressbarBinding) bindings[7]);
        setContainedBinding(this.progressBar);
        provinceText = ((TextView) bindings[2]);
        provinceText.setTag(null);
        areaText = ((TextView) bindings[3]);
        areaText.setTag(null);
        addressInput = ((EditText) bindings[4]);
        addressInput.setTag(null);
        setRootTag(view);
        confirmClickListener = new PositionClickListener(this, 3);
        provinceClickListener = new PositionClickListener(this, 1);
        areaClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x40 alone is enough, because every mask tested in
            // executeBindings contains that bit; both child bindings are invalidated as well.
            mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(AddressEditPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 forces every section to read from the new presenter and move its listeners
            // there.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loading, 1 province, 2 detail, 3 the presenter's city field and 4 the progress
        // bar binding; true asks the framework for a rebind.
        boolean localize = false;
        switch (localFieldId) {
            case 0:
                localize = onChangeViewModelLoading((ObservableBoolean) object, fieldId);
                break;
            case 1:
                localize = onChangeViewModelProvince((ObservableField<String>) object, fieldId);
                break;
            case 2:
                localize = onChangeViewModelDetail((ObservableField<String>) object, fieldId);
                break;
            case 3:
                localize = onChangeViewModelArea((ObservableField<String>) object, fieldId);
                break;
            case 4:
                localize = onChangeProgressBar((MergeProgressbarBinding) object, fieldId);
                break;
        }
        return localize;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int localFieldId) {
        // As in each helper here, only fieldId 0 sets the bit; any other property id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelProvince(ObservableField<String> viewModelProvince, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetail(ObservableField<String> viewModelDetail, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelArea(ObservableField<String> viewModelArea, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeProgressBar(MergeProgressbarBinding progressBar, int localFieldId) {
        switch (localFieldId) {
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
        long dirtyFlags;
        // Copying and clearing under the lock lets a change made during this pass queue another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean viewModelProvinceIsNull = false;
        ObservableBoolean viewModelLoading = null;
        int progressBarVisibility = 0;
        String areaTextValue = null;
        String viewModelProvinceGet = null;
        TitleBarViewModel viewModelTitleBar = null;
        AddressEditPresenter viewModel = this.viewModel;
        String viewModelDetailGet;
        boolean viewModelAreaIsNull;
        String viewModelAreaGet;

        // 0x6f is every tracked bit except 0x10; when none is set the values stay at their
        // defaults, and every view write below is skipped because each is gated inside 0x6f.
        if ((dirtyFlags & 0x6fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(0, viewModelLoading);

                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // loading true shows the progress overlay; false or a missing field hides it with
                // GONE.
                progressBarVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> viewModelProvince;
                if (viewModel != null) {
                    // read viewModel.province
                    viewModelProvince = viewModel.province;
                } else {
                    viewModelProvince = null;
                }
                updateRegistration(1, viewModelProvince);

                if (viewModelProvince != null) {
                    // read viewModel.province.get()
                    viewModelProvinceGet = viewModelProvince.get();
                }

                // A null province, whether from no viewModel, no field or an unset value, selects
                // the fixed placeholder text further down.
                viewModelProvinceIsNull = viewModelProvinceGet == null;
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (viewModelProvinceIsNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                // read viewModel.titleBar
                viewModelTitleBar = viewModel.getTitleBar();
            }
            // Detail is read for a change made by typing as well, so the input and the presenter
            // field stay in step.
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> viewModelDetail;
                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.detail;
                } else {
                    viewModelDetail = null;
                }
                updateRegistration(2, viewModelDetail);

                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.get();
                } else {
                    viewModelDetailGet = null;
                }
            } else {
                viewModelDetailGet = null;
            }
            // The area text is taken from the presenter's city field, which is registered in slot
            // 3.
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<String> viewModelArea;
                if (viewModel != null) {
                    // read viewModel.area
                    viewModelArea = viewModel.city;
                } else {
                    viewModelArea = null;
                }
                updateRegistration(3, viewModelArea);

                if (viewModelArea != null) {
                    // read viewModel.area.get()
                    viewModelAreaGet = viewModelArea.get();
                } else {
                    viewModelAreaGet = null;
                }

                // As with the province, a null city value selects the placeholder text below.
                viewModelAreaIsNull = viewModelAreaGet == null;
                if ((dirtyFlags & 0x68L) != 0L) {
                    if (viewModelAreaIsNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                viewModelAreaGet = null;
                viewModelAreaIsNull = false;
            }
        } else {
            viewModelAreaIsNull = false;
            viewModelAreaGet = null;
            viewModelProvinceGet = null;
            viewModelProvinceIsNull = false;
            progressBarVisibility = 0;
            viewModelTitleBar = null;
            viewModelDetailGet = null;
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // A null city shows a fixed placeholder; otherwise the city value is shown as it is.
            areaTextValue = viewModelAreaIsNull ? "\u8bf7\u9009\u62e9.." : viewModelAreaGet;
        }
        // The province text follows the same rule, but only when 0x62 is set; otherwise it stays
        // null and is never written.
        String provinceTextValue = (dirtyFlags & 0x62L) != 0L ? viewModelProvinceIsNull ? "\u8bf7\u9009\u62e9.." : viewModelProvinceGet : null;
        if ((dirtyFlags & 0x40L) != 0L) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.provinceText.setOnClickListener(provinceClickListener);
            this.areaText.setOnClickListener(areaClickListener);
            // The text watcher carrying textChangedCallback is attached only on a full rebind,
            // linking the input back to viewModel.detail.
            TextViewBindings.setTextWatcher(this.addressInput, (TextViewBindings.BeforeTextChangedListener) null, (TextViewBindings.OnTextChangedListener) null, (TextViewBindings.AfterTextChangedListener) null, textChangedCallback);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // The title bar receives the presenter's title-bar model, or null without a viewModel,
            // only for a new viewModel or a full rebind.
            this.titleBar.setViewModel(viewModelTitleBar);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Visibility is applied to the included layout's root view, so the whole progress
            // overlay shows or hides at once.
            this.progressBar.getRoot().setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindings.setTextIfChanged(this.provinceText, provinceTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindings.setTextIfChanged(this.areaText, areaTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Detail changes, including those that came from typing into this same input, are
            // written to it here.
            TextViewBindings.setTextIfChanged(this.addressInput, viewModelDetailGet);
        }
        // Both child bindings flush their own pending work after the title-bar view model has been
        // set.
        executeBindingsOn(titleBar);
        executeBindingsOn(progressBar);
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // The cases match the ids 1-3 passed to PositionClickListener in the constructor; with no
        // viewModel a click does nothing.
        switch (position) {
            case 1: {
                // Each case reads viewModel once into a local, so the null check and the call use
                // the same object.
                AddressEditPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateProvinceVisibility();
                }
                break;
            }
            case 2: {
                AddressEditPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateCityVisibility();
                }
                break;
            }
            case 3: {
                AddressEditPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSubmit();
                }
                break;
            }
        }
    }

    public static ActivityEditAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag isn't this layout's generated tag, including a view with no tag, is
        // rejected by throwing before any mapping.
        if (!"layout/activity_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditAddressBinding(bindingComponent, view);
    }

    static {
        // 8 matches the size passed to mapBindings. view_title goes into index 1, contentLayout,
        // and merge_progressbar into index 0, progressContainer.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"view_title"},
                new int[]{6},
                new int[]{R.layout.view_title});
        sIncludes.setIncludes(0,
                new String[]{"merge_progressbar"},
                new int[]{7},
                new int[]{R.layout.merge_progressbar});
        // No views are looked up by id; every bound view is found through its tag.
        sViewsWithIds = null;
    }

}
