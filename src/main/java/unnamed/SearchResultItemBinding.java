/*
 * Binds one search-result row to a SearchResultItemViewModel. Its image resource, image URL, title
 * and subtitle observables feed the image, title and hint views, and the item itself supplies the
 * root's click handler. Changes are recorded as bits in dirtyFlags: 0x1 image resource, 0x2 title,
 * 0x4 image URL, 0x8 subtitle, 0x10 item replaced and 0x20 full refresh. setItem, invalidateAll
 * and the onChange handlers set these bits and request a rebind. executeBindings takes and clears
 * the bits under the lock, re-reads and re-registers only the observables whose masks match, then
 * writes the matching views.
 */
package unnamed;

import android.databinding.ObservableField;
import android.view.View;

import com.seltara.crhtv.R;

public class SearchResultItemBinding extends ViewDataBinding  {
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Lists views that have no binding expression and are found by ID: cell goes to slot 4 and
     * imageLayout to slot 5 of the array built in the constructor.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cell_1, 4);
        viewsWithIds.put(R.id.image_layout, 5);
    }
    // views
    public final android.widget.RelativeLayout cell;
    public final com.facebook.drawee.view.SimpleDraweeView image;
    public final android.widget.RelativeLayout imageLayout;
    public final android.widget.LinearLayout root;
    public final android.widget.TextView title;
    public final android.widget.TextView hint;
    // variables
    private SearchResultItemViewModel item;
    // listeners
    private ResultClickListener mAndroidViewOnClickAndroidViewViewOnClickListener;

    // pending-change bits, one per observed value
    private long dirtyFlags = -1L;

    public SearchResultItemBinding(DataBindingComponent bindingComponent, View root) {
        // Declares four observable slots, 0 to 3, which match the localFieldId cases in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4);
        // Uses six slots: 0 to 3 come from tagged views, and 4 and 5 come from the viewsWithIds
        // IDs above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.cell = (android.widget.RelativeLayout) bindings[4];
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Clears the tag that mapBindings used to find this view; root, hint and title get the
        // same treatment.
        this.image.setTag(null);
        this.imageLayout = (android.widget.RelativeLayout) bindings[5];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.hint = (android.widget.TextView) bindings[3];
        this.hint.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every view is written before any item is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x20 is part of every mask in executeBindings and so
     * already covers all other bits.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Bit 0x10 is in every field mask. A new item, including null, makes the next pass re-read all
     * four observables and rebuild the click listener.
     */
    public void setItem(SearchResultItemViewModel item) {
        this.item = item;
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageRes((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemImageUrl((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemHint((ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageRes(ObservableField<java.lang.Integer> ItemImageRes, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, meaning the whole value changed, marks bit 0x1; any other id returns
            // false. The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<java.lang.String> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemImageUrl(ObservableField<java.lang.String> ItemImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemHint(ObservableField<java.lang.CharSequence> ItemHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are copied into a local and reset inside the lock. A change that arrives while views
     * are being written then sets fresh bits and leads to another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidDatabindingObservableFieldImageUrlGet = null;
        java.lang.String itemTitleJavaLangObjectNullItemTitleGetItemTitle = null;
        ObservableField<java.lang.String> itemImageUrl = null;
        java.lang.CharSequence itemHintJavaLangCharSequence = null;
        ObservableField<java.lang.Integer> itemImageRes1 = null;
        boolean itemHintJavaLangCharSequenceJavaLangObjectNull = false;
        ObservableField<java.lang.CharSequence> itemHint = null;
        SearchResultItemViewModel item = this.item;
        ObservableField<java.lang.String> itemTitle = null;
        int itemHintVISIBLEViewINVISIBLE = 0;
        ResultClickListener itemOnClickListener = null;
        int ItemImageResResolved = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is image resource plus item plus full refresh. Example: when only the title
            // changed, flags are 0x2, 0x2 & 0x31 is 0, and this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.imageRes
                        itemImageRes1 = item.getImageRes();
                    }
                    // Keeps slot 0 pointed at the current item's imageRes observable, so its later
                    // changes come back as onFieldChange(0, ...).
                    updateRegistration(0, itemImageRes1);


                    // read item.imageRes.get(), unboxed
                    ItemImageResResolved = DynamicUtil.safeUnbox(itemImageRes1 != null ? itemImageRes1.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(1, itemTitle);


                    // read item.title.get()
                    if (itemTitle != null) {
                        itemTitleJavaLangObjectNullItemTitleGetItemTitle = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                    }
                    updateRegistration(2, itemImageUrl);


                    // read item.imageUrl.get()
                    if (itemImageUrl != null) {
                        androidDatabindingObservableFieldImageUrlGet = itemImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // The subtitle observable is tracked in slot 3, and its changes set bit 0x8
                    // through onChangeItemHint.
                    if (item != null) {
                        // read item.subtitle
                        itemHint = item.getSubtitle();
                    }
                    updateRegistration(3, itemHint);


                    // read item.hint.get()
                    if (itemHint != null) {
                        itemHintJavaLangCharSequence = itemHint.get();
                    }


                    // read !TextUtils.isEmpty(item.hint.get())
                    itemHintJavaLangCharSequenceJavaLangObjectNull = !android.text.TextUtils.isEmpty(itemHintJavaLangCharSequence);
                if((dirtyFlags & 0x38L) != 0) {
                    if(itemHintJavaLangCharSequenceJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    itemHintVISIBLEViewINVISIBLE = (itemHintJavaLangCharSequenceJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // Runs on item replacement or full refresh when the item is non-null; one
            // ResultClickListener is reused and only its item is swapped. With a null item,
            // itemOnClickListener stays null and the root gets a null listener below.
            if ((dirtyFlags & 0x30L) != 0 && item != null) {

                    if (mAndroidViewOnClickAndroidViewViewOnClickListener == null) {
                        mAndroidViewOnClickAndroidViewViewOnClickListener = new ResultClickListener();
                    }
                    itemOnClickListener = mAndroidViewOnClickAndroidViewViewOnClickListener.setItem(item);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // This call and the resource call below both write the same image view; when both are
            // dirty, the URL is set first.
            FrescoBindingAdapter.setImageUrl(this.image, androidDatabindingObservableFieldImageUrlGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.image.setActualImageResource(ItemImageResResolved);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.root.setOnClickListener(itemOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Text and visibility both come from the same subtitle read, so they update together.
            TextViewBindings.setTextIfChanged(this.hint, itemHintJavaLangCharSequence);
            this.hint.setVisibility(itemHintVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindings.setTextIfChanged(this.title, itemTitleJavaLangObjectNullItemTitleGetItemTitle);
        }
    }

    public static SearchResultItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, or none, throws.
        if (!"layout/item_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchResultItemBinding(bindingComponent, view);
    }

    /**
     * A single click target that is reused across items. setItem returns null for a null item, so
     * the root's listener is cleared instead of pointing at a listener with no item.
     */
    public static class ResultClickListener implements android.view.View.OnClickListener{
        private SearchResultItemViewModel item;

        public ResultClickListener setItem(SearchResultItemViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current item. executeBindings attaches this
            // listener only after setItem has returned it for a non-null item.
            this.item.onItemClick(arg0);
        }
    }
}
