/*
 * Click handler for the About title bar once the server menu is shown; it asks the AboutActivity
 * behind the view model to show its menu, so the view model must have been built with an
 * AboutActivity or the cast throws.
 */
package unnamed;

import android.view.View;

import com.selnofen.mine.setting.AboutActivity;

import java.util.ArrayList;

final class ServerMenuClickListener implements View.OnClickListener {
    private final AboutViewModel viewModel;

    private ServerMenuClickListener(AboutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static View.OnClickListener create(AboutViewModel viewModel) {
        return new ServerMenuClickListener(viewModel);
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> servers = new ArrayList<>();
        for (ServerConfig.Environment2 env : ServerConfig.Environment2.values()) {
            servers.add(env.getUrl());
        }
        ((AboutActivity) viewModel.activity).showMenu();
    }
}
