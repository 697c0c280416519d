/*
 * Shows the selectable definitions in a RecyclerView, one data-bound row per item, each coloured
 * by whether it matches the selected definition. The adapter holds the selection and hands it to
 * every row's view model at bind time. setSelectedDefinition notifies nothing, so callers must
 * refresh the rows for the colours to change.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class DefinitionAdapter extends BaseRecyclerAdapter<SelectableItem> {

    private SelectableItem selectedDefinition;

    public DefinitionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDefinitionBinding definitionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_definition,parent, false);
        return new DefinitionHolder(definitionBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DefinitionHolder definitionHolder = (DefinitionHolder) holder;
        definitionHolder.bind(items.get(position));
    }

    public void setSelectedDefinition(SelectableItem selectedDefinition) {
        this.selectedDefinition = selectedDefinition;
    }


    class DefinitionHolder extends RecyclerView.ViewHolder {
        ItemDefinitionBinding binding;

        public DefinitionHolder(ItemDefinitionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SelectableItem data) {
            // The view model is made once per holder and reused. bind swaps in the new item and
            // selection and fires notifyChange, and executeBindings applies them at once instead
            // of on the next frame.
            if (binding.getItem() == null) {
                binding.setItem(new DefinitionItemViewModel(data));
            }
            binding.getItem().bind(selectedDefinition, data);
            binding.executeBindings();
        }
    }
}
