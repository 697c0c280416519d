/*
 * Binds one ItemViewModel to a clickable row with an image, a title and a CharSequence subtitle.
 * setItem marks bit 8 and invalidateAll marks bit 16. The title, image-URL and subtitle
 * observables registered in slots 0-2 set bits 1, 2 and 4 through onFieldChange. executeBindings
 * updates only the views whose masks match, and routes root clicks through a reused
 * ItemClickHandler to the item's onItemClick.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnofen.customview.RatioSimpleDraweeView;

public class GroupOneItemBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;
    private final RatioSimpleDraweeView imageView;
    private final TextView titleText;
    private final TextView subtitleText;
    /**
     * Created on the first pass that has an item, then reused with only its item replaced.
     */
    private GroupOneItemBinding.ItemClickHandler clickHandler;
    /**
     * Not observed itself; only its three observable fields are registered.
     */
    private ItemViewModel item;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    // One bit per binding expression that still has to be applied.
    private long dirtyFlags = -1L;

    /**
     * Bit 16 appears in every mask in executeBindings, so the next pass rebinds everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Bit 8 is in all item-dependent masks, so a new item re-reads every field, re-registers the
     * three slots and refreshes the click handler.
     */
    public void setItem(ItemViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }


    public ItemViewModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeTitle((ObservableField) object, fieldId);
                break;
            case 1:
                changed = this.onChangeImage((ObservableField) object, fieldId);
                break;
            case 2:
                changed = this.onChangeSubtitle((ObservableField) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeTitle(ObservableField<String> extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeImage(ObservableField<String> extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * The subtitle is a CharSequence rather than a String, so styled text passes through unchanged
     * to the TextView.
     */
    private boolean onChangeSubtitle(ObservableField<CharSequence> extraObservableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField<String> titleField = null;
        String title = null;
        ItemViewModel item = this.item;
        String imageUrl = null;
        GroupOneItemBinding.ItemClickHandler clickListener = null;
        CharSequence subtitle = null;
        if ((31L & dirtyFlags) != 0L) {
            // 25 = 16 | 8 | 1. With a null item, slot 0 is registered with null and the title
            // stays null.
            if ((25L & dirtyFlags) != 0L) {
                if (item != null) {
                    titleField = item.getTitle();
                }

                this.updateRegistration(0, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }

            // 26 = 16 | 8 | 2, for the image URL.
            if ((26L & dirtyFlags) != 0L) {
                ObservableField<String> imageUrlField;
                if (item != null) {
                    imageUrlField = item.getImageUrl();
                } else {
                    imageUrlField = null;
                }

                this.updateRegistration(1, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                }
            }

            // 28 = 16 | 8 | 4, for the subtitle.
            if ((28L & dirtyFlags) != 0L) {
                ObservableField<CharSequence> subtitleField;
                if (item != null) {
                    subtitleField = item.getSubtitle();
                } else {
                    subtitleField = null;
                }

                this.updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }

            // 24 = 16 | 8. Without an item, clickListener stays null and the root's listener is
            // cleared below.
            if ((24L & dirtyFlags) != 0L) {
                if (item != null) {
                    if (this.clickHandler == null) {
                        this.clickHandler = new GroupOneItemBinding.ItemClickHandler();
                    }

                    clickListener = this.clickHandler.setItem(item);
                }
            }
        }

        if ((24L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if ((26L & dirtyFlags) != 0L) {
            FrescoBindingAdapter.setImageUrl(this.imageView, imageUrl);
        }

        if ((25L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, title);
        }

        if ((28L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.subtitleText, subtitle);
        }

    }

    public static GroupOneItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown.
        if (!"layout/game_group_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GroupOneItemBinding(bindingComponent, view);
        }
    }

    public GroupOneItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observable slots and 4 mapped views (indices 0-3).
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sparseIncludes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (RatioSimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * setItem returns null for a null item so the result can be passed straight to
     * setOnClickListener. onClick relies on the handler being attached only after a non-null item.
     */
    public static class ItemClickHandler implements View.OnClickListener {
        private ItemViewModel viewModel;

        public GroupOneItemBinding.ItemClickHandler setItem(ItemViewModel item) {
            this.viewModel = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
