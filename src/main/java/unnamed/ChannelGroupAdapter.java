/*
 * Feeds a RecyclerView with ChannelSection rows, plus an optional header view that occupies
 * position 0. getItemViewType reads each section's own view type, layoutForType maps it to a
 * data-binding layout, and onCreateViewHolder inflates that layout into an ItemViewHolder.
 * onBindViewHolder shifts positions by one when a header exists, then ItemViewHolder.bindItem
 * picks a view model by the binding's generated class and binds the section to it. Unknown types
 * fall back to a blank View, so any type that layoutForType does not map renders as an empty row
 * rather than failing.
 */
package unnamed;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class ChannelGroupAdapter extends BaseRecyclerAdapter<ChannelSection> {
    private Activity activity;
    /**
     * Null means no header; every position calculation below checks this field to decide whether
     * index 0 is the header.
     */
    private View headerView;
    /**
     * Passed only to title rows, through TitleData.setExtras.
     */
    private Bundle extras;

    public ChannelGroupAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Type 100 is never produced by layoutForType, so it cannot clash with a section type as long
     * as no section uses 100.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 100 is the header view type
        if (viewType == 100) {
            // The same header View instance is wrapped each time this type is created.
            holder = new HeaderViewHolder(headerView);
        } else {
            int layout = layoutForType(viewType);
            if (layout != 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
                holder = new ItemViewHolder(binding);
            } else {
                // Reached for unmapped types and for the -1 that getItemViewType returns on
                // failure; the bare View takes no data, and onBindViewHolder skips it because it
                // is not an ItemViewHolder.
                holder = new HeaderViewHolder(new View(activity));
            }
        }
        return holder;
    }

    /**
     * Maps a section view type to its layout resource; any type not listed, for example 3 or 100,
     * falls through the switch and returns 0.
     */
    private int layoutForType(int viewType) {
        int layout = 0; /*
         * 0 代表 empty view
         */
        switch (viewType) {
            case 2: {
                layout = R.layout.channel_group_nav_item;
                break;
            }
            case 5: {
                layout = R.layout.channel_group_two_item;
                break;
            }
            case 6: {
                layout = R.layout.channel_group_three_item;
                break;
            }
            case 21: {
                layout = R.layout.channel_group_title_item;
                break;
            }
            case 4: {
                layout = R.layout.channel_group_one_item;
                break;
            }
            case 7:
                layout = R.layout.news_group_one;
                break;
            case 11:
                layout = R.layout.game_group_one;
                break;
            case 12:
                layout = R.layout.game_group_four;
                break;
            case 9:
                layout = R.layout.crh_music_group_two;
                break;
            case 8:
                layout = R.layout.crh_books_group_three;
                break;

            case 10:
                layout = R.layout.music_group_three;
                break;
            case 13:
                layout = R.layout.store_group_two;
                break;
        }

        return layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header arrives fully built, so there is nothing to bind at position 0.
        if (headerView != null && position == 0) {

        } else {
            if (headerView != null) {
                // Converts the adapter position to a section index; with a header, adapter
                // position 3 reads section 2.
                position -= 1;
            }
            ChannelSection group = getItem(position);
            // Blank fallback rows are HeaderViewHolders and are skipped here.
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bindItem(group, position);
            }
        }
    }

    /**
     * Any exception from getItem, such as an out-of-range index, is swallowed and yields -1, which
     * onCreateViewHolder turns into a blank row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        try {
            if (headerView == null) {
                viewType = getItem(position).getViewType();
            } else if (position == 0) {
                viewType = 100;
            } else {
                viewType = getItem(position - 1).getViewType();
            }
        } catch (Exception e) {

        }
        return viewType;
    }

    /**
     * Adds one slot for the header; 5 sections plus a header gives 6 rows.
     */
    @Override
    public int getItemCount() {
        if (headerView == null) {
            return super.getItemCount();
        } else {
            return super.getItemCount() + 1;
        }
    }

    /**
     * No change notification is sent here, so the row count and offsets only take effect when the
     * list is next refreshed.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Wraps whichever generated binding layoutForType chose; bindItem tells them apart only by
     * instanceof.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ItemViewHolder(ViewDataBinding bindings) {
            super(bindings.getRoot());
            binding = bindings;
        }

        /**
         * Each branch creates its view model once, on the first bind of the holder, and reuses it
         * when the holder is recycled. Branches for single-item layouts bind only items.get(0) and
         * skip the bind on an empty list, so the row keeps its earlier content; the group layouts
         * hand the whole section to the model.
         */
        private void bindItem(ChannelSection group, int pos) {
            if (binding instanceof ChannelGroupOneItemBinding) {
                if (((ChannelGroupOneItemBinding) binding).getData() == null) {
                    ((ChannelGroupOneItemBinding) binding).setData(new ChannelItemViewModel(activity));
                }
                if (group.items.size() > 0) {
                    ((ChannelGroupOneItemBinding) binding).getData().bind(group.items.get(0));
                }
            } else if (binding instanceof ChannelGroupTwoItemBinding) {
                if (((ChannelGroupTwoItemBinding) binding).getData() == null) {
                    ((ChannelGroupTwoItemBinding) binding).setData(new GroupViewModel(activity));
                }
                ((ChannelGroupTwoItemBinding) binding).getData().bind(group);
            } else if (binding instanceof ChannelGroupThreeItemBinding) {
                if (((ChannelGroupThreeItemBinding) binding).getData() == null) {
                    ((ChannelGroupThreeItemBinding) binding).setData(new GroupViewModel(activity));
                }
                ((ChannelGroupThreeItemBinding) binding).getData().bind(group);
            } else if (binding instanceof ChannelGroupTitleItemBinding) {
                if (((ChannelGroupTitleItemBinding) binding).getData() == null) {
                    ((ChannelGroupTitleItemBinding) binding).setData(new TitleData(activity));
                }
                ((ChannelGroupTitleItemBinding) binding).getData().setPosition(pos);
                ((ChannelGroupTitleItemBinding) binding).getData().setExtras(extras);
                ((ChannelGroupTitleItemBinding) binding).getData().setSection(group);
            } else if (binding instanceof ChannelGroupNavItemBinding) {
                if (((ChannelGroupNavItemBinding) binding).getViewModel() == null) {
                    ((ChannelGroupNavItemBinding) binding).setViewModel(new CarouselViewModel(activity));
                }
                ((ChannelGroupNavItemBinding) binding).getViewModel().bind(group);
            } else if (binding instanceof BooksGroupThreeBinding) {
                if (((BooksGroupThreeBinding) binding).getModel() == null) {
                    ((BooksGroupThreeBinding) binding).setModel(new GroupViewModel(activity));
                }
                ((BooksGroupThreeBinding) binding).getModel().bind(group);
            } else if (binding instanceof MusicGroupTwoBinding) {
                if (((MusicGroupTwoBinding) binding).getModel() == null) {
                    ((MusicGroupTwoBinding) binding).setModel(new GroupViewModel(activity));
                }
                ((MusicGroupTwoBinding) binding).getModel().bind(group);
            } else if (binding instanceof NewsGroupOneBinding) {
                if (((NewsGroupOneBinding) binding).getViewModel() == null) {
                    ((NewsGroupOneBinding) binding).setViewModel(new NewsDetailViewModel(activity));
                }
                if (group.items.size() > 0) {
                    ((NewsGroupOneBinding) binding).getViewModel().bind(group.items.get(0));
                }
            } else if (binding instanceof GameGroupFourBinding) {
                if (((GameGroupFourBinding) binding).getViewModel() == null) {
                    ((GameGroupFourBinding) binding).setViewModel(new DetailDialogHolder(activity));
                }
                ((GameGroupFourBinding) binding).getViewModel().bind(group);
            } else if (binding instanceof GroupOneItemBinding) {
                if (((GroupOneItemBinding) binding).getItem() == null) {
                    ((GroupOneItemBinding) binding).setItem(new ChannelItemViewModel(activity));
                }
                if (group.items.size() > 0) {
                    ((GroupOneItemBinding) binding).getItem().bind(group.items.get(0));
                }
            } else if (binding instanceof MusicGroupThreeBinding) {
                if (((MusicGroupThreeBinding) binding).getViewModel() == null) {
                    ((MusicGroupThreeBinding) binding).setViewModel(new GroupViewModel(activity));
                }
                ((MusicGroupThreeBinding) binding).getViewModel().bind(group);
            } else if (binding instanceof StoreGroupTwoBinding) {
                if (((StoreGroupTwoBinding) binding).getModel() == null) {
                    ((StoreGroupTwoBinding) binding).setModel(new GroupViewModel(activity));
                }
                ((StoreGroupTwoBinding) binding).getModel().bind(group);
            }
            // Applies the new values at once instead of on the next frame, so a recycled row does
            // not briefly show the previous section's data.
            binding.executePendingBindings();
        }
    }

    /**
     * Holds any view that needs no binding: the header and the blank fallback row.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
