/*
 * Drives a search results screen by showing or hiding six views from six ObservableBoolean flags
 * of a SearchResultViewModel. Each flag occupies one observable slot, local ids 0 to 5, and its
 * change handler sets one dirty bit from 0x1 to 0x20. setSearchResult sets 0x40 and invalidateAll
 * sets 0x80. For each flag whose mask (its own bit, 0x40 or 0x80) is hit, executeBindings rereads
 * the flag and re-registers it in its slot. It then sets the matching view VISIBLE when the flag
 * is true and GONE otherwise.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ResultSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tabLayout (7) and tabStrip (8) are found by id and are not driven by any expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltara.crhtv.R.id.tabs_view, 7);
        sViewsWithIds.put(com.seltara.crhtv.R.id.psts, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout resultsLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.widget.LinearLayout tabsLayout;
    @NonNull
    public final com.selnofen.customview.PagerSlidingTabStrip tabStrip;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    private SearchResultViewModel mSearchResult;

    public ResultSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 matches the six local ids, 0 to 5, that onFieldChange dispatches.
        super(bindingComponent, root, 6);
        // Nine slots: the root at 0, the six bound views at 1 to 6 and the two id-only views at 7
        // and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.resultsLayout = (android.widget.LinearLayout) bindings[5];
        this.resultsLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (android.widget.ProgressBar) bindings[6];
        this.loadingView.setTag(null);
        this.tabsLayout = (android.widget.LinearLayout) bindings[2];
        this.tabsLayout.setTag(null);
        this.tabStrip = (com.selnofen.customview.PagerSlidingTabStrip) bindings[8];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[7];
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyText.setTag(null);
        this.errorText = (android.widget.TextView) bindings[1];
        this.errorText.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every per-flag mask (0xc1 through 0xe0), so a full invalidate
                // rereads all six flags and sets all six visibilities.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setSearchResult(@Nullable SearchResultViewModel SearchResult) {
        // The model itself is not registered; only its six flags are, inside executeBindings. That
        // is why 0x40 is also in every mask: a new model means every flag must be fetched and
        // re-registered.
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot contents are set in executeBindings. Slot 0 holds getLoadingFlag and slot 1
        // getEmptyFlag. Slot 2 holds getShowFlag (handled by onChangeRetry), slot 3 getMovieFlag
        // (onChangeError), slot 4 getMusicFlag (onChangeVisible) and slot 5 getNewsFlag
        // (onChangeOffline).
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRetry((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeError((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOffline((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(android.databinding.ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 counts as a change of the boolean's value; other ids return false and set
        // no bit. The five handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmpty(android.databinding.ObservableBoolean Empty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRetry(android.databinding.ObservableBoolean Retry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeError(android.databinding.ObservableBoolean Error, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisible(android.databinding.ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOffline(android.databinding.ObservableBoolean Offline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a flag flipped during this pass sets a new
        // bit for the next one rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel searchResult = mSearchResult;
        android.databinding.ObservableBoolean searchResultLoadingFlag1 = null;
        boolean searchResultLoadingFlag = false;
        int searchResultLoadingFlagViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean searchResultEmptyFlag1 = null;
        boolean searchResultEmptyFlag = false;
        int searchResultEmptyFlagViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean searchResultShowFlag1 = null;
        boolean searchResultShowFlag = false;
        int searchResultShowFlagViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean searchResultMovieFlag1 = null;
        boolean searchResultMovieFlag = false;
        int searchResultMovieFlagViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean searchResultMusicFlag1 = null;
        boolean searchResultMusicFlag = false;
        int searchResultMusicFlagViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean searchResultNewsFlag1 = null;
        boolean searchResultNewsFlag = false;
        int searchResultNewsFlagViewVISIBLEViewGONE = 0;

        // 0xff covers every bit a handler, setter or invalidate can set. When none is set, the
        // whole pass is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: Loading flips to true and onChangeLoading sets 0x1, so the snapshot is 0x1.
            // Since 0x1 & 0xc1 is nonzero and every other mask gives 0, only this block runs and
            // only loadingView becomes VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (searchResult != null) {
                    // read searchResult.Loading
                    searchResultLoadingFlag1 = searchResult.getLoadingFlag();
                }
                // Re-registering with the flag just read keeps slot 0 on the model's current
                // object. When searchResult is null, the slot is given null and the value stays
                // false, which hides loadingView.
                updateRegistration(0, searchResultLoadingFlag1);
                if (searchResultLoadingFlag1 != null) {
                    // read searchResult.Loading.get()
                    searchResultLoadingFlag = searchResultLoadingFlag1.get();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(searchResultLoadingFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read searchResult.Loading.get() ? View.VISIBLE : View.GONE
                    searchResultLoadingFlagViewVISIBLEViewGONE = ((boolean) searchResultLoadingFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // This flag, read through getEmptyFlag, sets errorText's visibility below.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (searchResult != null) {
                    // read searchResult.Empty
                    searchResultEmptyFlag1 = searchResult.getEmptyFlag();
                }
                updateRegistration(1, searchResultEmptyFlag1);
                if (searchResultEmptyFlag1 != null) {
                    // read searchResult.Empty.get()
                    searchResultEmptyFlag = searchResultEmptyFlag1.get();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(searchResultEmptyFlag) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read searchResult.Empty.get() ? View.VISIBLE : View.GONE
                    searchResultEmptyFlagViewVISIBLEViewGONE = ((boolean) searchResultEmptyFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // getShowFlag is registered in slot 2, so its changes arrive through onChangeRetry as
            // bit 0x4. The result sets viewPager's visibility.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (searchResult != null) {
                    // read searchResult.Show
                    searchResultShowFlag1 = searchResult.getShowFlag();
                }
                updateRegistration(2, searchResultShowFlag1);
                if (searchResultShowFlag1 != null) {
                    // read searchResult.Show.get()
                    searchResultShowFlag = searchResultShowFlag1.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(searchResultShowFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read searchResult.Show.get() ? View.VISIBLE : View.GONE
                    searchResultShowFlagViewVISIBLEViewGONE = ((boolean) searchResultShowFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // getMovieFlag goes into slot 3 (onChangeError, bit 0x8) and controls resultsLayout.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (searchResult != null) {
                    // read searchResult.Movie
                    searchResultMovieFlag1 = searchResult.getMovieFlag();
                }
                updateRegistration(3, searchResultMovieFlag1);
                if (searchResultMovieFlag1 != null) {
                    // read searchResult.Movie.get()
                    searchResultMovieFlag = searchResultMovieFlag1.get();
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(searchResultMovieFlag) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read searchResult.Movie.get() ? View.VISIBLE : View.GONE
                    searchResultMovieFlagViewVISIBLEViewGONE = ((boolean) searchResultMovieFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // getMusicFlag goes into slot 4 (onChangeVisible, bit 0x10) and controls emptyText.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (searchResult != null) {
                    // read searchResult.Music
                    searchResultMusicFlag1 = searchResult.getMusicFlag();
                }
                updateRegistration(4, searchResultMusicFlag1);
                if (searchResultMusicFlag1 != null) {
                    // read searchResult.Music.get()
                    searchResultMusicFlag = searchResultMusicFlag1.get();
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(searchResultMusicFlag) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read searchResult.Music.get() ? View.VISIBLE : View.GONE
                    searchResultMusicFlagViewVISIBLEViewGONE = ((boolean) searchResultMusicFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // getNewsFlag goes into slot 5 (onChangeOffline, bit 0x20) and controls tabsLayout.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (searchResult != null) {
                    // read searchResult.News
                    searchResultNewsFlag1 = searchResult.getNewsFlag();
                }
                updateRegistration(5, searchResultNewsFlag1);
                if (searchResultNewsFlag1 != null) {
                    // read searchResult.News.get()
                    searchResultNewsFlag = searchResultNewsFlag1.get();
                }
                    // read searchResult.News.get() ? View.VISIBLE : View.GONE
                    searchResultNewsFlagViewVISIBLEViewGONE = ((boolean) searchResultNewsFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(searchResultNewsFlag) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // Each setter uses the same mask as the block that computed its value, so a view whose
        // flag was not reread keeps its visibility. Without that guard, the default 0, which is
        // View.VISIBLE, would be applied.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.resultsLayout.setVisibility(searchResultMovieFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.loadingView.setVisibility(searchResultLoadingFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.tabsLayout.setVisibility(searchResultNewsFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.emptyText.setVisibility(searchResultMusicFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.errorText.setVisibility(searchResultEmptyFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.viewPager.setVisibility(searchResultShowFlagViewVISIBLEViewGONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ResultSearchBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A root tagged with any other string, or untagged, throws a RuntimeException that names
        // the tag found.
        if (!"layout/result_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultSearchBinding(bindingComponent, view);
    }
}
