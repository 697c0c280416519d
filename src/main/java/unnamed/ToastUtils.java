/*
 * Shows short toasts on the context from snapshotActivityListeners(); the resource-id overload
 * first resolves its text through ResourceUtils.getStringById.
 */
package unnamed;

import android.widget.Toast;

import com.selnofen.SelnoFenTvApplication;

public class ToastUtils {

    public static void showToast(int resId) {
        showToast(ResourceUtils.getStringById(resId));
    }

    public static void showToast(String text) {
        Toast.makeText(SelnoFenTvApplication.snapshotActivityListeners(), text, Toast.LENGTH_SHORT).show();
    }

}
