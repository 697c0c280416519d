/*
 * create stores the title in the arguments Bundle, and onCreate reads it back into a field.
 * onCreateDialog then inflates the bound layout inside an AlertDialog and wires its three buttons.
 * Because the title lives in the arguments, it survives the fragment being recreated by the
 * system.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.seltara.crhtv.R;

/**
 * 确认对话框（删除订单等）：标题取自参数 "dialog_title"，确定/取消交给 Listener，关闭按钮直接关掉。
 */
public class ConfirmDialog extends DialogFragment {

    private DialogConfirmBinding binding;
    private String title;
    /**
     * The listener is package-private and kept out of the arguments, so it is null until
     * setListener runs, and again after the fragment is recreated; confirm and cancel then do
     * nothing.
     */
    Listener listener;

    public static ConfirmDialog create(String title) {
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("dialog_title");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The layout is inflated with a null parent because the AlertDialog attaches the root
        // later, through setView.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_confirm, null, false);
        binding.title.setText(title);
        // Confirm and cancel do not dismiss the dialog themselves; closing it is left to the
        // listener.
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // Close only dismisses the dialog and calls neither listener method.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        builder.setView(binding.getRoot());
        return builder.create();
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
