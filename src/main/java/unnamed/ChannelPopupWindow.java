/*
 * Full-screen popup that lets the user reorder channels in a four-column grid and pick a tab. The
 * popup owns the channel list and builds a ChannelEditAdapter on it, then plugs small listener
 * objects into the adapter that write pendingTab and tabChanged back into the popup or call its
 * methods. On closing, it saves the channel id order if the adapter was in edit mode and posts
 * EventBus messages carrying the changed and chosen tab index. showForTab both opens and closes
 * it, acting as a toggle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.seltara.crhtv.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public   class ChannelPopupWindow<T extends ChannelData> extends PopupWindow {
    public static final int CHANGE_TAB = 0x00d3;
    public static final int SELECT_TAB = 0x00d4;

	private View contentView;
    private Context context;
    private RecyclerView recyclerView;
    private ChannelEditAdapter channelAdapter;
    /**
     * Key passed to saveChannels; stays 0 when the two-argument constructor is used.
     */
    private int cacheType;
    private List<T> items =new ArrayList<>();
    /**
     * Position chosen through TabWindowSelectListener; reset to 0 by ResetTabListener.
     */
    int pendingTab;
    /**
     * Set only when position 0 was picked, so dismiss can tell an explicit choice of 0 from no
     * choice at all.
     */
    boolean tabChanged = false;
    /**
     * Tab index given by showForTab, later overwritten by the adapter's selected tab when changes
     * are sent.
     */
    private int selectedTabIndex;
    
    public ChannelPopupWindow(Activity context, List<T> items,int type) {
    	// cacheType is assigned after the adapter is built, which is fine because it is only read
    	// in saveChannels.
    	this(context,  items);
    	this.cacheType=type;
    }
    
    public ChannelPopupWindow(Activity context,List<T> items) {
        super(context);
        this.context =context;
        // Copied into the popup's own list; the adapter is then handed this same list object.
        this.items.addAll(items);
		LayoutInflater inflater = context.getLayoutInflater();
		contentView =inflater.inflate(R.layout.window_channel,null);
		setContentView(contentView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(false);
		// Fully transparent background.
		setBackgroundDrawable(new ColorDrawable(0));
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recy);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
    	// Four columns; the span lookup below decides which items fill a whole row.
    	GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback();
        ItemTouchHelper  itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        channelAdapter = new ChannelEditAdapter(context, itemTouchHelper, (List) items);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = channelAdapter.getItemViewType(position);
                // Channel cells (my or other) take one of the four spans; any other view type
                // spans the full row, e.g. a section header.
                return viewType == ChannelEditAdapter.TYPE_MY || viewType == ChannelEditAdapter.TYPE_OTHER ? 1 : 4;
            }
        });

        recyclerView.setAdapter(channelAdapter);
        // Each listener keeps a reference to this popup and writes back into pendingTab and
        // tabChanged or calls its methods.
        channelAdapter.setOnItemClickListener(TabWindowSelectListener.create(this));
        channelAdapter.setEmptyListener(NoopTabListener.create(this));
        channelAdapter.setChangeTabCallback(ChangeTabListener.create(this));
        channelAdapter.setResetCallback(ResetTabListener.create(this));
        channelAdapter.setDismissCallback(ChannelPopupDismissListener.create(this));
    }

    final void notifyTabChanged() {
        Log.i("tabdebug111", "sendMessageBack: ");
        // Read before saving so the broadcast carries the adapter's current selection.
        selectedTabIndex = channelAdapter.getSelectedTab();
        if (channelAdapter.isEditing()) {
        	saveChannels();
        }
        
        EventBus.getDefault().post(new EventMessage<>("change_tab_window", selectedTabIndex));
    }

    @Override
    public void dismiss() {
        
        // Edits are saved and broadcast only if the adapter is still in edit mode when the popup
        // closes.
        if (channelAdapter.isEditing()) {
        	saveChannels();
        	selectedTabIndex=channelAdapter.getSelectedTab();
        	EventBus.getDefault().post(new EventMessage<>("change_tab_window", selectedTabIndex));
        	Log.i("tabdebug111", "CHANGE_TAB: "+selectedTabIndex);

        }
        
        Log.i("tabdebug111", "SELECT_TAB: "+pendingTab+"---"+selectedTabIndex);

        // pendingTab 3 gives 3; pendingTab 0 with tabChanged true gives 0; pendingTab 0 with
        // tabChanged false means nothing was picked, so the shown or changed selectedTabIndex is
        // sent.
        int result = pendingTab == 0 && !tabChanged ? selectedTabIndex : pendingTab;
        EventBus.getDefault().post(new EventMessage<>("select_tab_window", result));
        Log.i("tabdebug111", "SELECT_TAB: message.arg1="+result);

        // Events are posted before the window actually closes.
        super.dismiss();
    }

	public List<T> getItems() {
		return items;
	}
	
	public void saveChannels() {
		  // Only ids are stored, as strings in the current list order, e.g. ids 5 and 9 become the
		  // JSON ["5","9"].
		  ArrayList<String> cc=toStringList(items);
		  Gson g=new Gson();
		  String json=g.toJson(cc);
		  SharedPreferencesUtils.saveShowMenuInfo(context, cacheType, json);

	}
    private ArrayList<String> toStringList(List<T> list){
    	ArrayList<String> cc=new ArrayList<String>();
    	// An empty list yields an empty ArrayList, which Gson writes as [].
    	if(!AppUtils.isEmpty(list)){
    		for(T t:list){
    			cc.add(String.valueOf(t.getId()));
    		}
    	}
    	return cc;
    }
    
	public void showForTab(View parent, int tabIndex) {
		selectedTabIndex=tabIndex;
		// Acts as a toggle: a second call while showing closes the popup, which sends its events.
		if (!isShowing()) {
			channelAdapter.setEditing(false);
			// Each opening starts outside edit mode with tabChanged cleared; pendingTab is not
			// reset here.
			tabChanged = false;
			// The y offset of -(2 + anchor height) lifts the popup from below the anchor to 2
			// pixels above its top.
			showAsDropDown(parent, 0, -(2+parent.getHeight()));
		} else {
			dismiss();
		}
	}
}
