/*
 * Binds a search screen to a SearchBarViewModel. It maps the screen's views and two included
 * layouts, search history and search results, then pushes listeners, text and visibility from the
 * model into them. Four of the model's observables are watched through slots 1, 2, 3 and 5, and
 * each sets its own bit in dirtyFlags through onFieldChange; setViewModel sets bit 6 and
 * invalidateAll sets bit 7. executeBindings takes and clears the flags, recomputes only the dirty
 * sections, applies them to the views and the included bindings, and then runs both includes' own
 * passes.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots in all. history_search is included under the view in slot 5 with its
        // binding in slot 6, and result_search under the view in slot 4 with its binding in slot
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                5,
                new String[]{"history_search"},
                new int[]{6},
                new int[]{R.layout.history_search});
        sIncludes.setIncludes(
                4,
                new String[]{"result_search"},
                new int[]{7},
                new int[]{R.layout.result_search});
        // search_title_bar and action_search are looked up by id into slots 8 and 9, which is why
        // the constructor clears no tag for searchTitleBar or searchButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_title_bar, 8);
        sViewsWithIds.put(R.id.action_search, 9);
    }

    // views
    public final ImageView backButton;
    public final ImageView searchButton;
    public final EditText searchInput;
    public final HistorySearchBinding historySearchInclude;
    public final ResultSearchBinding resultSearchInclude;
    public final ScrollView historyScroll;
    public final LinearLayout historyContainer;
    public final LinearLayout resultContainer;
    public final TextView cancelButton;
    // variables
    private SearchBarViewModel viewModel;
    // dirty flag: bits 0-5 are the observed fields by local field id, bit 6 the view model, bit 7 invalidate all
    private long dirtyFlags = -1L;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Six local field slots, 0 to 5, as dispatched in onFieldChange. The 10 given to
        // mapBindings is the separate count of view slots.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[2];
        this.backButton.setTag(null);
        this.searchButton = (ImageView) bindings[9];
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
        this.historySearchInclude = (HistorySearchBinding) bindings[6];
        setContainedBinding(this.historySearchInclude);
        this.resultSearchInclude = (ResultSearchBinding) bindings[7];
        setContainedBinding(this.resultSearchInclude);
        this.searchTitleBar = (RelativeLayout) bindings[8];
        this.historyScroll = (ScrollView) bindings[5];
        this.historyScroll.setTag(null);
        this.historyContainer = (LinearLayout) bindings[0];
        this.historyContainer.setTag(null);
        this.resultContainer = (LinearLayout) bindings[4];
        this.resultContainer.setTag(null);
        this.cancelButton = (TextView) bindings[3];
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final RelativeLayout searchTitleBar;

    /**
     * Sets only 0x80, which every view mask in executeBindings includes. Both includes are
     * invalidated as well, so a full refresh reaches their views.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        historySearchInclude.invalidateAll();
        resultSearchInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has bits left or either include still has work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (historySearchInclude.hasPendingBindings()) {
            return true;
        }
        if (resultSearchInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 6 (0x40) is part of every section mask, so a new model re-reads all getters and
     * re-registers slots 1, 2, 3 and 5. With null, every listener, text and included view model
     * becomes null and both include roots become GONE.
     */
    public void setViewModel(SearchBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public SearchBarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResultSearch((ResultSearchBinding) object, fieldId);
            case 1:
                return onChangeHistoryVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCancelText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeHistorySearch((HistorySearchBinding) object, fieldId);
            case 5:
                return onChangeResultVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResultSearch(ResultSearchBinding resultSearch, int fieldId) {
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

    private boolean onChangeHistoryVisibility(ObservableBoolean historyVisibility, int fieldId) {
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

    private boolean onChangeCancelText(ObservableField<String> cancelText, int fieldId) {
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

    private boolean onChangeSearchText(ObservableField<String> searchText, int fieldId) {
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

    private boolean onChangeHistorySearch(HistorySearchBinding historySearch, int fieldId) {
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

    private boolean onChangeResultVisibility(ObservableBoolean resultVisibility, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets a fresh bit and is handled in a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cancelTextViewModelB = null;
        SearchResultViewModel resultSearchViewModel = null;
        // The model is read once, so every section works against the same instance for the whole
        // pass.
        SearchBarViewModel viewModel = this.viewModel;
        ObservableBoolean resultVisibilityViewModel = null;
        int historyVisibilityViewModelGetVisibilityHistoryContainerVISIBLEHISTORY = 0;
        TextView.OnEditorActionListener inputEditorAction = null;
        String searchTextViewModelB = null;
        TextWatcher inputTextWatcher = null;
        ObservableBoolean historyVisibilityViewModel = null;
        SearchHistoryViewModel historySearchViewModel = null;
        View.OnClickListener searchButtonClick = null;
        View.OnClickListener cancelButtonClick = null;
        ObservableField<String> searchText = null;
        int resultVisibilityViewModelGetVisibilityResultContainerVISIBLERESULT = 0;
        // 0xee is the union of bits 1, 2, 3, 5, 6 and 7. Each inner section adds its own slot bit
        // to 0xc0 (model replaced or all invalidated).
        if ((dirtyFlags & 0xeeL) != 0) {


            // These getters are not watched by any slot, so they are re-read only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultViewModel
                        resultSearchViewModel = viewModel.getResultViewModel();
                        // read viewModel.inputTextWatcher
                        inputTextWatcher = viewModel.getTextWatcher();
                        // read viewModel.searchButtonClick
                        searchButtonClick = viewModel.getSearchClick();
                        // read viewModel.inputEditorAction
                        inputEditorAction = viewModel.getEditorAction();
                        // read viewModel.cancelButtonClick
                        cancelButtonClick = viewModel.getCancelClick();
                        // read viewModel.searchViewModel
                        historySearchViewModel = viewModel.getSearchViewModel();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearVisible
                        historyVisibilityViewModel = viewModel.getClearVisible();
                    }
                    updateRegistration(1, historyVisibilityViewModel);
                    // A missing observable counts as false. Example: clearVisible holding true
                    // gives View.VISIBLE for the history include's root, while false or null gives
                    // View.GONE.
                    boolean historyVisible = historyVisibilityViewModel != null ? historyVisibilityViewModel.get() : false;


                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (historyVisible) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.clearVisible ? View.VISIBLE : View.GONE
                    historyVisibilityViewModelGetVisibilityHistoryContainerVISIBLEHISTORY = (historyVisible) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // searchText first holds queryText, registered in slot 2; its value becomes
                    // the cancel button's text.
                    if (viewModel != null) {
                        // read viewModel.queryText
                        searchText = viewModel.getQueryText();
                    }
                    updateRegistration(2, searchText);


                    // read viewModel.queryText != null ? viewModel.queryText.get() : null
                    cancelTextViewModelB = ((searchText) != (null)) ? (searchText.get()) : (null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // The same local is then reused for hintText in slot 3. Slot 2 was already
                    // registered above, so the reassignment leaves it alone; this value becomes
                    // the search input's text.
                    if (viewModel != null) {
                        // read viewModel.hintText
                        searchText = viewModel.getHintText();
                    }
                    updateRegistration(3, searchText);


                    // read viewModel.hintText != null ? viewModel.hintText.get() : null
                    searchTextViewModelB = ((searchText) != (null)) ? (searchText.get()) : (null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultVisibility
                        resultVisibilityViewModel = viewModel.getSearchVisible();
                    }
                    updateRegistration(5, resultVisibilityViewModel);
                    // A missing observable counts as false. Example: searchVisible holding true
                    // shows the result include's root, while false or null hides it with
                    // View.GONE.
                    boolean resultVisible = resultVisibilityViewModel != null ? resultVisibilityViewModel.get() : false;


                    if ((dirtyFlags & 0xe0L) != 0) {
                        if (resultVisible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.resultVisibility ? View.VISIBLE : View.GONE
                    resultVisibilityViewModelGetVisibilityResultContainerVISIBLERESULT = (resultVisible) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // backButton gets the model's search click listener and cancelButton its cancel click
            // listener. The search input gets the editor action and text watcher through
            // BindingAdapters, and each include gets its own view model.
            this.backButton.setOnClickListener(searchButtonClick);
            BindingAdapters.setEditorActionListener(this.searchInput, inputEditorAction);
            BindingAdapters.setTextWatcher(this.searchInput, inputTextWatcher);
            this.historySearchInclude.setViewModel(historySearchViewModel);
            this.resultSearchInclude.setSearchResult(resultSearchViewModel);
            this.cancelButton.setOnClickListener(cancelButtonClick);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindings.setTextIfChanged(this.searchInput, searchTextViewModelB);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Visibility is set on each include's root view, not on the container views mapped in
            // slots 4 and 5 that hold them.
            this.historySearchInclude.getRoot().setVisibility(historyVisibilityViewModelGetVisibilityHistoryContainerVISIBLEHISTORY);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.resultSearchInclude.getRoot().setVisibility(resultVisibilityViewModelGetVisibilityResultContainerVISIBLERESULT);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindings.setTextIfChanged(this.cancelButton, cancelTextViewModelB);
        }
        // Both includes' passes run after their view models were set above, so their views update
        // within this same pass.
        executeBindingsOn(historySearchInclude);
        executeBindingsOn(resultSearchInclude);
    }

    public static ActivitySearchBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other tag, null
        // included, throws RuntimeException before any view is mapped.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
