package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.SubMenu;

/**
 * {@link MenuBuilder} that attaches a {@link ParentNotifyingSubMenuBuilder} to each item added
 * through {@link #addSubMenu(int, int, int, CharSequence)}.
 */
public class SubMenuAwareMenuBuilder extends MenuBuilder {
    public SubMenuAwareMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // addInternal creates the item without a sub menu, so one is attached here before it is
        // returned.
        MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);

        ParentNotifyingSubMenuBuilder subMenu = new ParentNotifyingSubMenuBuilder(getContext(), this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
