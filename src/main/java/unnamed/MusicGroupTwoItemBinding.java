/*
 * Binds one music item view to a ChannelItemViewModel and sets these views: the cover URL, a first
 * text line shown only when showFirst is true, a title line and a subtitle line each hidden when
 * empty, the root's click listener, and a root visibility that depends on whether a feed item
 * exists. Six observable fields and setModel each own a bit in mDirtyFlags. executeBindings
 * snapshots and clears the bits, re-reads and re-registers each field whose own bit, model bit or
 * full-refresh bit is set, then writes only the views guarded by the same masks.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnofen.customview.RatioSimpleDraweeView;

/**
 * Bits of mDirtyFlags: 0x1 title, 0x2 firstText, 0x4 feedItem, 0x8 imageUrl, 0x10 subtitle, 0x20
 * showFirst, 0x40 model, 0x80 full refresh. Each field's mask is its own bit plus 0xc0, for
 * example 0xc1 for the title.
 */
public class MusicGroupTwoItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final RatioSimpleDraweeView cover;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private ChannelItemViewModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnItemClickAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public MusicGroupTwoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 matches local ids 0 to 5 in onFieldChange. mapBindings needs five slots: the root
        // at 0, cover at 1 and the three TextViews at 2 to 4.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cover = (RatioSimpleDraweeView) bindings[1];
        this.cover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask, so overwriting the pending bits with it redoes every read
                // and every view.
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

    public void setModel(ChannelItemViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: setModel gives 0x40, and 0x40 & 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0 and 0xe0
            // are all nonzero, so everything is re-read.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 title, 1 firstText, 2 feedItem, 3
        // imageUrl, 4 subtitle, 5 showFirst. So onChangeModelSubtitle handles firstText,
        // onChangeModelTag handles imageUrl and onChangeModelDesc handles getSubtitle.
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelImage((ObservableField<FeedItem>) object, fieldId);
            case 3 :
                return onChangeModelTag((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelDesc((ObservableField<CharSequence>) object, fieldId);
            case 5 :
                return onChangeModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change. Any other id returns false, and the same holds
            // for the five handlers below.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
                    mDirtyFlags |= 0x2L;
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
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTag(ObservableField<String> Tag, int fieldId) {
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
    private boolean onChangeModelDesc(ObservableField<CharSequence> Desc, int fieldId) {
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
    private boolean onChangeModelVisible(ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x20 is tested only by the 0xe0 mask, so a showFirst change redoes just the
                    // visibility of mboundView2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock keeps a change that arrives
            // during binding for the next pass.
            mDirtyFlags = 0;
        }
        boolean modelDescisEmptyJavaLangObjectNull = false;
        java.lang.String modelNameGet = null;
        boolean modelVisibleGet = false;
        ObservableField<FeedItem> modelImage = null;
        ObservableField<java.lang.String> modelName = null;
        int modelImageisEmptyJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        FeedItem modelImageGet = null;
        java.lang.String modelTagGet = null;
        ObservableField<java.lang.String> modelSubtitle = null;
        java.lang.String modelSubtitleGet = null;
        java.lang.CharSequence modelDescGet = null;
        ChannelItemViewModel model = mModel;
        int modelVisibleGetViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener modelOnItemClickAndroidViewViewOnClickListener = null;
        boolean modelNameisEmptyJavaLangObjectNull = false;
        android.databinding.ObservableBoolean modelVisible = null;
        boolean modelImageisEmptyJavaLangObjectNull = false;
        int modelDescisEmptyJavaLangObjectNullViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.CharSequence> modelDesc = null;
        ObservableField<java.lang.String> modelTag = null;
        int modelNameisEmptyJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // 0xff covers all eight bits, so nothing is read when no bit is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getTitle();
                    }
                    updateRegistration(0, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }

                    // True for null or a zero-length string, so a missing model, field or value
                    // makes mboundView3 GONE.
                    modelNameisEmptyJavaLangObjectNull = TextUtils.isEmpty(modelNameGet);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modelNameisEmptyJavaLangObjectNull) {
                            // These bits go only into the local copy and record which side of the
                            // choice below was taken.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // val isEmpty(model.name.get()) ? View.GONE : View.VISIBLE
                    modelNameisEmptyJavaLangObjectNullViewGONEViewVISIBLE = ((modelNameisEmptyJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.firstText
                        modelSubtitle = model.getFirstText();
                    }
                    // Registered under id 1 although held in modelSubtitle. The value from
                    // getFirstText becomes the text of mboundView2.
                    updateRegistration(1, modelSubtitle);


                    if (modelSubtitle != null) {
                        // read model.firstText.get()
                        modelSubtitleGet = modelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.feedItem
                        modelImage = model.getFeedItem();
                    }
                    updateRegistration(2, modelImage);


                    if (modelImage != null) {
                        // read model.feedItem.get()
                        modelImageGet = modelImage.get();
                    }

                    // A null feed item makes the whole root INVISIBLE, not GONE, so it keeps its
                    // space in the parent layout.
                    modelImageisEmptyJavaLangObjectNull = (modelImageGet) == (null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelImageisEmptyJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // val model.feedItem.get() == null ? View.INVISIBLE : View.VISIBLE
                    modelImageisEmptyJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((modelImageisEmptyJavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // modelTag holds the field from getImageUrl, and its value is passed only to
                    // the cover.
                    if (model != null) {
                        // read model.imageUrl
                        modelTag = model.getImageUrl();
                    }
                    updateRegistration(3, modelTag);


                    if (modelTag != null) {
                        // read model.imageUrl.get()
                        modelTagGet = modelTag.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // getSubtitle supplies the CharSequence for mboundView4, which is hidden with
                    // GONE when that text is null or empty.
                    if (model != null) {
                        // read model.desc
                        modelDesc = model.getSubtitle();
                    }
                    updateRegistration(4, modelDesc);


                    if (modelDesc != null) {
                        // read model.desc.get()
                        modelDescGet = modelDesc.get();
                    }

                    modelDescisEmptyJavaLangObjectNull = TextUtils.isEmpty(modelDescGet);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(modelDescisEmptyJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // val isEmpty(model.desc.get()) ? View.GONE : View.VISIBLE
                    modelDescisEmptyJavaLangObjectNullViewGONEViewVISIBLE = ((modelDescisEmptyJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc0L) != 0) {



                    // One listener object is created, kept in a field and reused with each new
                    // model. With a null model the local stays null, which clears the root's click
                    // listener below.
                    if (model != null) {
                        // read model::onItemClick
                        modelOnItemClickAndroidViewViewOnClickListener = (((mModelOnItemClickAndroidViewViewOnClickListener == null) ? (mModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnItemClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.showFirst
                        modelVisible = model.getShowFirst();
                    }
                    // Registered under id 5. A null model or field leaves modelVisibleGet false,
                    // so mboundView2 becomes GONE.
                    updateRegistration(5, modelVisible);


                    if (modelVisible != null) {
                        // read model.showFirst.get()
                        modelVisibleGet = modelVisible.get();
                    }
                // Example: showFirst true gives VISIBLE. false, or a missing model or field, gives
                // GONE.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(modelVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // val model.showFirst.get() ? View.VISIBLE : View.GONE
                    modelVisibleGetViewVISIBLEViewGONE = ((modelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // modelTagGet is null when the model, the field or its value is missing, and it is
            // passed on as is.
            FrescoBindingAdapter.setImageUrl(this.cover, modelTagGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setOnClickListener(modelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The root visibility follows only the feedItem value, so a change to any other field
            // leaves it alone.
            this.mboundView0.setVisibility(modelImageisEmptyJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The text (mask 0xc2) and the visibility (mask 0xe0) of mboundView2 come from
            // different fields and are applied separately.
            TextViewBindings.setTextIfChanged(this.mboundView2, modelSubtitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView2.setVisibility(modelVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Text and visibility come from the same title value, so they share the 0xc1 guard.
            TextViewBindings.setTextIfChanged(this.mboundView3, modelNameGet);
            this.mboundView3.setVisibility(modelNameisEmptyJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView4 is set from the getSubtitle value together with its empty-means-GONE
            // visibility.
            TextViewBindings.setTextIfChanged(this.mboundView4, modelDescGet);
            this.mboundView4.setVisibility(modelDescisEmptyJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    public static MusicGroupTwoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this item layout's marker is rejected with a RuntimeException
        // that shows the tag found.
        if (!"layout/crh_music_group_two_item_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); };
        return new MusicGroupTwoItemBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChannelItemViewModel value;
        public OnClickListenerImpl setValue(ChannelItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onItemClick on the model stored by the last setValue.
            this.value.onItemClick(arg0);
        }
    }
}
