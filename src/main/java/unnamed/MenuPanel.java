/*
 * Base for player menus: it inflates a layout holding a vertical RecyclerView and lets the
 * subclass attach its adapter; show and hide toggle the root view between VISIBLE and GONE.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.seltara.crhtv.R;

public abstract class MenuPanel {
    public Context context;
    public View rootView;
    protected final RecyclerView recyclerView;

    public MenuPanel(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.menu_playview, null, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Runs before the subclass constructor body and field initializers, so setupAdapter may
        // use only base fields, and a subclass's adapter field must have no initializer or it
        // would overwrite what setupAdapter assigned.
        setupAdapter();
    }

    public abstract void setupAdapter();

    public View getRootView() {
        return rootView;
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        // isShown is also false while the view is detached or an ancestor is hidden, not only
        // after hide.
        return rootView.isShown();
    }
}
