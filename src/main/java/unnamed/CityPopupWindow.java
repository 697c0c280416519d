/*
 * Popup listing provinces: setCities fills its CityAdapter, and tapping a row closes the popup and
 * reports the row's position to the registered OnItemPickedListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.seltara.crhtv.R;

import java.util.List;

public class CityPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {


    private ListView listView;
    private CityAdapter adapter;
    private BaseCityAdapter.OnItemPickedListener listener;
    private Context context;
    public CityPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setOnItemPickedListener(BaseCityAdapter.OnItemPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps its content in both directions and is focusable, so it takes focus from the window
     * beneath it; the background is a fully transparent drawable.
     */
    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_city_layout, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        listView = (ListView) view.findViewById(R.id.listview);
        adapter = new CityAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setCities(List<Province> cities, int selectIndex) {
        // A null list or a selectIndex of -1 is ignored, and the rows shown before stay as they
        // were.
        if (cities != null && selectIndex != -1) {
            adapter.setItems(cities, selectIndex);
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before notifying; the position indexes the list last passed to setCities, and
        // with no listener set the tap only closes the popup.
        this.dismiss();
        if (listener != null) {
            listener.onItemPicked(position);
        }

    }



}
