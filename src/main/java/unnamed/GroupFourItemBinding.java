/*
 * Binds one ItemViewModel to a tile made of a clickable LinearLayout, an image and a title.
 * setItem marks bit 8 and invalidateAll marks bit 16. The title, feed-item and image-URL
 * observables registered in slots 0-2 set bits 1, 2 and 4 through onFieldChange. executeBindings
 * applies only the parts whose masks match, hides the tile when the item has no feed item, and
 * routes root clicks through a reused ItemClickHandler to the item's onItemClick.
 */
package unnamed;

import android.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnofen.customview.RatioSimpleDraweeView;

public class GroupFourItemBinding extends ViewDataBinding {
    private final LinearLayout rootLayout;
    private final RatioSimpleDraweeView imageView;
    private final TextView titleText;
    /**
     * Created lazily on the first pass that has an item, then reused; later passes only replace
     * its item.
     */
    private GroupFourItemBinding.ItemClickHandler clickHandler;
    /**
     * The item itself is not observed; only its three observable fields are registered.
     */
    private ItemViewModel item;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    // One bit per binding expression that still has to be applied.
    private long dirtyFlags = -1L;

    /**
     * Bit 16 is in every mask in executeBindings, so the next pass rebinds everything.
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
     * Bit 8 is in every item-dependent mask (25, 26, 28 and 24). A new item therefore re-reads and
     * re-registers all its fields and refreshes the click handler.
     */
    public void setItem(ItemViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeTitle((ObservableField) object, fieldId);
                break;
            case 1:
                changed = this.onChangeVisibility((ObservableField) object, fieldId);
                break;
            case 2:
                changed = this.onChangeImage((ObservableField) object, fieldId);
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

    /**
     * Any change to the feed-item observable sets bit 2, which re-evaluates the tile's visibility.
     */
    private boolean onChangeVisibility(ObservableField<FeedItem> extraObservableField, int fieldId) {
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

    private boolean onChangeImage(ObservableField<String> extraObservableField, int fieldId) {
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
        int visibility = 0;
        String title = null;
        ItemViewModel item = this.item;
        String imageUrl = null;
        GroupFourItemBinding.ItemClickHandler clickListener = null;
        if ((31L & dirtyFlags) != 0L) {
            // 25 = 16 | 8 | 1: a full rebind, a new item or a title change.
            if ((25L & dirtyFlags) != 0L) {
                if (item != null) {
                    titleField = item.getTitle();
                }

                this.updateRegistration(0, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }

            if ((26L & dirtyFlags) != 0L) {
                ObservableField<FeedItem> feedItemField;
                if (item != null) {
                    feedItemField = item.getFeedItem();
                } else {
                    feedItemField = null;
                }

                this.updateRegistration(1, feedItemField);
                FeedItem feedItem;
                if (feedItemField != null) {
                    feedItem = feedItemField.get();
                } else {
                    feedItem = null;
                }

                boolean noFeedItem;
                // Visibility depends only on whether a feed item exists, not on its contents. A
                // null item or a null field also counts as none.
                noFeedItem = feedItem == null;
                if ((26L & dirtyFlags) != 0L) {
                    if (noFeedItem) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // INVISIBLE (4) rather than GONE keeps the tile's space in its parent.
                if (noFeedItem) {
                    visibility = 4;
                } else {
                    visibility = 0;
                }
            }

            if ((28L & dirtyFlags) != 0L) {
                ObservableField<String> imageUrlField;
                if (item != null) {
                    imageUrlField = item.getImageUrl();
                } else {
                    imageUrlField = null;
                }

                this.updateRegistration(2, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                }
            }

            // 24 = 16 | 8. With a null item, clickListener stays null, so the root's earlier
            // listener is replaced by null below.
            if ((24L & dirtyFlags) != 0L) {
                if (item != null) {
                    if (this.clickHandler == null) {
                        this.clickHandler = new GroupFourItemBinding.ItemClickHandler();
                    }

                    clickListener = this.clickHandler.setItem(item);
                }
            }
        }

        if ((24L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        if ((26L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }

        if ((28L & dirtyFlags) != 0L) {
            FrescoBindingAdapter.setImageUrl(this.imageView, imageUrl);
        }

        if ((25L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, title);
        }

    }

    public static GroupFourItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown.
        if (!"layout/game_group_four_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GroupFourItemBinding(bindingComponent, view);
        }
    }

    public GroupFourItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 observable slots and 3 mapped views. No view is looked up by id.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sparseIncludes);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (RatioSimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * setItem returns null for a null item, so its result can go straight to setOnClickListener.
     * onClick calls the stored item without a null check, and the handler is only attached after
     * setItem has been given a non-null item.
     */
    public static class ItemClickHandler implements View.OnClickListener {
        private ItemViewModel viewModel;

        public GroupFourItemBinding.ItemClickHandler setItem(ItemViewModel item) {
            this.viewModel = item;
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
