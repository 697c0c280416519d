/*
 * Row view model for one definition. It shows the definition's url field as the label, uses the
 * theme colour when its position equals the selected definition's, and posts an
 * "EVENT_SELECT_DEFINITION" message on the default EventBus when tapped.
 */
package unnamed;

import android.databinding.BaseObservable;
import com.seltara.crhtv.R;

import org.greenrobot.eventbus.EventBus;

public class DefinitionItemViewModel extends BaseObservable {

    private SelectableItem definition;
    private SelectableItem selectedDefinition;

    public DefinitionItemViewModel(SelectableItem definition) {
        this.definition = definition;
    }

    public String getName() {
        return definition.url;
    }

    public int getTextColor() {
        // Only bind sets selectedDefinition, so bind must run before this getter is read.
        return definition.position == selectedDefinition.position ? ResourceUtils.getColorById(R.color.theme_color) : ResourceUtils.getColorById(R.color.play_text_white);
    }

    public void onSelect() {
        EventBus.getDefault().post(new EventMessage<SelectableItem>("EVENT_SELECT_DEFINITION", definition));
    }

    public void bind(SelectableItem selectedDefinition, SelectableItem definition) {
        this.definition = definition;
        this.selectedDefinition = selectedDefinition;
        notifyChange();
    }
}
