/*
 * Gives project bindings the data-binding runtime base with setVariable already answered.
 */
package unnamed;

import android.view.View;

/** The base every project binding extends: the data-binding runtime's class, with the variable hook it leaves abstract. */
public abstract class ViewDataBinding extends android.databinding.ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
