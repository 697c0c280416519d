/*
 * Shows a drop-down list of strings in a PopupWindow. A RecyclerView with SeatAdapter displays the
 * items, and a tap dismisses the window and reports the tapped position to an
 * OnItemSelectListener. Callers supply items with setItems and map the position back to a value
 * themselves; buildNumberList and getLetterList produce the lists the contact screen shows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

public class SeatInfoPopup extends PopupWindow {

    private Context context;
    private RecyclerView recyclerView;
    private SeatAdapter adapter;
    private OnItemSelectListener listener;

    public SeatInfoPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_seat_info_change, null);
        setContentView(view);
        // Width starts as wrap-content; callers override it with setWidth before showing.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed height of 210 dp, converted to pixels.
        setHeight(ScreenUtils.dp2px(210.0F));
        setFocusable(true);
        // The transparent background leaves only the inflated layout visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SeatAdapter(context);
        adapter.setOnItemClickListener(new BookListListener.ItemListener() {
            @Override
            public void onItemClick(int position) {
                // The window is dismissed before the listener runs, so the listener sees a closed
                // popup.
                dismiss();
                if (listener != null) {
                    listener.onItemSelect(position);
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }


    public void setItems(List<String> items) {
        adapter.setItems(items);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }


    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }


    /**
     * Builds the numbers 1 to count as strings, padded to two digits below 10: count 11 gives "01"
     * to "09", then "10" and "11". A count below 1 yields an empty list.
     */
    public List<String> buildNumberList(int count) {
        List<String> numberStrings = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            String temp = "";
            if (i < 10) {
                temp = "0";
            }
            numberStrings.add(temp + i);
        }
        return numberStrings;
    }

    /**
     * Returns a new list on each call, so callers that index it later get the same five entries in
     * the same order.
     */
    public List<String> getLetterList() {
        List<String> strings = new ArrayList<>();
        strings.add("A");
        strings.add("B");
        strings.add("C");
        strings.add("D");
        strings.add("F");
        return strings;
    }
}
