/*
 * Backs a ListView of Province rows: setItems swaps in the list, getCount, getItem and getItemId
 * read it by position, and getView fills a recycled row with the province's name and number.
 * OnItemPickedListener is declared here for the popup that hosts the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCityAdapter<T> extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Province> items = new ArrayList<>();

    /**
     * Replaces the backing list by reference rather than copying it; the caller must then call
     * notifyDataSetChanged, as CityPopupWindow.setCities does.
     */
    public void setItems(List<Province> items, int mIw) {
        int iw = mIw;
        this.items = items;
        if (iw < 0) {
            iw = 0;
        }
        if (iw >= items.size()) {
            iw = items.size() - 1;
        }
    }

    public interface OnItemPickedListener {
        void onItemPicked(int position);
    }

    public BaseCityAdapter(Context context) {
        initInflater(context);
    }

    private void initInflater(Context context) {
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View root;
        // Only a fresh row is inflated and has its two TextViews looked up; a recycled row carries
        // its ViewHolder in the tag, so findViewById runs once per row view.
        if (convertView == null) {
            root = inflater.inflate(R.layout.popwindow_city__item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) root.findViewById(R.id.textView);
            holder.numView= (TextView) root.findViewById(R.id.num);
            root.setTag(holder);
        } else {
            root = convertView;
            holder = (ViewHolder) root.getTag();
        }

        Province item = (Province) getItem(position);
        holder.nameView.setText(item.getName());
        holder.numView.setText(item.getNum());
        return root;
    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView numView;
    }
}
