/*
 * Dialog fragment that lists the networks scanned by CustomWifiManager, with a view model
 * supplying two texts. The adapter is created in onCreate, before onCreateDialog fills it, and the
 * dialog is made non-cancelable once it starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.seltara.crhtv.R;

public class WifiCheckDialogFragment extends DialogFragment {
    private WifiInfoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WifiInfoAdapter(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        WifiCheckDialogBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.wifi_check_dialog, null, false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.wifiList.setLayoutManager(manager);
        binding.wifiList.setAdapter(adapter);
        // The list is taken once, when the dialog is built; later scans do not refresh it.
        adapter.setItems(CustomWifiManager.getInstance().getScanResults());

        WifiCheckViewModel viewModel = new WifiCheckViewModel(this);
        binding.setViewModel(viewModel);
        viewModel.setCredentials(ResourceUtils.getStringById(R.string.wifi_verify_get), ResourceUtils.getStringById(R.string.close));
        builder.setView(binding.getRoot());
        return builder.create();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Done in onStart because the dialog exists by then. Back presses and outside taps no
            // longer close it, so it closes only through code such as dismissAuthDialog.
            dialog.setCancelable(false);
        }
    }
}
