/*
 * Connects the order detail layout's views to an OrderDetailViewModel so that texts, visibilities
 * and click handlers follow the model's observable values. The constructor casts the views that
 * mapBindings found into fields and then calls invalidateAll. setViewModel and each observed
 * change set bits in the shared dirtyFlags mask, which is guarded by synchronized(this).
 * executeBindings takes that mask, reads only the model values whose bits are set, and applies
 * them to the views. It then runs the two included bindings. Button taps reach the model through
 * four small listener holders, and header taps reach it through onItemClick.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;
import com.selnofen.customview.SwipeToRefreshView;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;

/**
 * Header taps come back through PositionClickListener, which the constructor builds once with this
 * binding and position 1, into onItemClick below.
 */
public class OrderDetailBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes the two included layouts within the 24 binding slots that mapBindings fills.
     */
    private static final IncludedLayouts INCLUDES;
    static {
        INCLUDES =  new IncludedLayouts(24);
        // Slot 0 is given the include view_null_data at slot 16, and slot 6 is given
        // order_detail_state at slot 15. The constructor casts slots 16 and 15 to those binding
        // types, so these indexes must stay in step with it.
        INCLUDES.setIncludes(0,
                new String[] {"view_null_data"},
                new int[] {16},
                new int[] {R.layout.view_null_data});
        INCLUDES.setIncludes(6,
                new String[] {"order_detail_state"},
                new int[] {15},
                new int[] {R.layout.order_detail_state});
    }

    /**
     * Views located by resource id are mapped to slots 17 to 23. The constructor never clears
     * their tags, and executeBindings never writes data to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 17);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 18);
        sViewsWithIds.put(R.id.swipe_refresh_header, 19);
        sViewsWithIds.put(R.id.swipe_target, 20);
        sViewsWithIds.put(R.id.head_info, 21);
        sViewsWithIds.put(R.id.name_arrow, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
    }
    // views
    public final FrameLayout headInfo;
    /**
     * This included binding's root is shown only when the model's showError is true, and its model
     * is the view model's submitClick value.
     */
    public final ViewNullDataBinding viewNullData;
    private final RelativeLayout rootLayout;
    /**
     * Visible only when status is 2, 3, 4 or 6, like containerRight and containerFooter.
     */
    private final LinearLayout containerLeft;
    private final LinearLayout containerRight;
    /**
     * A tap calls onDeleteClick on the model. The button is visible only when status is 4 or 6.
     */
    private final TextView btnFirst;
    /**
     * A tap calls onAllGoodsClick. The button is visible only when status is 4 or 6.
     */
    private final TextView btnSecond;
    /**
     * A tap calls onCancelClick. The button is visible only when status is 2 or 3.
     */
    private final TextView btnThird;
    /**
     * Shows the model's remark text.
     */
    private final TextView titleText;
    /**
     * A tap calls openEditReceiver on the current model through clickCallback and onItemClick.
     */
    private final RelativeLayout headerContainer;
    private final LinearLayout containerFooter;
    /**
     * Shows the R.string.rmb resource text followed by the model's priceText value.
     */
    private final TextView priceText;
    /**
     * Visible only when status is 0.
     */
    private final LinearLayout containerBottom;
    /**
     * A tap calls onSubmitClick. Its visibility is never changed here; only containerBottom around
     * it is.
     */
    private final TextView btnLast;
    /**
     * Shows the model's coach value, four spaces, then the mobile value.
     */
    public final TextView nameText;
    public final ImageView nameArrow;
    /**
     * Visible only while the model's loading flag is true.
     */
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Shows the model's seat value.
     */
    public final TextView addressText;
    /**
     * This included binding receives the view model's statusView as its model.
     */
    public final OrderDetailStateBinding orderDetailState;
    public final SwipeToRefreshView swipeRefreshHeader;
    public final NestedScrollView swipeTarget;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final FrameLayout titleContainer;
    // variables
    private OrderDetailViewModel mViewModel;

    // listeners
    private OrderDetailBinding.OnDeleteClickListener mOnDeleteClickListener;
    /**
     * These listener holders stay null until executeBindings first needs them. After that each one
     * is reused and re-pointed at the current model.
     */
    private OrderDetailBinding.OnCancelClickListener mOnCancelClickListener;
    private OrderDetailBinding.OnSubmitClickListener mOnSubmitClickListener;
    private OrderDetailBinding.OnAllGoodsClickListener mOnAllGoodsClickListener;

    // OnClickListener
    private final android.view.View.OnClickListener clickCallback;
    // dirty flag
    private long dirtyFlags = -1;
    /**
     * The 10 given to super is the count of observable ids, 0 to 9, that onFieldChange dispatches
     * on. mapBindings returns the 24-slot array that every field below is read from.
     */
    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, INCLUDES, sViewsWithIds);
        this.headInfo = (FrameLayout) bindings[21];
        this.viewNullData = (ViewNullDataBinding) bindings[16];
        // The included bindings are registered as contained bindings of this one.
        setContainedBinding(this.viewNullData);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The views in slots 0 to 14 have their tags set to null here. The id-mapped views in
        // slots 17 to 23 keep theirs.
        this.rootLayout.setTag(null);
        this.containerLeft = (LinearLayout) bindings[1];
        this.containerLeft.setTag(null);
        this.containerRight = (LinearLayout) bindings[10];
        this.containerRight.setTag(null);
        this.btnFirst = (TextView) bindings[11];
        this.btnFirst.setTag(null);
        this.btnSecond = (TextView) bindings[12];
        this.btnSecond.setTag(null);
        this.btnThird = (TextView) bindings[13];
        this.btnThird.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.headerContainer = (RelativeLayout) bindings[3];
        this.headerContainer.setTag(null);
        this.containerFooter = (LinearLayout) bindings[6];
        this.containerFooter.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.containerBottom = (LinearLayout) bindings[8];
        this.containerBottom.setTag(null);
        this.btnLast = (TextView) bindings[9];
        this.btnLast.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.nameArrow = (ImageView) bindings[22];
        this.progressBar = (ProgressBar) bindings[14];
        this.progressBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[23];
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.orderDetailState = (OrderDetailStateBinding) bindings[15];
        setContainedBinding(this.orderDetailState);
        this.swipeRefreshHeader = (SwipeToRefreshView) bindings[19];
        this.swipeTarget = (NestedScrollView) bindings[20];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[18];
        this.titleContainer = (FrameLayout) bindings[17];
        setRootTag(root);
        // listeners
        this.clickCallback = new PositionClickListener(this, 1);
        // This must come after every field is assigned. It calls invalidateAll on orderDetailState
        // and viewNullData, which would still be null earlier.
        invalidateAll();
    }

    /**
     * The mask is replaced with 0x800 rather than OR-ed. Every mask tested in executeBindings
     * contains 0x800, so this one bit forces every value, listener and registration to be
     * recomputed on the next pass. The call then cascades to both included bindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        this.orderDetailState.invalidateAll();
        this.viewNullData.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock its writers use. If it is zero, a pending change in
        // either included binding still makes this report true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.orderDetailState.hasPendingBindings()) {
            return true;
        }
        if (this.viewNullData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is part of every data mask in executeBindings. Swapping the model, including to
     * null, therefore re-reads every observable, re-registers them and rebuilds the button
     * listeners.
     */
    public void setViewModel(OrderDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration: 1 loading, 2
     * showError, 3 mobile, 4 priceText, 5 status, 7 coach, 8 seat, 9 remark. Ids 0 and 6 stand for
     * the two included bindings. Each case casts to the type registered under that id, and an id
     * outside 0 to 9 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailState((OrderDetailStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTelephone((MutableValue<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((MutableValue<String>) object, fieldId);
            case 5 :
                return onChangeViewModelState((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewNullData((ViewNullDataBinding) object, fieldId);
            case 7 :
                return onChangeViewModelName((MutableValue<String>) object, fieldId);
            case 8 :
                return onChangeViewModelAddress((MutableValue<String>) object, fieldId);
            case 9 :
                return onChangeViewModelDetail((MutableValue<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method below acts only on fieldId 0. It ORs in its one bit (0x1 here, then 0x2
     * up to 0x200 in order) and returns true. Any other fieldId reports no change.
     */
    private boolean onChangeOrderDetailState(OrderDetailStateBinding OrderDetailState, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean viewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelTelephone(MutableValue<String> viewModelTelephone, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x10 selects the 0xc10 blocks, which rebuild and set only the price text.
     */
    private boolean onChangeViewModelPrice(MutableValue<String> viewModelPrice, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Bit 0x20 selects every status-driven visibility block, which all use mask 0xc20.
     */
    private boolean onChangeViewModelState(ObservableInt viewModelState, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewNullData(ViewNullDataBinding ViewNullData, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableValue<String> viewModelName, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x80L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelAddress(MutableValue<String> viewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x100L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelDetail(MutableValue<String> viewModelDetail, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            dirtyFlags |= 0x200L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Works in three phases: snapshot the mask, compute the new values for the set bits, then push
     * each value to its views under the same mask. Branch bits above 0x800 are ORed only into the
     * local copy, and they steer which derived status tests run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated then sets a bit in the field for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        OrderDetailBinding.OnDeleteClickListener viewModelOnDeleteClick = null;
        ViewClickListener viewModelNullDataModel = null;
        OrderStateViewModel viewModelStateModel = null;
        int viewNullDataVisibility = 0;
        OrderDetailBinding.OnCancelClickListener viewModelOnCancelClick = null;
        int progressBarVisibility = 0;
        OrderDetailBinding.OnSubmitClickListener viewModelOnSubmitClick = null;
        OrderDetailBinding.OnAllGoodsClickListener viewModelOnAllGoodsClick = null;
        OrderDetailViewModel viewModel = mViewModel;
        int viewModelStateGet = 0;
        String viewModelDetailGet = null;
        int containerBottomVisibility = 0;
        boolean stateIsTwo = false;
        String nameAndTelephone = null;
        String viewModelAddressGet = null;
        String priceWithCurrency = null;
        boolean stateIsFour = false;

        // 0xfbe covers every input bit except 0x1 and 0x40. When only the included bindings
        // changed, all value reads are skipped and only the executeBindingsOn calls at the end
        // run.
        if ((dirtyFlags & 0xfbeL) != 0) {

                // Each block's mask is its own input bit plus 0x400 for a model swap and 0x800 for
                // full invalidation. For example, 0xc02 is 0x2 for loading, plus 0x400, plus
                // 0x800.
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading;
                        }
                        // Id 1 here matches case 1 in onFieldChange, which casts to
                        // ObservableBoolean and sets 0x2. The call is made with null when there is
                        // no model.
                        updateRegistration(1, viewModelLoading);

                        boolean viewModelLoadingGet = false;
                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        progressBarVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
                }
                // Listeners and sub-models depend on which model is bound, not on its observable
                // values, so they are refreshed only on 0x400 or 0x800. With a null model the
                // locals stay null, so the buttons and both included bindings receive null.
                if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {

                        // read viewModel::onDeleteClick
                        viewModelOnDeleteClick = (((mOnDeleteClickListener == null) ? (mOnDeleteClickListener = new OrderDetailBinding.OnDeleteClickListener()) : mOnDeleteClickListener).setViewModel(viewModel));
                        // read viewModel.nullDataModel
                        viewModelNullDataModel = viewModel.submitClick;
                        // read viewModel.stateModel
                        viewModelStateModel = viewModel.statusView;
                        // read viewModel::onCancelClick
                        viewModelOnCancelClick = (((mOnCancelClickListener == null) ? (mOnCancelClickListener = new OrderDetailBinding.OnCancelClickListener()) : mOnCancelClickListener).setViewModel(viewModel));
                        // read viewModel::onSubmitClick
                        viewModelOnSubmitClick = (((mOnSubmitClickListener == null) ? (mOnSubmitClickListener = new OrderDetailBinding.OnSubmitClickListener()) : mOnSubmitClickListener).setViewModel(viewModel));
                        // read viewModel::onAllGoodsClick
                        viewModelOnAllGoodsClick = (((mOnAllGoodsClickListener == null) ? (mOnAllGoodsClickListener = new OrderDetailBinding.OnAllGoodsClickListener()) : mOnAllGoodsClickListener).setViewModel(viewModel));
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        ObservableBoolean viewModelVisible = null;
                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.showError;
                        }
                        // Id 2 matches case 2 in onFieldChange, which sets 0x4 when showError
                        // changes.
                        updateRegistration(2, viewModelVisible);

                        boolean viewModelVisibleGet = false;
                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelVisibleGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                        viewNullDataVisibility = viewModelVisibleGet ? View.VISIBLE : View.GONE;
                }
                // 0xc88 joins the mobile bit 0x8 and the coach bit 0x80 because both feed one
                // string. For example, coach "abc" and mobile "123" give "abc    123".
                if ((dirtyFlags & 0xc88L) != 0) {

                        MutableValue<String> viewModelTelephone = null;
                        MutableValue<String> viewModelName = null;
                        if (viewModel != null) {
                            // read viewModel.telephone
                            viewModelTelephone = viewModel.mobile;
                            // read viewModel.name
                            viewModelName = viewModel.coach;
                        }
                        updateRegistration(3, viewModelTelephone);
                        updateRegistration(7, viewModelName);

                        // read viewModel.telephone.get()
                        String viewModelTelephoneGet = viewModelTelephone != null ? viewModelTelephone.get() : null;
                        // read viewModel.name.get() + "    "
                        String viewModelNameWithSpacing = (viewModelName != null ? viewModelName.get() : null) + "    ";

                        // read viewModel.name.get() + "    " + viewModel.telephone.get()
                        nameAndTelephone = viewModelNameWithSpacing + viewModelTelephoneGet;
                }
                // The currency text is looked up through priceText's resources on each pass. It is
                // then followed by the price, so a price of "12.50" yields that resource text plus
                // "12.50".
                if ((dirtyFlags & 0xc10L) != 0) {

                        MutableValue<String> viewModelPrice = null;
                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.priceText;
                        }
                        updateRegistration(4, viewModelPrice);

                        // read viewModel.price.get()
                        String viewModelPriceGet = viewModelPrice != null ? viewModelPrice.get() : null;

                        // read @string/rmb + viewModel.price.get()
                        priceWithCurrency = this.priceText.getResources().getString(R.string.rmb) + viewModelPriceGet;
                }
                // Reads status once. All later status tests reuse viewModelStateGet, which stays 0
                // when there is no model.
                if ((dirtyFlags & 0xc20L) != 0) {

                        ObservableInt viewModelState = null;
                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.status;
                        }
                        updateRegistration(5, viewModelState);

                        if (viewModelState != null) {
                            // read viewModel.state.get()
                            viewModelStateGet = viewModelState.get();
                        }

                        // read viewModel.state.get() == 4
                        stateIsFour = viewModelStateGet == 4;
                        // read viewModel.state.get() == 0
                        boolean stateIsZero = viewModelStateGet == 0;
                        // read viewModel.state.get() == 2
                        stateIsTwo = viewModelStateGet == 2;
                    // Bit 0x400000 is set when status is not 4. It gates the == 6 test further
                    // down.
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(stateIsFour) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(stateIsZero) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // Bit 0x40000000 is set when status is not 2. It gates the == 3 test further
                    // down.
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(stateIsTwo) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                        // read viewModel.state.get() == 0 ? View.VISIBLE : View.GONE
                        containerBottomVisibility = stateIsZero ? View.VISIBLE : View.GONE;
                }
                // Mask 0xd00 is the seat bit 0x100 plus the model and invalidation bits.
                if ((dirtyFlags & 0xd00L) != 0) {

                        MutableValue<String> viewModelAddress = null;
                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelAddress = viewModel.seat;
                        }
                        updateRegistration(8, viewModelAddress);

                        if (viewModelAddress != null) {
                            // read viewModel.address.get()
                            viewModelAddressGet = viewModelAddress.get();
                        }
                }
                // Mask 0xe00 is the remark bit 0x200 plus the model and invalidation bits.
                if ((dirtyFlags & 0xe00L) != 0) {

                        MutableValue<String> viewModelDetail = null;
                        if (viewModel != null) {
                            // read viewModel.detail
                            viewModelDetail = viewModel.remark;
                        }
                        updateRegistration(9, viewModelDetail);

                        if (viewModelDetail != null) {
                            // read viewModel.detail.get()
                            viewModelDetailGet = viewModelDetail.get();
                        }
                }
        }

        // these flags are only set when state is not 2 resp. not 4
        boolean stateIsTwoOrThree = false;
        // This runs only when status is not 2 and starts stateIsTwoOrThree as status == 3. The
        // block at 537 turns it true for status 2.
        if ((dirtyFlags & 0x40000000L) != 0) {
                // read viewModel.state.get() == 3
                stateIsTwoOrThree = viewModelStateGet == 3;
        }
        boolean stateIsSix = false;
        // This runs only when status is not 4. When status is 4, stateIsSix stays false, but
        // stateIsFour already decides every result below.
        if ((dirtyFlags & 0x400000L) != 0) {
                // read viewModel.state.get() == 6
                stateIsSix = viewModelStateGet == 6;
        }
        int firstButtonsVisibility = 0;
        int btnThirdVisibility = 0;
        // Trace for status 3: stateIsFour, stateIsSix and stateIsTwo are false, while
        // stateIsTwoOrThree is true. That gives btnFirst and btnSecond GONE and btnThird VISIBLE.
        if ((dirtyFlags & 0xc20L) != 0) {

                // read viewModel.state.get() == 4 || viewModel.state.get() == 6
                boolean stateIsFourOrSix = stateIsFour ? true : stateIsSix;
                // read viewModel.state.get() == 2 || viewModel.state.get() == 3
                if (stateIsTwo) {
                        stateIsTwoOrThree = true;
                }
            if((dirtyFlags & 0xc20L) != 0) {
                // Bits 0x8000000 and 0x4000000 are set only in the local mask and record which
                // branch was taken. The visibility itself is computed at 558.
                if(stateIsFourOrSix) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xc20L) != 0) {
                if(stateIsTwoOrThree) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
                firstButtonsVisibility = stateIsFourOrSix ? View.VISIBLE : View.GONE;
                btnThirdVisibility = stateIsTwoOrThree ? View.VISIBLE : View.GONE;
        } else {
                // Without a status change none of the status visibilities are applied, so this
                // value is never used.
                stateIsTwoOrThree = false;
        }
        boolean stateIsTwoThreeOrFour = false;
        // True for status 2, 3 or 4. A false result sets 0x4000, which triggers the re-test below.
        if ((dirtyFlags & 0xc20L) != 0) {
                // read viewModel.state.get() == 4 || viewModel.state.get() == 2 || viewModel.state.get() == 3
                stateIsTwoThreeOrFour = stateIsFour || stateIsTwoOrThree;
            if((dirtyFlags & 0xc20L) != 0) {
                if(stateIsTwoThreeOrFour) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // The == 6 test runs again here whenever status is none of 2, 3 or 4. This covers a pass
        // where the earlier test ran, and gives the same answer.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read viewModel.state.get() == 6
                stateIsSix = viewModelStateGet == 6;
        }
        int orderContainersVisibility = 0;
        // For example, status 6 makes containerLeft, containerRight and containerFooter VISIBLE.
        // Status 1 or 5 leaves every status-driven view except containerBottom GONE.
        if ((dirtyFlags & 0xc20L) != 0) {
                // state is one of 2, 3, 4 or 6
                boolean stateShowsOrderContainers = stateIsTwoThreeOrFour || stateIsSix;
            if((dirtyFlags & 0xc20L) != 0) {
                if(stateShowsOrderContainers) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                orderContainersVisibility = stateShowsOrderContainers ? View.VISIBLE : View.GONE;
        }

        // Each view is written only under the mask of the values it depends on, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.viewNullData.getRoot().setVisibility(viewNullDataVisibility);
        }
        // With a null model, setOnClickListener receives null and the four buttons lose their
        // handlers.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.viewNullData.setViewModel(viewModelNullDataModel);
            this.btnFirst.setOnClickListener(viewModelOnDeleteClick);
            this.btnSecond.setOnClickListener(viewModelOnAllGoodsClick);
            this.btnThird.setOnClickListener(viewModelOnCancelClick);
            this.btnLast.setOnClickListener(viewModelOnSubmitClick);
            this.orderDetailState.setViewModel(viewModelStateModel);
        }
        // containerLeft, containerRight and containerFooter share one visibility, and btnFirst and
        // btnSecond share another.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.containerLeft.setVisibility(orderContainersVisibility);
            this.containerRight.setVisibility(orderContainersVisibility);
            this.btnFirst.setVisibility(firstButtonsVisibility);
            this.btnSecond.setVisibility(firstButtonsVisibility);
            this.btnThird.setVisibility(btnThirdVisibility);
            this.containerFooter.setVisibility(orderContainersVisibility);
            this.containerBottom.setVisibility(containerBottomVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelDetailGet);
        }
        // This is tied only to 0x800, so the listener is attached on the first pass and after
        // invalidateAll, but not on a model swap. clickCallback never changes and reads mViewModel
        // only at tap time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.headerContainer.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindings.setTextIfChanged(this.priceText, priceWithCurrency);
        }
        if ((dirtyFlags & 0xc88L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameText, nameAndTelephone);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindings.setTextIfChanged(this.addressText, viewModelAddressGet);
        }
        // The included bindings run last, after their models were set above in this pass.
        executeBindingsOn(orderDetailState);
        executeBindingsOn(viewNullData);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View callbackArg_0) {

        // mViewModel is read when the tap happens, so the model bound at that moment is used. The
        // position is ignored, and without a model the tap does nothing.
        final OrderDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.openEditReceiver();
        }
    }
        /**
         * Accepts only a view whose tag equals "layout/activity_order_detail_0". Any other view,
         * including one with a null tag, throws a RuntimeException that names the tag it found.
         */
        public static OrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
            if (!"layout/activity_order_detail_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new OrderDetailBinding(bindingComponent, view);
        }
    /**
     * All four holder classes follow one pattern. setViewModel stores the model and returns this,
     * or null for a null model, so a button never gets a holder without a model. onClick forwards
     * the clicked View to one method of the stored model.
     */
    public static class OnAllGoodsClickListener implements android.view.View.OnClickListener {
        private OrderDetailViewModel value;
        public OnAllGoodsClickListener setViewModel(OrderDetailViewModel value) {
            this.value = value;
            // Returning null lets executeBindings pass null straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onAllGoodsClick, which btnSecond uses.
            this.value.onAllGoodsClick(arg0);
        }
    }
    public static class OnSubmitClickListener implements android.view.View.OnClickListener {
        private OrderDetailViewModel value;
        public OnSubmitClickListener setViewModel(OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSubmitClick, which btnLast uses.
            this.value.onSubmitClick(arg0);
        }
    }
    public static class OnCancelClickListener implements android.view.View.OnClickListener {
        private OrderDetailViewModel value;
        public OnCancelClickListener setViewModel(OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCancelClick, which btnThird uses.
            this.value.onCancelClick(arg0);
        }
    }
    public static class OnDeleteClickListener implements android.view.View.OnClickListener {
        private OrderDetailViewModel value;
        public OnDeleteClickListener setViewModel(OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDeleteClick, which btnFirst uses.
            this.value.onDeleteClick(arg0);
        }
    }
}
