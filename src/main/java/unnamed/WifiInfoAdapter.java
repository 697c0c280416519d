/*
 * Recycler adapter that lists scan results in the WiFi dialog, one data-bound row per network. It
 * keeps the activity so each row's view model can start the system settings screen.
 */
package unnamed;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;

public class WifiInfoAdapter extends BaseRecyclerAdapter<ScanResult> {
    public Activity activity;

    public WifiInfoAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WifiInfoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wifi_info_item, parent, false);
        return new WifiInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiInfoViewHolder vh = (WifiInfoViewHolder) holder;
        vh.bind(items.get(position));
    }

    public class WifiInfoViewHolder extends RecyclerView.ViewHolder {
        WifiInfoItemBinding binding;
        public WifiInfoViewHolder(WifiInfoItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(ScanResult item) {
            // One WifiItemViewModel per holder, made on the first bind and then updated with each
            // new scan result.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new WifiItemViewModel(activity));
            }
            binding.getViewModel().update(item);
            // Applies the bindings immediately, so a recycled row shows the new network at once.
            binding.executePendingBindings();
        }
    }
}
