/*
 * Decides, from the upgrade data in a config response, whether to prompt for an app update, and
 * shows a non-cancelable dialog when it should. checkUpdate must run first. It stores the activity
 * and the manual flag, which the later steps and the button callbacks read from the single shared
 * instance. Accepting passes the download URL and its file name to downloadApk. Declining records
 * the target version so later automatic checks stay quiet, and finishes the activity when the
 * upgrade is forced.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.seltara.crhtv.R;
import com.selnofen.SelnoFenTvApplication;
import com.selnofen.service.response.RspConfig;

/**
 * A util to show tips to update
 */

public class UpdateManager {

    private static UpdateManager instance;

    private Activity activity;
    private boolean isManual = false;

    /**
     * Created lazily on the first call. Every caller shares the activity and the flag set by the
     * latest checkUpdate.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void checkUpdate(Activity activity, boolean isManual, RspConfig.DataBean.UpgradeBean upgradeBean) {
        this.activity = activity;
        this.isManual = isManual;
        handleResult(upgradeBean);
    }

    private void handleResult(RspConfig.DataBean.UpgradeBean upgradeBean){
        if(upgradeBean == null){
            // A null bean means no update data; only a manual check tells the user so.
            if(isManual){
                Toast.makeText(activity, R.string.noNewVersion, Toast.LENGTH_LONG).show();
            }
        }else {
            showUpdateDialog(upgradeBean);
        }
    }

    private void showUpdateDialog(RspConfig.DataBean.UpgradeBean upgradeBean) {
        if (upgradeBean != null) {
            if(TextUtils.isEmpty(upgradeBean.getUpgrade_url()) || !upgradeBean.isShow_upgrade()){
                if (isManual) {
                    Toast.makeText(activity, R.string.noNewVersion, Toast.LENGTH_SHORT).show();
                }
            }else {
                // The dialog shows when the upgrade is forced, when the user asked, or when the
                // stored dismissed version differs. With 2.1 offered and 2.1 stored, an automatic
                // check stays silent, while an offer of 2.2 prompts again.
                if (upgradeBean.isForce_upgrade() || isManual 
                        || !TextUtils.equals(SharedPreferencesUtils.getUpgradeVersion(), upgradeBean.getTarget_version())) {
                    createDialog(upgradeBean).show();
                }
            }
        }
    }

    private Dialog createDialog(RspConfig.DataBean.UpgradeBean upgradeBean) {
        final View update_message = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_zy_update, null);

        final Dialog updateDialog = new Dialog(activity, R.style.dialog);
        updateDialog.setContentView(update_message);
        // Not cancelable, so the user must press one of the two buttons to close it.
        updateDialog.setCancelable(false);

        TextView title = (TextView) update_message.findViewById(R.id.title);
        TextView messageText = (TextView) update_message.findViewById(R.id.message);
        Button ok = (Button) update_message.findViewById(R.id.ok);
        Button cancel = (Button) update_message.findViewById(R.id.cancel);

        title.setText("软件更新提示");
        ok.setText(activity.getString(R.string.updateAtOnce));
        // For a forced upgrade the second button reads exit, matching the finish in onCancelClick.
        cancel.setText(activity.getString(upgradeBean.isForce_upgrade() ? R.string.exit : R.string.updateLater));
        messageText.setText(upgradeBean.getUpgrade_tip());

        ok.setOnClickListener((view) -> onUpdateClick(this, updateDialog, upgradeBean, view));
        cancel.setOnClickListener((view) -> onCancelClick(this, updateDialog, upgradeBean, view));

        return updateDialog;
    }

    public static void onUpdateClick(UpdateManager updateManager, Dialog updateDialog, RspConfig.DataBean.UpgradeBean upgradeBean, View view) {
        updateDialog.dismiss();
        SelnoFenTvApplication.snapshotActivityListeners().downloadApk(upgradeBean.getUpgrade_url(),
                updateManager.extractFileName(upgradeBean.getUpgrade_url()));

        AnalyticsFacade.sendEvent(updateManager.activity, "updateapp", null);
    }

    public static void onCancelClick(UpdateManager updateManager, Dialog updateDialog, RspConfig.DataBean.UpgradeBean upgradeBean, View view) {
        updateDialog.dismiss();
        if (upgradeBean.isForce_upgrade()) {
            updateManager.activity.finish();
        }

        // Update latest version
        SharedPreferencesUtils.saveUpgradeVersion(upgradeBean.getTarget_version());
        AnalyticsFacade.sendEvent(updateManager.activity, "cancelupdateapp", null);
    }

    /**
     * 下载文件名提取
     */
    private String extractFileName(String upgrade_url) {
        if (!TextUtils.isEmpty(upgrade_url)) {
            // Takes the text after the last slash: .../files/app.apk gives app.apk, and a URL
            // ending in a slash gives an empty string. A URL with no slash, or an empty one, gives
            // null.
            int pos = upgrade_url.lastIndexOf("/");
            if (pos != -1) {
                return upgrade_url.substring(pos + 1);
            }
        }
        return null;
    }
}
