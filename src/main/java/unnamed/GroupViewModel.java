/*
 * Binds up to three items of a ChannelSection into three separate ChannelItemViewModels that a
 * group layout reads through its getters. bind assigns items 0, 1 and 2 in order; a slot with no
 * matching item receives a null bind.
 */
package unnamed;

import android.app.Activity;

public class GroupViewModel {
    private ChannelItemViewModel firstItem;
    private ChannelItemViewModel secondItem;
    private ChannelItemViewModel thirdItem;
    private ChannelSection group;
    private Activity activity;

    public GroupViewModel(Activity activity) {
        this.activity = activity;
        firstItem = new ChannelItemViewModel(this.activity);
        secondItem = new ChannelItemViewModel(this.activity);
        thirdItem = new ChannelItemViewModel(this.activity);
    }

    public ChannelItemViewModel getFirstItem() {
        return firstItem;
    }

    public ChannelItemViewModel getSecondItem() {
        return secondItem;
    }

    public ChannelItemViewModel getThirdItem() {
        return thirdItem;
    }

    public void bind(ChannelSection group) {
        this.group = group;
        bindItem(firstItem, group, 0);
        bindItem(secondItem, group, 1);
        bindItem(thirdItem, group, 2);
    }

    /**
     * Any exception from the lookup or the bind, such as IndexOutOfBoundsException for a two-item
     * group at index 2, leads to bind(null) for that slot.
     */
    protected void bindItem(ChannelItemViewModel albumItem, ChannelSection group, int index) {
        try {
            albumItem.bind(group.items.get(index));
        } catch (Exception e) {
            albumItem.bind(null);
        }
    }

}
