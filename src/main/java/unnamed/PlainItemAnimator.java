/*
 * Keeps DefaultItemAnimator's add, remove and move animations but turns off change animations.
 */
package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表动画：增删移动照常，刷新某一项时不做闪烁的 change 动画
 */
public class PlainItemAnimator extends DefaultItemAnimator {

    public PlainItemAnimator() {
        // With change animations off, notifying an item change rebinds the row in place instead of
        // cross-fading old and new views.
        setSupportsChangeAnimations(false);
    }
}
