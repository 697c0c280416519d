/*
 * Connects the user-center screen's views to a UserCenterViewModel through Android data binding,
 * using a single long of dirty bits to decide which views a binding pass refreshes. Observable
 * fields on the model report changes through onFieldChange, which sets one bit per field slot.
 * setViewModel and invalidateAll set two higher bits that force every dependent view to refresh.
 * executeBindings takes a snapshot of the bits, clears them, reads only the fields whose bits are
 * set, and pushes the values into the views and the two included layouts. Clicks go the other way:
 * each clickable view carries a PositionClickListener with an id, and onItemClick turns that id
 * into a view-model call.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

/**
 * Owns the view references, the dirty-bit state and the click dispatch for one inflated
 * user-center layout. It serves as the single ItemClickCallback for all fourteen
 * PositionClickListener instances it creates.
 */
public class UserCenterBinding extends ViewDataBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes the two included layouts in a 37-entry binding array. Slot 1 (titleContainer)
     * hosts view_title, stored at binding index 21. Slot 0 (the root) hosts merge_progressbar,
     * stored at index 22.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have no binding expressions to binding indices 23–36, so
     * mapBindings can place them in the same array as the tagged views at indices 0–22.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once on the first pass that sees a view model and then kept. Each later pass with
     * the model or full-refresh bit set rebinds it to the current model, so the radio group never
     * receives a fresh listener object.
     */
    private CheckedChangeListener mListenerRadioGroupAndroidCheckedBe;
    /**
     * Bits 0x1–0x2000 stand for observed-field slots 0–13, 0x4000 for slot 14 (the progress
     * include), 0x8000 for a new view model and 0x10000 for a full invalidation. The initial -1 is
     * replaced by 0x10000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final TextView titleText;
    public final ScrollView alreadyLoginContainer;
    public final RelativeLayout avatarLayout;
    public final RelativeLayout bindQqLayout;
    public final RelativeLayout bindSinnaLayout;
    public final RelativeLayout bindWeixinLayout;
    public final TextView nicknameText;
    public final Button loginButton;
    public final Button actionButton1;
    public final Button actionButton2;
    public final Button actionButton3;
    public final Button actionButton4;
    public final ImageView imageFirst;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final SimpleDraweeView avatarView;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final LinearLayout layoutSettings;
    public final LinearLayout layoutAccount;
    private final FrameLayout rootLayout;
    private final LinearLayout titleContainer;
    private final ViewTitleBinding titleInclude;
    public final ImageView nameImage;
    public final TextView subtitleText;
    public final TextView footerText;
    public final MergeProgressbarBinding progressInclude;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RelativeLayout containerUserInfo;
    public final RadioGroup radioGroup;
    public final LinearLayout layoutBottom;
    public final RelativeLayout rowNotify;
    public final RelativeLayout rowSecurity;
    public final RelativeLayout rowAbout;
    public final RelativeLayout userinfoSex;
    /**
     * Each of these listeners forwards to onItemClick with the id it was built with; the
     * constructor shows which id each one carries.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback15;
    /**
     * Read both at binding time and at click time, so replacing it changes the target of every
     * click handler without reattaching them.
     */
    private UserCenterViewModel mViewModel;

    static {
        // 37 is the total number of binding slots: indices 0–22 come from layout tags and include
        // entries, and indices 23–36 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{21}, new int[]{R.layout.view_title});
        sIncludes.setIncludes(0, new String[]{"merge_progressbar"}, new int[]{22}, new int[]{R.layout.merge_progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.already_login_container, 23);
        sViewsWithIds.put(R.id.ll1, 24);
        sViewsWithIds.put(R.id.name_image, 25);
        sViewsWithIds.put(R.id.ll2, 26);
        sViewsWithIds.put(R.id.userinfo_sex, 27);
        sViewsWithIds.put(R.id.radiobutton01, 28);
        sViewsWithIds.put(R.id.radiobutton02, 29);
        sViewsWithIds.put(R.id.image3, 30);
        sViewsWithIds.put(R.id.image, 31);
        sViewsWithIds.put(R.id.ll3, 32);
        sViewsWithIds.put(R.id.image4, 33);
        sViewsWithIds.put(R.id.bind_weixin, 34);
        sViewsWithIds.put(R.id.bind_qq, 35);
        sViewsWithIds.put(R.id.bind_sinna, 36);
    }

    /**
     * The value 15 passed to the superclass is the number of observed-field slots; it matches
     * slots 0–14 handled in onFieldChange.
     */
    public UserCenterBinding(DataBindingComponent databindingcomponent, View view) {
        super(databindingcomponent, view, 15);
        // Walks the view tree once and fills an array in which each view or included binding sits
        // at its fixed index. The casts below depend on those indices matching the layout, so a
        // wrong index fails here with a ClassCastException.
        Object bindings[] = mapBindings(databindingcomponent, view, 37, sIncludes, sViewsWithIds);
        titleText = (TextView) bindings[9];
        // Clears the binding tag so the view's tag is free again once mapBindings has found it.
        titleText.setTag(null);
        alreadyLoginContainer = (ScrollView) bindings[23];
        avatarLayout = (RelativeLayout) bindings[10];
        avatarLayout.setTag(null);
        bindQqLayout = (RelativeLayout) bindings[35];
        bindSinnaLayout = (RelativeLayout) bindings[36];
        bindWeixinLayout = (RelativeLayout) bindings[34];
        nicknameText = (TextView) bindings[7];
        nicknameText.setTag(null);
        loginButton = (Button) bindings[20];
        loginButton.setTag(null);
        actionButton1 = (Button) bindings[13];
        actionButton1.setTag(null);
        actionButton2 = (Button) bindings[14];
        actionButton2.setTag(null);
        actionButton3 = (Button) bindings[12];
        actionButton3.setTag(null);
        actionButton4 = (Button) bindings[15];
        actionButton4.setTag(null);
        imageFirst = (ImageView) bindings[31];
        imageThird = (ImageView) bindings[30];
        imageFourth = (ImageView) bindings[33];
        avatarView = (SimpleDraweeView) bindings[2];
        avatarView.setTag(null);
        cardFirst = (CardView) bindings[24];
        cardSecond = (CardView) bindings[26];
        cardThird = (CardView) bindings[32];
        layoutSettings = (LinearLayout) bindings[19];
        layoutSettings.setTag(null);
        layoutAccount = (LinearLayout) bindings[18];
        layoutAccount.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        titleContainer = (LinearLayout) bindings[1];
        titleContainer.setTag(null);
        titleInclude = (ViewTitleBinding) bindings[21];
        // Registers the included title binding as a child, so its lifecycle follows this
        // binding's.
        setContainedBinding(titleInclude);
        nameImage = (ImageView) bindings[25];
        subtitleText = (TextView) bindings[4];
        subtitleText.setTag(null);
        footerText = (TextView) bindings[11];
        footerText.setTag(null);
        progressInclude = (MergeProgressbarBinding) bindings[22];
        setContainedBinding(progressInclude);
        radioFirst = (RadioButton) bindings[28];
        radioSecond = (RadioButton) bindings[29];
        containerUserInfo = (RelativeLayout) bindings[16];
        containerUserInfo.setTag(null);
        radioGroup = (RadioGroup) bindings[5];
        radioGroup.setTag(null);
        layoutBottom = (LinearLayout) bindings[17];
        layoutBottom.setTag(null);
        rowNotify = (RelativeLayout) bindings[8];
        rowNotify.setTag(null);
        rowSecurity = (RelativeLayout) bindings[6];
        rowSecurity.setTag(null);
        rowAbout = (RelativeLayout) bindings[3];
        rowAbout.setTag(null);
        userinfoSex = (RelativeLayout) bindings[27];
        // Marks the root view so this binding can be looked up from it later.
        setRootTag(view);
        // Listener ids and their targets: 1 avatarView, 2 rowAbout, 3 rowSecurity, 4 rowNotify, 5
        // avatarLayout, 6 actionButton3, 7 actionButton1, 8 actionButton2, 9 actionButton4, 10
        // containerUserInfo, 11 layoutBottom, 12 layoutAccount, 13 layoutSettings, 14 loginButton.
        // The attachment itself happens in executeBindings.
        mCallback19 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 1);
        mCallback17 = new PositionClickListener(this, 13);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback14 = new PositionClickListener(this, 11);
        mCallback16 = new PositionClickListener(this, 12);
        mCallback10 = new PositionClickListener(this, 9);
        mCallback12 = new PositionClickListener(this, 10);
        mCallback11 = new PositionClickListener(this, 6);
        mCallback18 = new PositionClickListener(this, 8);
        mCallback8 = new PositionClickListener(this, 7);
        mCallback9 = new PositionClickListener(this, 4);
        mCallback6 = new PositionClickListener(this, 5);
        mCallback15 = new PositionClickListener(this, 14);
        // Called last because the first full pass needs every view field and listener already
        // assigned.
        invalidateAll();
    }

    /**
     * Marks everything for refresh, both here and in the included layouts, and then schedules a
     * pass instead of running one right away.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x10000 is part of every refresh mask tested in executeBindings,
            // so this one bit covers all the cleared field bits.
            mDirtyFlags = 65536;
        }
        titleInclude.invalidateAll();
        progressInclude.invalidateAll();
        // Schedules executeBindings to run later; several invalidations before that run collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches every other read or write of mDirtyFlags, so a bit set concurrently is
        // not missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has nothing pending; it then reports any pending work in
        // either include.
        return titleInclude.hasPendingBindings() || progressInclude.hasPendingBindings();
    }

    /**
     * The model is stored before the bit is set, so the scheduled pass reads the new model. A null
     * model is accepted: every field read in executeBindings then yields null, 0 or false.
     */
    public void setViewModel(UserCenterViewModel viewmodel) {
        mViewModel = viewmodel;
        synchronized (this) {
            // 0x8000 is part of every field mask, so a new model refreshes every model-derived
            // view and re-registers each observed field against the new model's objects.
            mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(28);
        // Schedules the pass; the views do not change until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                flag = onChangeAvatarUrl((MutableValue) obj, j);
                break;

            case 1: // '\001'
                flag = onChangeButton1Text((MutableValue) obj, j);
                break;

            case 2: // '\002'
                flag = onChangeButton1State((ObservableInt) obj, j);
                break;

            case 3: // '\003'
                flag = onChangeContainerVisible((ObservableBoolean) obj, j);
                break;

            case 4: // '\004'
                flag = onChangeRadioSelection((ObservableInt) obj, j);
                break;

            case 5: // '\005'
                flag = onChangeDrawable((MutableValue) obj, j);
                break;

            case 6: // '\006'
                flag = onChangeButton2Text((MutableValue) obj, j);
                break;

            case 7: // '\007'
                flag = onChangeBannerVisible((ObservableBoolean) obj, j);
                break;

            case 8: // '\b'
                flag = onChangeButton3Text((MutableValue) obj, j);
                break;

            case 9: // '\t'
                flag = onChangeImageState((ObservableInt) obj, j);
                break;

            case 10: // '\n'
                flag = onChangeNickname((MutableValue) obj, j);
                break;

            case 11: // '\013'
                flag = onChangeSubtitle((MutableValue) obj, j);
                break;

            case 12: // '\f'
                flag = onChangeFooter((MutableValue) obj, j);
                break;

            case 13: // '\r'
                flag = onChangeTitle((MutableValue) obj, j);
                break;

            case 14: // '\016'
                flag = onChangeProgress((MergeProgressbarBinding) obj, j);
                break;
        }
        return flag;
    }

    /**
     * Slot 0 sets bit 0x1, which executeBindings tests with mask 0x18001 to reload the avatar URL
     * into avatarView.
     */
    private boolean onChangeAvatarUrl(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 1 sets bit 0x2, which mask 0x18002 uses to refresh actionButton1's text.
     */
    private boolean onChangeButton1Text(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 2 sets bit 0x4, which covers both actionButton1's enabled state (mask 0x18004) and its
     * left icon (mask 0x18024).
     */
    private boolean onChangeButton1State(ObservableInt observableint, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 3 sets bit 0x8, which drives containerUserInfo's visibility through mask 0x18008.
     */
    private boolean onChangeContainerVisible(ObservableBoolean observableboolean, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 4 sets bit 0x10, which covers actionButton2's enabled state (mask 0x18010) and its left
     * icon (mask 0x18030).
     */
    private boolean onChangeRadioSelection(ObservableInt observableint, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 5 sets bit 0x20, which falls inside all three icon masks (0x18024, 0x18030 and
     * 0x18220), so a new shared drawable is reapplied to every button that displays it.
     */
    private boolean onChangeDrawable(MutableValue<Drawable> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 32;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 6 sets bit 0x40, which refreshes actionButton3's text through mask 0x18040.
     */
    private boolean onChangeButton2Text(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 64;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 7 sets bit 0x80, which drives the progress include's root visibility through mask
     * 0x18080.
     */
    private boolean onChangeBannerVisible(ObservableBoolean observableboolean, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 128;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 8 sets bit 0x100, which refreshes actionButton2's text through mask 0x18100.
     */
    private boolean onChangeButton3Text(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 256;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 9 sets bit 0x200, which covers actionButton3's enabled state (mask 0x18200) and its
     * left icon (mask 0x18220).
     */
    private boolean onChangeImageState(ObservableInt observableint, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 512;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 10 sets bit 0x400; mask 0x18400 then reloads the model's birthday value into
     * nicknameText.
     */
    private boolean onChangeNickname(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 1024;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 11 sets bit 0x800; mask 0x18800 then reloads the model's nickname value into
     * subtitleText.
     */
    private boolean onChangeSubtitle(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 2048;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 12 sets bit 0x1000; mask 0x19000 then reloads the phone value into footerText.
     */
    private boolean onChangeFooter(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 4096;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 13 sets bit 0x2000; mask 0x1a000 then reloads the address value into titleText.
     */
    private boolean onChangeTitle(MutableValue<String> mutablevalue, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 8192;
                }
                flag = true;
                break;
        }
        return flag;
    }

    /**
     * Slot 14 sets bit 0x4000. No branch in executeBindings tests this bit, so its only effects
     * are a scheduled pass and a true result from hasPendingBindings.
     */
    private boolean onChangeProgress(MergeProgressbarBinding mergeprogressbarbinding, int i) {
        boolean flag = false;
        switch (i) {
            default:
                flag = false;
                break;
            case 0: // '\0'
                synchronized (this) {
                    mDirtyFlags |= 16384;
                }
                flag = true;
                break;
        }
        return flag;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the field under the lock, so a change that arrives
            // during this pass sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCenterViewModel viewModel = mViewModel;
        boolean weiboEnabled = false;
        boolean qqEnabled = false;
        boolean wxEnabled = false;
        boolean qqBound = false;
        boolean weiboBound = false;
        boolean wxBound = false;
        int containerVisibility = 0;
        int progressVisibility = 0;
        String avatarUrl = null;
        String qqText = null;
        String wxText = null;
        String weiboText = null;
        String birthday = null;
        String nickname = null;
        String phone = null;
        String address = null;
        TitleBarViewModel titleBar = null;
        CheckedChangeListener genderListener = null;
        // 0x1bfff covers slot bits 0x1–0x2000 plus the model and full-refresh bits. It leaves out
        // 0x4000 and 0x20; the icon bit 0x20 is handled after this block.
        if ((0x1bfffL & dirtyFlags) != 0L) {
            if ((0x18001L & dirtyFlags) != 0L) {
                // With a null model the registration below is called with null, which removes any
                // earlier observer from slot 0, and avatarUrl stays null.
                MutableValue<String> avatarUrlValue = viewModel == null ? null : viewModel.avatarUrl;
                updateRegistration(0, avatarUrlValue);
                if (avatarUrlValue != null) {
                    avatarUrl = avatarUrlValue.get();
                }
            }
            if ((0x18002L & dirtyFlags) != 0L) {
                MutableValue<String> qqBindText = viewModel == null ? null : viewModel.qqBindText;
                updateRegistration(1, qqBindText);
                if (qqBindText != null) {
                    qqText = qqBindText.get();
                }
            }
            if ((0x18024L & dirtyFlags) != 0L) {
                ObservableInt qqBindState = viewModel == null ? null : viewModel.qqBindState;
                updateRegistration(2, qqBindState);
                // State 1 disables the button and state 3 counts as bound; any other value,
                // including the 0 used for a missing field, leaves the button enabled and without
                // an icon. For example, state 3 gives qqEnabled true and qqBound true.
                int state = qqBindState != null ? qqBindState.get() : 0;
                if ((0x18004L & dirtyFlags) != 0L) {
                    boolean qqDisabled = state == 1;
                    if ((0x18004L & dirtyFlags) != 0L) {
                        if (qqDisabled) {
                            // These high bits exist only in the local copy and are never written
                            // back to mDirtyFlags; they record choices made during this pass.
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    qqEnabled = !qqDisabled;
                }
                qqBound = state == 3;
                if ((0x18024L & dirtyFlags) != 0L) {
                    if (qqBound) {
                        // 0x10000000 is one of the three bits in the 0x54000000 mask below, so a
                        // bound QQ state causes the shared icon to be loaded.
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((0x18008L & dirtyFlags) != 0L) {
                ObservableBoolean headDialogVisible = viewModel == null ? null : viewModel.headDialogVisible;
                updateRegistration(3, headDialogVisible);
                boolean visible = headDialogVisible != null ? headDialogVisible.get() : false;
                if ((0x18008L & dirtyFlags) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so true shows containerUserInfo and
                // false removes it from the layout.
                containerVisibility = visible ? 0 : 8;
            }
            if ((0x18030L & dirtyFlags) != 0L) {
                ObservableInt weiboBindState = viewModel == null ? null : viewModel.weiboBindState;
                updateRegistration(4, weiboBindState);
                int state = weiboBindState != null ? weiboBindState.get() : 0;
                weiboBound = state == 3;
                if ((0x18030L & dirtyFlags) != 0L) {
                    if (weiboBound) {
                        // Sets 0x40000000, the weibo part of the 0x54000000 icon mask.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((0x18010L & dirtyFlags) != 0L) {
                    boolean weiboDisabled = state == 1;
                    if ((0x18010L & dirtyFlags) != 0L) {
                        if (weiboDisabled) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    weiboEnabled = !weiboDisabled;
                }
            }
            // Runs only on a new model or a full refresh. With a null model, titleBar and
            // genderListener stay null, and the title include and radio group are then given null.
            if ((0x18000L & dirtyFlags) != 0L && viewModel != null) {
                titleBar = viewModel.getTitleBar();
                if (mListenerRadioGroupAndroidCheckedBe == null) {
                    mListenerRadioGroupAndroidCheckedBe = new CheckedChangeListener();
                }
                // bind stores the model and returns the cached listener, or null for a null model.
                genderListener = mListenerRadioGroupAndroidCheckedBe.bind(viewModel);
            }
            if ((0x18040L & dirtyFlags) != 0L) {
                MutableValue<String> wxBindText = viewModel == null ? null : viewModel.wxBindText;
                updateRegistration(6, wxBindText);
                if (wxBindText != null) {
                    wxText = wxBindText.get();
                }
            }
            if ((0x18080L & dirtyFlags) != 0L) {
                ObservableBoolean loading = viewModel == null ? null : viewModel.loading;
                updateRegistration(7, loading);
                boolean isLoading = loading != null ? loading.get() : false;
                if ((0x18080L & dirtyFlags) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Same mapping as containerVisibility: loading shows the progress include and idle
                // hides it.
                progressVisibility = isLoading ? 0 : 8;
            }
            if ((0x18100L & dirtyFlags) != 0L) {
                MutableValue<String> weiboBindText = viewModel == null ? null : viewModel.weiboBindText;
                updateRegistration(8, weiboBindText);
                if (weiboBindText != null) {
                    weiboText = weiboBindText.get();
                }
            }
            if ((0x18220L & dirtyFlags) != 0L) {
                ObservableInt wxBindState = viewModel == null ? null : viewModel.wxBindState;
                updateRegistration(9, wxBindState);
                int state = wxBindState != null ? wxBindState.get() : 0;
                if ((0x18200L & dirtyFlags) != 0L) {
                    boolean wxDisabled = state == 1;
                    if ((0x18200L & dirtyFlags) != 0L) {
                        if (wxDisabled) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    wxEnabled = !wxDisabled;
                }
                wxBound = state == 3;
                if ((0x18220L & dirtyFlags) != 0L) {
                    if (wxBound) {
                        // Sets 0x4000000, the WeChat part of the 0x54000000 icon mask.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((0x18400L & dirtyFlags) != 0L) {
                MutableValue<String> birthdayValue = viewModel == null ? null : viewModel.birthday;
                updateRegistration(10, birthdayValue);
                if (birthdayValue != null) {
                    birthday = birthdayValue.get();
                }
            }
            if ((0x18800L & dirtyFlags) != 0L) {
                MutableValue<String> nicknameValue = viewModel == null ? null : viewModel.nickname;
                updateRegistration(11, nicknameValue);
                if (nicknameValue != null) {
                    nickname = nicknameValue.get();
                }
            }
            if ((0x19000L & dirtyFlags) != 0L) {
                MutableValue<String> phoneValue = viewModel == null ? null : viewModel.phone;
                updateRegistration(12, phoneValue);
                if (phoneValue != null) {
                    phone = phoneValue.get();
                }
            }
            if ((0x1a000L & dirtyFlags) != 0L) {
                MutableValue<String> addressValue = viewModel == null ? null : viewModel.address;
                updateRegistration(13, addressValue);
                if (addressValue != null) {
                    address = addressValue.get();
                }
            }
        }
        // the icon is only needed when one of the accounts is in state 3
        Drawable boundIcon = null;
        // 0x54000000 ORs the three bound bits 0x40000000, 0x10000000 and 0x4000000 set above. For
        // example, if only qqBindState is 3, 0x10000000 is set, headIcon is read into boundIcon
        // and registered in slot 5.
        if ((0x54000000L & dirtyFlags) != 0L) {
            MutableValue<Drawable> headIcon = viewModel == null ? null : viewModel.headIcon;
            updateRegistration(5, headIcon);
            if (headIcon != null) {
                boundIcon = headIcon.get();
            }
        }
        // The outer test keeps the icon null when that account's mask did not fire this pass; in
        // that case the matching setDrawableLeft call below is skipped as well.
        Drawable wxIcon = (0x18220L & dirtyFlags) != 0L ? wxBound ? boundIcon : null : null;
        Drawable qqIcon = (0x18024L & dirtyFlags) != 0L ? qqBound ? boundIcon : null : null;
        Drawable weiboIcon = (0x18030L & dirtyFlags) != 0L ? weiboBound ? boundIcon : null : null;
        if ((0x1a000L & dirtyFlags) != 0L) {
            // titleText shows the value read from the model's address field, guarded by the same
            // mask that loaded it.
            TextViewBindings.setTextIfChanged(titleText, address);
        }
        // Listeners are attached only on a full refresh, because they hold no model reference of
        // their own; onItemClick reads mViewModel at click time.
        if ((0x10000L & dirtyFlags) != 0L) {
            avatarLayout.setOnClickListener(mCallback6);
            loginButton.setOnClickListener(mCallback15);
            actionButton1.setOnClickListener(mCallback8);
            actionButton2.setOnClickListener(mCallback18);
            actionButton3.setOnClickListener(mCallback11);
            actionButton4.setOnClickListener(mCallback10);
            avatarView.setOnClickListener(mCallback7);
            layoutSettings.setOnClickListener(mCallback17);
            layoutAccount.setOnClickListener(mCallback16);
            containerUserInfo.setOnClickListener(mCallback12);
            layoutBottom.setOnClickListener(mCallback14);
            rowNotify.setOnClickListener(mCallback9);
            rowSecurity.setOnClickListener(mCallback19);
            rowAbout.setOnClickListener(mCallback3);
        }
        if ((0x18400L & dirtyFlags) != 0L) {
            // nicknameText shows the value read from the model's birthday field.
            TextViewBindings.setTextIfChanged(nicknameText, birthday);
        }
        if ((0x18024L & dirtyFlags) != 0L) {
            // For actionButton1 the icon, enabled state and text each have their own mask, so a
            // change to the text alone leaves the icon and the enabled state untouched.
            TextViewBindings.setDrawableLeft(actionButton1, qqIcon);
        }
        if ((0x18004L & dirtyFlags) != 0L) {
            actionButton1.setEnabled(qqEnabled);
        }
        if ((0x18002L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(actionButton1, qqText);
        }
        if ((0x18030L & dirtyFlags) != 0L) {
            TextViewBindings.setDrawableLeft(actionButton2, weiboIcon);
        }
        if ((0x18010L & dirtyFlags) != 0L) {
            actionButton2.setEnabled(weiboEnabled);
        }
        if ((0x18100L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(actionButton2, weiboText);
        }
        if ((0x18220L & dirtyFlags) != 0L) {
            TextViewBindings.setDrawableLeft(actionButton3, wxIcon);
        }
        if ((0x18200L & dirtyFlags) != 0L) {
            actionButton3.setEnabled(wxEnabled);
        }
        if ((0x18040L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(actionButton3, wxText);
        }
        if ((0x18001L & dirtyFlags) != 0L) {
            // Passes null when the model or its URL field is null; what the adapter then shows
            // depends on FrescoBindingAdapter.
            FrescoBindingAdapter.setImageUrl(avatarView, avatarUrl);
        }
        if ((0x18000L & dirtyFlags) != 0L) {
            // Both the title include and the gender radio group follow only the model and
            // full-refresh bits, so they update when the model object is replaced and not when its
            // fields change.
            titleInclude.setViewModel(titleBar);
            // Passing null for the inverse listener means a radio selection is reported only
            // through genderListener and is never written back into any observed field.
            RadioGroupBindingAdapter.setListeners(radioGroup, genderListener, (InverseBindingListener) null);
        }
        if ((0x18800L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(subtitleText, nickname);
        }
        if ((0x19000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(footerText, phone);
        }
        if ((0x18080L & dirtyFlags) != 0L) {
            // Hides or shows the whole included progress layout through its root view.
            progressInclude.getRoot().setVisibility(progressVisibility);
        }
        if ((0x18008L & dirtyFlags) != 0L) {
            containerUserInfo.setVisibility(containerVisibility);
        }
        // The includes run after this binding's own views, including the new titleBar model set on
        // titleInclude above, so they see it in the same pass.
        executeBindingsOn(titleInclude);
        executeBindingsOn(progressInclude);
    }

    @Override
    public final void onItemClick(int i, View view) {
        boolean flag = true;
        switch (i) {
            case 1: { // '\001'
                // Id 1 comes from avatarView.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onHeadClick();
                }
                break;
            }

            case 2: { // '\002'
                // Id 2 comes from rowAbout.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onNickNameClick();
                }
                break;
            }

            case 3: { // '\003'
                // Id 3 comes from rowSecurity.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onBirthdayClick();
                }
                break;
            }

            case 4: { // '\004'
                // Id 4 comes from rowNotify.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onAddressClick();
                }
                break;
            }

            case 5: { // '\005'
                // Id 5 comes from avatarLayout.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onPhoneClick();
                }
                break;
            }

            case 6: { // '\006'
                // Id 6 comes from actionButton3, the button whose icon and enabled state follow
                // wxBindState.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onWxClick();
                }
                break;
            }

            case 7: { // '\007'
                // Id 7 comes from actionButton1, the button that follows qqBindState.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onQqClick();
                }
                break;
            }

            case 8: { // '\b'
                // Id 8 comes from actionButton2, the button that follows weiboBindState.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onWeiboClick();
                }
                break;
            }

            case 9: { // '\t'
                // Id 9 comes from actionButton4.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.logout();
                }
                break;
            }

            case 10: { // '\n'
                // Id 10 comes from containerUserInfo, the container whose visibility follows
                // headDialogVisible, so clicking it calls hideHeadDialog.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.hideHeadDialog();
                }
                break;
            }

            case 12: { // '\f'
                // Id 12 comes from layoutAccount.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onTakePhotoClick();
                }
                break;
            }

            case 13: { // '\r'
                // Id 13 comes from layoutSettings.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onPickPhotoClick();
                }
                break;
            }

            case 14: { // '\016'
                // Id 14 comes from loginButton.
                UserCenterViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel == null ?
                        false :
                        flag;
                if (hasViewModel) {
                    viewModel.onCancelUpload();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Accepts only a root view whose tag equals the expected layout string. Any other tag,
     * including null, throws a RuntimeException that names the tag found.
     */
    public static UserCenterBinding bind(View view, DataBindingComponent databindingcomponent) {
        if (!"layout/activity_user_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new UserCenterBinding(databindingcomponent, view);
        }
    }

    /**
     * Adapts the radio group's checked-change callback to the model, so one object can serve
     * successive models by being rebound.
     */
    public static class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        private UserCenterViewModel viewModel;

        @Override
        public void onCheckedChanged(RadioGroup radiogroup, int i) {
            // Forwards both the group and the checked id without interpreting them; the model
            // decides which gender each id means.
            viewModel.onGenderChanged(radiogroup, i);
        }

        public CheckedChangeListener bind(UserCenterViewModel usercenterviewmodel) {
            viewModel = usercenterviewmodel;
            // A null model yields no listener at all, so the radio group is never handed an object
            // that would call into null.
            return ((usercenterviewmodel) == (null) ? null : this);
        }
    }

}
