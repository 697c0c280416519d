/*
 * Supplies one shared, stateless click listener that hands every click to the static
 * DefinitionListView.onDefinitionClick, so any number of views can reuse the same instance.
 */
package unnamed;

import android.view.View;

import com.selnofen.play.view.DefinitionListView;

public final class DefinitionClickListener implements View.OnClickListener {
    private static final DefinitionClickListener INSTANCE = new DefinitionClickListener();

    private DefinitionClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override public void onClick(View v) {
        DefinitionListView.onDefinitionClick(v);
    }
}
