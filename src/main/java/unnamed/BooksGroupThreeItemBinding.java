/*
 * Binds one item view to a ChannelItemViewModel. It sets the cover URL from getImageUrl, the text
 * and visibility of mboundView2 from getTitle and of mboundView3 from getSubtitle, and the root's
 * click listener and visibility. setModel and four observable fields each set a bit in
 * mDirtyFlags. executeBindings snapshots the bits, reads and re-registers only the fields whose
 * own bit, model bit or full-refresh bit is set, then writes only the matching views. The same
 * mask guards both reading a value and applying it, so a default left by a skipped read never
 * reaches a view.
 */
package unnamed;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnofen.customview.RatioSimpleDraweeView;

/**
 * Bits of mDirtyFlags: 0x1 title field, 0x2 feedItem field, 0x4 imageUrl field, 0x8 subtitle
 * field, 0x10 model, 0x20 full refresh. Each field's mask is its own bit plus 0x30, for example
 * 0x31 for the title.
 */
public class BooksGroupThreeItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RatioSimpleDraweeView cover;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private ChannelItemViewModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnItemClickAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public BooksGroupThreeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 matches local ids 0 to 3 in onFieldChange, one for each field registered in
        // executeBindings.
        super(bindingComponent, root, 4);
        // Four slots: the root LinearLayout at 0, cover at 1, and the two TextViews at 2 and 3. No
        // ids or includes are needed, so both tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cover = (RatioSimpleDraweeView) bindings[1];
        this.cover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests, so overwriting the
                // pending bits with it redoes every read and every view.
                mDirtyFlags = 0x20L;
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

    public void setModel(ChannelItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is also in every mask, so a new model re-reads all four fields and rebuilds the
            // click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to the field that executeBindings registers under the same id: 0
        // title, 1 feedItem, 2 imageUrl, 3 subtitle.
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelImage((ObservableField<FeedItem>) object, fieldId);
            case 2 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelDesc((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change. Any other id leaves the flags alone and returns
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelImage(ObservableField<FeedItem> Image, int fieldId) {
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
    private boolean onChangeModelSubtitle(ObservableField<String> Subtitle, int fieldId) {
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
    private boolean onChangeModelDesc(ObservableField<CharSequence> Desc, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps a concurrent change for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelNameisEmptyJavaLangObjectNull = false;
        boolean modelDescisEmptyJavaLangObjectNull = false;
        java.lang.String modelNameGet = null;
        FeedItem modelImageGet = null;
        java.lang.String modelSubtitleGet = null;
        android.view.View.OnClickListener modelOnItemClickAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.CharSequence> modelDesc = null;
        ObservableField<java.lang.String> modelName = null;
        java.lang.CharSequence modelDescGet = null;
        boolean modelImageisEmptyJavaLangObjectNull = false;
        ChannelItemViewModel model = mModel;
        ObservableField<java.lang.String> modelSubtitle = null;
        ObservableField<FeedItem> modelImage = null;

        int modelNameisEmptyJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int modelDescisEmptyJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int modelImageisEmptyJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;

        // 0x3f is the union of all six bits, so the whole read phase is skipped when nothing is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: only the title changed, so dirtyFlags is 0x1. 0x1 & 0x31 is nonzero and
            // this block runs, while 0x1 & 0x32, 0x34, 0x38 and 0x30 are all 0, so the other views
            // stay untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getTitle();
                    }
                    // Registers under id 0, which onFieldChange routes to onChangeModelName. With
                    // a null model, null is passed.
                    updateRegistration(0, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }

                    // TextUtils.isEmpty is true for null or a zero-length string, so a missing
                    // model, a missing field or an empty value all make mboundView2 GONE.
                    modelNameisEmptyJavaLangObjectNull = TextUtils.isEmpty(modelNameGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelNameisEmptyJavaLangObjectNull) {
                            // These bits go only into the local copy and record which side of the
                            // choice below was taken.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // val isEmpty(model.name.get()) ? View.GONE : View.VISIBLE
                    modelNameisEmptyJavaLangObjectNullViewGONEViewVISIBLE = ((modelNameisEmptyJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.feedItem
                        modelImage = model.getFeedItem();
                    }
                    updateRegistration(1, modelImage);


                    if (modelImage != null) {
                        // read model.feedItem.get()
                        modelImageGet = modelImage.get();
                    }

                    // A null feed item makes the whole root INVISIBLE rather than GONE, so it
                    // keeps its space in the parent layout.
                    modelImageisEmptyJavaLangObjectNull = (modelImageGet) == (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelImageisEmptyJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // val model.feedItem.get() == null ? View.INVISIBLE : View.VISIBLE
                    modelImageisEmptyJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((modelImageisEmptyJavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // The value held in modelSubtitle comes from getImageUrl and is used only as
                    // the cover URL.
                    if (model != null) {
                        // read model.imageUrl
                        modelSubtitle = model.getImageUrl();
                    }
                    updateRegistration(2, modelSubtitle);


                    if (modelSubtitle != null) {
                        // read model.imageUrl.get()
                        modelSubtitleGet = modelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // The text for mboundView3 is the CharSequence from getSubtitle. Null or empty
                    // hides that view with GONE.
                    if (model != null) {
                        // read model.desc
                        modelDesc = model.getSubtitle();
                    }
                    updateRegistration(3, modelDesc);


                    if (modelDesc != null) {
                        // read model.desc.get()
                        modelDescGet = modelDesc.get();
                    }

                    modelDescisEmptyJavaLangObjectNull = TextUtils.isEmpty(modelDescGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelDescisEmptyJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // val isEmpty(model.desc.get()) ? View.GONE : View.VISIBLE
                    modelDescisEmptyJavaLangObjectNullViewGONEViewVISIBLE = ((modelDescisEmptyJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    // The listener object is created once, kept in a field and reused with the new
                    // model. With a null model the local stays null, and the click listener is
                    // cleared below.
                    if (model != null) {
                        // read model::onItemClick
                        modelOnItemClickAndroidViewViewOnClickListener = (((mModelOnItemClickAndroidViewViewOnClickListener == null) ? (mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnItemClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Guarded only by the model and full-refresh bits, because the listener depends on the
            // model object itself, not on its fields.
            this.mboundView0.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView0.setVisibility(modelImageisEmptyJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // modelSubtitleGet is null when the model, the field or its value is missing, and it
            // is passed on as is.
            FrescoBindingAdapter.setImageUrl(this.cover, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Text and visibility are set together because both come from the same title value.
            TextViewBindings.setTextIfChanged(this.mboundView2, modelNameGet);
            this.mboundView2.setVisibility(modelNameisEmptyJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindings.setTextIfChanged(this.mboundView3, modelDescGet);
            this.mboundView3.setVisibility(modelDescisEmptyJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    public static BooksGroupThreeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this item layout's marker is rejected with a RuntimeException
        // that shows the tag found.
        if (!"layout/crh_books_group_three_item_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); };
        return new BooksGroupThreeItemBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChannelItemViewModel value;
        /**
         * Stores the model and returns this, or returns null when the model is null, so the result
         * can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ChannelItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onItemClick on the model stored by the last setValue.
            this.value.onItemClick(arg0);
        }
    }
}
