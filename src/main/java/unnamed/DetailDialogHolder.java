/*
 * Extends GroupViewModel with one more ChannelItemViewModel, built in the constructor and bound
 * from the section on every bind. The getters put that extra item first and the three base-class
 * items after it.
 */
package unnamed;

import android.app.Activity;

public class DetailDialogHolder extends GroupViewModel {
    public DetailDialogHolder(Activity activity) {
        super(activity);
        dialog = new ChannelItemViewModel(activity);
    }

    @Override
    public void bind(ChannelSection section) {
        super.bind(section);
        // Runs after super.bind, so the base items are bound before the extra one.
        bindItem(dialog, section, 3);
    }

    /**
     * The fourth entry of the section (index 3); the game row shows it last.
     */
    public ChannelItemViewModel getItemOne() {
        return dialog;
    }

    /**
     * Items two to four are the base class's first to third items, each moved down one place
     * because item one is the extra entry.
     */
    public ChannelItemViewModel getItemTwo() {
        return getFirstItem();
    }

    public ChannelItemViewModel getItemThree() {
        return getSecondItem();
    }

    public ChannelItemViewModel getItemFour() {
        return getThirdItem();
    }

    private ChannelItemViewModel dialog;

}
