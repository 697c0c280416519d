package unnamed;

import android.app.Activity;

public class DetailDialogHolder extends GroupViewModel {
    public DetailDialogHolder(Activity activity) {
        super(activity);
        dialog = new ChannelItemViewModel(activity);
    }

    @Override
    public void bind(ChannelSection section) {
        super.bind(section);
        bindItem(dialog, section, 3);
    }

    public ChannelItemViewModel getDialog() {
        return dialog;
    }

    private ChannelItemViewModel dialog;

}
