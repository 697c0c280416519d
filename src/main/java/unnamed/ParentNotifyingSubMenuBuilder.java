/*
 * Sub-menu builder that passes each item change on to its parent menu, so the parent rebuilds when
 * the sub-menu's items change.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

public class ParentNotifyingSubMenuBuilder extends SubMenuBuilder {

    public ParentNotifyingSubMenuBuilder(Context context, SubMenuAwareMenuBuilder parentMenu, MenuItemImpl item) {
        super(context, parentMenu, item);
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        // The sub-menu updates itself first, then notifies the parent with the same structure
        // flag.
        super.onItemsChanged(structureChanged);
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
