/*
 * Binds one EpisodePanelViewModel to an episode row. The title text and icon visibility come from
 * the item value, and the title colour and row background come from the loading flag. The row's
 * selected state comes from the selected flag, and a row click calls onPlayClick on the model.
 * Field changes and setViewModel only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates each view only when one of its bits is
 * set. One click-listener object is created on first use and re-pointed on later model changes.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class PlayEpisodeItemBinding extends ViewDataBinding {
    /**
     * With no includes and no id-mapped views, all three views are located by tag in slots 0 to 2.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    /**
     * Created on the first bind that has a non-null model and then reused, so rebinding does not
     * allocate a new listener.
     */
    private ItemClickHandler clickHandler;
    // bits 1-4: observed fields, 8: view model, 16: full rebind
    private long mDirtyFlags;
    private EpisodePanelViewModel viewModel;

    public PlayEpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Replaced by 16 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] objects = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleView = (TextView) objects[1];
        this.titleView.setTag(null);
        this.container = (RelativeLayout) objects[0];
        this.container.setTag(null);
        this.iconView = (ImageView) objects[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and is in every mask in executeBindings, so every view is
            // refreshed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setViewModel(EpisodePanelViewModel viewModel) {
        // Bit 8 is in every mask, so all three observed fields are re-read from the new model and
        // the click handler is re-pointed at it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public EpisodePanelViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItem((MutableValue<ChannelUrl>) object, fieldId);
            case 2:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0 marks the bit; other field ids return false without touching the flags.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItem(MutableValue<ChannelUrl> ViewModelItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so changes arriving during the bind set bits
        // for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean viewModelSelected = null;
        int viewModelItemShowIconIntViewGONEViewVISIBLE = 0;
        String viewModelItemName = null;
        boolean viewModelSelectedGet = false;
        EpisodePanelViewModel viewModel = this.viewModel;
        Drawable containerBackground;
        ItemClickHandler viewModelOnPlayClick;
        int titleViewTextColor;
        // 31 covers every bit from 1 to 16. When none is set, the else branch supplies defaults
        // that no guarded setter writes.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16|8|1: selected is re-read on a full rebind, a model change or a selected
            // change.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.isSelected();
                }
                updateRegistration(0, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
            // 26 = 16|8|2. A missing model, item holder or ChannelUrl leaves the name null and the
            // icon hidden.
            if ((26 & dirtyFlags) != 0) {
                MutableValue<ChannelUrl> viewModelItem;
                if (viewModel != null) {
                    viewModelItem = viewModel.getItem();
                } else {
                    viewModelItem = null;
                }
                updateRegistration(1, viewModelItem);
                ChannelUrl viewModelItemGet;
                if (viewModelItem != null) {
                    viewModelItemGet = viewModelItem.get();
                } else {
                    viewModelItemGet = null;
                }
                boolean viewModelItemShowIcon;
                if (viewModelItemGet != null) {
                    viewModelItemName = viewModelItemGet.name;
                    viewModelItemShowIcon = viewModelItemGet.enabled;
                } else {
                    viewModelItemShowIcon = false;
                }
                if ((26 & dirtyFlags) != 0) {
                    if (viewModelItemShowIcon) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Example: an enabled item gives 0 (View.VISIBLE) and shows the icon; a disabled
                // or missing one gives 8 (View.GONE).
                viewModelItemShowIconIntViewGONEViewVISIBLE = viewModelItemShowIcon ? 0 : 8;
            }
            // 28 = 16|8|4: text colour and background depend only on the loading flag.
            if ((28 & dirtyFlags) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(2, viewModelLoading);
                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                if ((28 & dirtyFlags) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags = dirtyFlags | 256 | 1024;
                    } else {
                        dirtyFlags = dirtyFlags | 128 | 512;
                    }
                }
                // Loading true gives the theme colour and pressed background. False, including a
                // null model or flag, gives grey text and the normal background.
                if (viewModelLoadingGet) {
                    titleViewTextColor = getColorFromResource(this.titleView, R.color.theme_color);
                } else {
                    titleViewTextColor = getColorFromResource(this.titleView, R.color.play_text_gray);
                }
                containerBackground = viewModelLoadingGet
                        ? getDrawableFromResource(this.container, R.drawable.btn_style_press)
                        : getDrawableFromResource(this.container, R.drawable.btn_style_normal);
            } else {
                // These values are never applied, because the colour and background setters below
                // use the same mask 28.
                containerBackground = null;
                titleViewTextColor = 0;
            }
            // 24 = 16|8. With a null model the listener stays null, and that null is what the
            // click setter below writes.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                ItemClickHandler handler;
                if (this.clickHandler == null) {
                    handler = new ItemClickHandler();
                    this.clickHandler = handler;
                } else {
                    handler = this.clickHandler;
                }
                viewModelOnPlayClick = handler.setViewModel(viewModel);
            } else {
                viewModelOnPlayClick = null;
            }
        } else {
            viewModelOnPlayClick = null;
            containerBackground = null;
            viewModelSelectedGet = false;
            viewModelItemName = null;
            titleViewTextColor = 0;
            viewModelItemShowIconIntViewGONEViewVISIBLE = 0;
        }
        // Name and icon share mask 26 because both come from the same item value.
        if ((26 & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, viewModelItemName);
            this.iconView.setVisibility(viewModelItemShowIconIntViewGONEViewVISIBLE);
        }
        if ((28 & dirtyFlags) != 0) {
            this.titleView.setTextColor(titleViewTextColor);
            this.container.setBackground(containerBackground);
        }
        if ((25 & dirtyFlags) != 0) {
            BindingAdapters.setSelectedState(this.container, viewModelSelectedGet);
        }
        // Writes either the reused handler or null, replacing any listener from an earlier model.
        if ((24 & dirtyFlags) != 0) {
            this.container.setOnClickListener(viewModelOnPlayClick);
        }
    }

    public static PlayEpisodeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with the play_episode_item layout marker is accepted; any other tag,
        // including null, throws.
        if ("layout/play_episode_item_0".equals(view.getTag())) {
            return new PlayEpisodeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to the model's onPlayClick; executeBindings keeps one instance per binding
     * and re-points it on each model change.
     */
    public static class ItemClickHandler implements View.OnClickListener {
        private EpisodePanelViewModel viewModel;

        public ItemClickHandler setViewModel(EpisodePanelViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings use the result directly as the
            // container's listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Depends on a non-null model; executeBindings attaches this handler only after giving
            // it one.
            this.viewModel.onPlayClick(view);
        }
    }
}
