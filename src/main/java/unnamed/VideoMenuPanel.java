/*
 * Menu panel listing selectable definitions; updateItems sets the selected entry and the items,
 * then refreshes the whole list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class VideoMenuPanel extends MenuPanel {
    private DefinitionAdapter adapter;

    public VideoMenuPanel(Context context) {
        super(context);
    }

    @Override public void setupAdapter() {
        adapter = new DefinitionAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public void updateItems(SelectableItem selectedItem, ArrayList<SelectableItem> items) {
        adapter.setSelectedDefinition(selectedItem);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
