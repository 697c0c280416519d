/*
 * Builds two dialogs from layouts that share the ids message, ok and cancel, both using
 * R.style.dialog, and attaches the caller's listeners to the two buttons. The clear-cache dialog
 * shows only when autoShow is true and takes its cancelability from the caller, so it can be built
 * hidden and shown later through showDialog. The normal dialog always shows at once. Neither
 * dialog closes itself on a button click, so the listeners must dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltara.crhtv.R;

public class DialogFactory {

    public static Dialog createClearCacheDialog(Context context, boolean autoShow, boolean canCancel, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Inflating with a null root means the layout_* attributes on the layout's root view are
        // not applied.
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_clear, null);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(container);
        dialog.setCancelable(canCancel);

        TextView message = (TextView) container.findViewById(R.id.message);
        Button okBtn = (Button) container.findViewById(R.id.ok);
        Button cancelBtn = (Button) container.findViewById(R.id.cancel);

        okBtn.setText(context.getString(R.string.clear_all));
        cancelBtn.setText(context.getString(R.string.cancel));
        message.setText(context.getString(R.string.clear_cache_message));

        // The listeners are attached unchanged, so dismissing the dialog, if wanted, is up to each
        // listener.
        okBtn.setOnClickListener(okListener);
        cancelBtn.setOnClickListener(cancelListener);
        if (autoShow) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * A null dialog is ignored, which lets callers pass a dialog that was never created.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null) dialog.show();
    }

    public static Dialog createNormalDialog(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);

        TextView message = (TextView) view.findViewById(R.id.message);
        Button okBtn = (Button) view.findViewById(R.id.ok);
        Button cancelBut = (Button) view.findViewById(R.id.cancel);

        // The message comes from the nettype_4g_hint string and the ok button uses cont_play, so
        // this dialog is the mobile network playback prompt.
        okBtn.setText(context.getString(R.string.cont_play));
        cancelBut.setText(context.getString(R.string.cancel));
        message.setText(context.getString(R.string.nettype_4g_hint));

        okBtn.setOnClickListener(okListener);
        cancelBut.setOnClickListener(cancelListener);

        // setCancelable is never called here, so the back key still cancels this dialog under
        // Dialog's default.
        dialog.setCanceledOnTouchOutside(false);      // 点外面不能取消dialog
        dialog.show();
        return dialog;
    }

}
