/*
 * Recycler adapter for train schedule rows. Each holder owns a data-bound row whose
 * ScheduleItemViewModel is made once and then rebound with the item and its position.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.selnofen.service.response.RspTrainSchedule;

public class ScheduleAdapter extends BaseRecyclerAdapter<RspTrainSchedule.DataBean> {

    public ScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrainScheduleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_train_schedule, parent, false);
        return new ScheduleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleViewHolder vh = (ScheduleViewHolder) holder;
        // The position is passed on because the row view model marks only the first row as
        // visible.
        vh.bind(getItem(position), position);
    }


    class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private TrainScheduleItemBinding binding;

        public ScheduleViewHolder(TrainScheduleItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(RspTrainSchedule.DataBean item, int position) {
            // Created only on the first bind; recycled holders reuse the view model and just
            // rebind it.
            if (binding.getItem() == null) {
                binding.setItem(new ScheduleItemViewModel());
            }
            binding.getItem().bind(item, position);
            // Applies the bindings immediately, so a recycled row does not briefly show the
            // previous stop.
            binding.executePendingBindings();
        }
    }
}
