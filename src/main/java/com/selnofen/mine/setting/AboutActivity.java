/*
 * Shows the about screen through a data-bound AboutViewModel and offers a popup for picking a
 * server environment. The popup is anchored at the title bar's right text. Picking an entry
 * switches ServerConfig to that environment, stores its name in preferences and restarts
 * MainActivity in a fresh task. The view model is released when the activity is destroyed.
 */
package com.selnofen.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;
import com.selnofen.main.MainActivity;

import unnamed.ActivityAboutBinding;
import unnamed.AboutMenuDismissListener;
import unnamed.AboutMenuItemClickListener;
import unnamed.AboutViewModel;
import unnamed.DataBindingUtil;
import unnamed.LogUtils;
import unnamed.ServerConfig;
import unnamed.SharedPreferencesUtils;

public class AboutActivity extends StatusActivity {
    private ActivityAboutBinding binding;
    private AboutViewModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_about, null, false);
        setContentView(binding.getRoot());

        presenter = new AboutViewModel(this);
        binding.setViewModel(presenter);
        presenter.initView();
    }

    private int selectedIndex = 0;

    public void showMenu() {
        // Builds one entry per ServerConfig.Environment2 constant, each labelled name:url.
        PopupMenu popupMenu = new PopupMenu(this, binding.getRoot().findViewById(R.id.text_right));
        Menu menu = popupMenu.getMenu();
        int count = ServerConfig.Environment2.values().length;
        for (int i = 0; i < count; i++) {
            ServerConfig.Environment2 env = ServerConfig.Environment2.values()[i];
            // The order is the enum index i and the id is i+1. onMenuItemClick reads the order, so
            // the second constant (order 1, id 2) maps back to values()[1].
            menu.add(0, i + 1, i, env.name() + ":" + env.getUrl());
        }
        popupMenu.setOnMenuItemClickListener(AboutMenuItemClickListener.create(this));
        popupMenu.setOnDismissListener(AboutMenuDismissListener.getInstance());
        popupMenu.show();
    }

    public static boolean onMenuItemClick(AboutActivity activity, MenuItem menuItem) {
        activity.applySettingAndRestart(ServerConfig.Environment2.values()[menuItem.getOrder()]);
        return false;
    }

    private void applySettingAndRestart(ServerConfig.Environment2 env) {
        // The environment is switched and saved before the restart intent is sent.
        ServerConfig.switchEnvironment(env.name());
        SharedPreferencesUtils.saveServerName(env.name());

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this one
        // included, so the app comes back up with only MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void onMenuDismiss(PopupMenu popupMenu) {

    }

    @Override
    protected void onDestroy() {
        LogUtils.debug("dev", "onDestroy ");
        // Releases the view model created in onCreate before the activity is torn down.
        presenter.release();
        super.onDestroy();
    }

}
