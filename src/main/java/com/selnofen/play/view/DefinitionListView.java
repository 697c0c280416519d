/*
 * Shows a centered list of items in which tapping a row posts an EVENT_SELECT_DEFINITION message,
 * carrying that row's item, on the default EventBus. setDatas copies the items into the inner
 * DefinitionAdapter. setChannelUrl stores the item whose position is drawn in the theme color.
 * Each row shows the item's url as text and shows a VIP label when the item is checked.
 */
package com.selnofen.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltara.crhtv.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;
import unnamed.SelectableItem;

public class DefinitionListView extends RelativeLayout {

    private View rootView;
    private ListView listView;
    private Context context;
    private SelectableItem channel;
    private ArrayList<Boolean> states = new ArrayList<Boolean>();
    private DefinitionAdapter adapter;
    //显示清晰度的监听器
    private View.OnClickListener itemClickListener = DefinitionListView::onDefinitionClick;


    public DefinitionListView(Context context) {
        this(context, null);
    }

    public DefinitionListView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DefinitionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // initView runs in the constructor, so the adapter already exists when setDatas is called.
        initView();
    }

    public void setChannelUrl(SelectableItem ch) {
        channel = ch;
    }

    public void setDatas(ArrayList<SelectableItem> definitions) {
        // The adapter copies the list, so later changes to the caller's list appear only after
        // setDatas is called again.
        adapter.setItems(definitions);
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        rootView = View.inflate(context, R.layout.view_video_definitionlist, this);
        listView = (ListView) rootView.findViewById(R.id.listview);
        // The ListView's params come from the inflated layout, and adding this rule centers the
        // list inside this view.
        RelativeLayout.LayoutParams params = (LayoutParams) listView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adapter = new DefinitionAdapter();
        listView.setAdapter(adapter);
    }

    class DefinitionAdapter extends BaseAdapter {
        private ArrayList<SelectableItem> items = new ArrayList<SelectableItem>();

        private DefinitionAdapter() {}

        @Override
        public Object getItem(int position) {
            return getDefinition(position);
        }

        public void setItems(ArrayList<SelectableItem> items) {
            // Replaces the contents in place, so the adapter keeps one list instance for its whole
            // life.
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public SelectableItem getDefinition(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            // The row position doubles as the id, so an id refers to a different item after
            // setItems.
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup paret) {
            View rv;
            // Reuses convertView when the ListView supplies one; new rows are inflated without a
            // parent.
            if (convertView == null) {
                rv = (RelativeLayout) LayoutInflater.from(context)
                        .inflate(R.layout.item_definition, null);
            } else {
                rv = convertView;
            }
            TextView def = (TextView) rv.findViewById(R.id.textview_definiton);
            TextView tvVip = (TextView) rv.findViewById(R.id.vip_url);
            def.setGravity(Gravity.CENTER);
            def.setText(getDefinition(position).url);
            def.setTextSize(16);
            // The item is stored as the tag so that the static click handler can read it without
            // holding a reference to this view.
            def.setTag(getDefinition(position));
            def.setOnClickListener(itemClickListener);
            // checked controls only the VIP label; the highlight color is decided separately in
            // applyTextColor.
            if (getDefinition(position).checked) {
                tvVip.setText(R.string.vip_url);
                tvVip.setVisibility(View.VISIBLE);
            } else {
                tvVip.setVisibility(View.GONE);
            }
            applyTextColor(def, getDefinition(position));
            return rv;
        }

        /**
         * Each row is first reset to white because a recycled row may still carry the theme color;
         * rows whose position equals channel's position are then recolored. channel must be set
         * through setChannelUrl before any row is drawn.
         */
        private void applyTextColor(TextView tv, SelectableItem def) {
            int colorId = context.getResources().getColor(R.color.play_text_white);
            tv.setTextColor(colorId);
            if (channel.position == def.position) {
                colorId = context.getResources().getColor(R.color.theme_color);
                tv.setTextColor(colorId);
            }

        }
    }

    /**
     * Static, so it holds no view state; the selected item travels only inside the posted event.
     */
    public static void onDefinitionClick(View v) {
        EventBus.getDefault().post(new EventMessage<Object>("EVENT_SELECT_DEFINITION", v.getTag()));
    }
}
