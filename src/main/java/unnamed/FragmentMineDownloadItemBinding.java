/*
 * Binds one list item: it shows an image loaded from the item model's record tag and a title from
 * its record name, and calls openDetail on tap. setViewModel registers the model itself as
 * observed field 0, so replacing it or a change notification from it sets bit 0x1. That bit
 * triggers executeBindings, which rereads both values. The single click listener is attached only
 * on the full-rebind bit 0x2.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

public class FragmentMineDownloadItemBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // cell_1, image_layout and i_vip are found by id into slots 3 to 5; they keep their tags
        // and are not bound to data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell_1, 3);
        sViewsWithIds.put(R.id.image_layout, 4);
        sViewsWithIds.put(R.id.i_vip, 5);
    }

    @NonNull
    public final RelativeLayout cell1;
    @NonNull
    public final ImageView iVip;
    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final RelativeLayout imageLayout;
    private final RelativeLayout root;
    @NonNull
    public final TextView titleView;
    private final android.view.View.OnClickListener mCallback1;
    private HistoryItemViewModel viewModel;
    /**
     * Bits: 0x1 model set or changed, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineDownloadItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cell1 = (RelativeLayout) bindings[3];
        this.iVip = (ImageView) bindings[5];
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.imageLayout = (RelativeLayout) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable HistoryItemViewModel viewModel) {
        // Registering before assigning moves the change listener off the old model onto the new
        // one, or removes it when the new one is null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((HistoryItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(HistoryItemViewModel viewModelState, int fieldId) {
        // Only fieldId 0 marks the item dirty; other property ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryItemViewModel viewModel = this.viewModel;
        String viewModelStateGet = null;
        String viewModelName = null;

        // Mask 0x3 covers both bits, so a model change and a full rebind both reread the tag and
        // name. With a null model both stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRecordTag()
                    viewModelStateGet = viewModel.getRecordTag();
                    // read viewModel.getRecordName()
                    viewModelName = viewModel.getRecordName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FrescoBindingAdapter.setImageUrl(this.imageView, viewModelStateGet);
            TextViewBindings.setTextIfChanged(this.titleView, viewModelName);
        }
        // Only on full rebind; a model change needs no rewiring, because onItemClick reads the
        // model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.root.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Ignores the position, since only one listener exists; a tap with no model does nothing.
        HistoryItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openDetail();
        }
    }

    @NonNull
    public static FragmentMineDownloadItemBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if ("layout/fragment_mine_download_item_0".equals(view.getTag())) {
            return new FragmentMineDownloadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
