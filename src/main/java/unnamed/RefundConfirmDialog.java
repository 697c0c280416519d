/*
 * Shows a confirmation dialog with a title and confirm and cancel actions, built from a
 * data-binding layout. newInstance stores the title in the fragment arguments, onCreate reads it
 * back, and onCreateDialog inflates the layout and wires it up in initViews. The
 * RefundActionListener has to be set before the dialog is created, because initViews attaches the
 * confirm and cancel handlers only when a listener is present.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class RefundConfirmDialog extends DialogFragment {

    private DialogConfirmRefundBinding binding;
    private String title;

    public void setListener(RefundActionListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible so ConfirmClickListener can call onConfirm on it.
     */
    RefundActionListener listener;

    /**
     * The title is kept in the arguments bundle rather than a field, so it can be read again when
     * the system recreates the fragment.
     */
    public static RefundConfirmDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        RefundConfirmDialog fragment = new RefundConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = (String) getArguments().get("dialog_title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // binding is assigned here, so initViews can only run after this point.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_confirm_refund, null, false);
        initViews();
        builder.setView(binding.getRoot());
        return builder.create();
    }

    public interface RefundActionListener {
        void onConfirm();

        void onCancel();
    }

    public void initViews() {
        // title stays null when the fragment was created without newInstance arguments.
        binding.title.setText(title);
        if (listener != null) {
            binding.okText.setOnClickListener(ConfirmClickListener.create(this));
            binding.cancelText.setOnClickListener(RefundCancelClickListener.create(this));
        }
        binding.refundInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    private void dismissDialog() {
    }
}
