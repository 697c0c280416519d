/*
 * Forwards each binding lookup unchanged to one unnamed.DataBinderMapper, casting the component to
 * that package's DataBindingComponent type; every result or failure comes straight from the
 * delegate.
 */
package android.databinding;

import android.view.View;

/** What the data-binding compiler would generate: the runtime's mapper, handing on to the project's. */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * One delegate per mapper, made when the mapper is constructed and never replaced.
     */
    private final unnamed.DataBinderMapper delegate = new unnamed.DataBinderMapper();

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return delegate.getDataBinder((unnamed.DataBindingComponent) component, view, layoutId);
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return delegate.getDataBinder((unnamed.DataBindingComponent) component, views, layoutId);
    }

    int getLayoutId(String tag) {
        return delegate.getLayoutId(tag);
    }

    String convertBrIdToString(int id) {
        return delegate.convertBrIdToString(id);
    }
}
