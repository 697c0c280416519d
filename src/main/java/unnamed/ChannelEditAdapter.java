/*
 * Drives a channel editing grid: a header row with edit and close buttons, followed by the user's
 * channels. A channel can be tapped to select it, long-pressed to enter drag mode and dragged to
 * reorder it through an ItemTouchHelper. The channels list is the caller's own list and is changed
 * in place, so the caller sees reorders and additions directly. dragEnabled switches row
 * behaviour. When it is false a tap selects a tab; when it is true, touch moves start drags and an
 * edit icon shows. Each move updates selectedTab and editing and then calls the reset or
 * change-tab callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;

import java.util.List;

/**
 * Position 0 is the header and position n is channels[n-1], so every data index is the adapter
 * position minus one.
 */
public  class ChannelEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener{
  	/* 我的栏目头部类型 */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    /* 我的栏目内元素类型 */
    public static final int TYPE_MY = 0x01;
    /* 其他栏目头部类型 */
    public static final int TYPE_OTHER_CHANNEL_HEADER = 0x02;
    /* 未开启栏目内容元素类型 */
    public static final int TYPE_OTHER = 0x03;
	
	
	
	
	
	/**
	 * Source of the channels that extractOtherItem moves into channels; it shrinks by one with
	 * each successful move.
	 */
	private List<ChannelData> hiddenItems;

    /**要拖动的数据集合**/
    List<ChannelData> channels;
	/**
	 * Index into channels of the last moved or added channel. It is set to the drop target after a
	 * drag and to the last index after a hidden channel is appended.
	 */
	public int getSelectedTab() {
		return selectedTab;
	}

	/** 填充器 **/
    private LayoutInflater inflater;
    /**
     * Time of the last ACTION_DOWN on a draggable row, reset to 0 on up or cancel; a move event
     * compares against it to tell a drag from a tap. One field serves all rows.
     */
    private long lastTouchTime;
    /**是否进入拖动状态**/
    boolean dragEnabled;
    /**是否正在被编辑**/
    private boolean editing = false;
    /**
     * Bound to the looper of the thread that constructs the adapter, so delayed moves run on that
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Supplied by the caller; startDrag is called on it only while dragEnabled is true.
     */
    ItemTouchHelper dragHelper;
    /**
     * Called without a null check when a row is tapped outside drag mode, so it must be set before
     * the list is shown.
     */
    private TabSelectCallback itemClickListener;
    private EmptyCallback emptyListener;
    DismissCallback dismissCallback;
    private ChangeTabCallback changeTabCallback;
    private ResetCallback resetCallback;
    private int selectedTab;//当前选中的Tab item

    /**
     * Keeps the given list itself, not a copy, as the channel data.
     */
    public ChannelEditAdapter(Context context, final ItemTouchHelper dragHelper, List<ChannelData> channels) {
        this.inflater = LayoutInflater.from(context);
        this.dragHelper = dragHelper;
        this.channels=channels;

    }



	/**
	 * 栏目是否被修改过
	 * **/
    public boolean isEditing() {
        return editing;
    }
    /**
     * Callers can clear the flag after saving changes; moves and additions set it back to true.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }
    /**
     * 第0项为我的栏目头部，其余为我的栏目内元素
     * **/
    @Override
    public int getItemViewType(int position) {
        // Only the header and "my" item types are ever produced here, so the other two holder
        // types are never created through this method.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else {
            return TYPE_MY;
        }
    }
	
	
	
	/**
	* 创建holder对象
	* @param parent
	* @param viewType 类型,即 我的栏目头,我的栏目内,其他频道头等
	* @return 对应创建的holder
	**/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Returned as null for a view type not listed below.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER: {
                View view = inflater.inflate(R.layout.item_my_channel_header, parent, false);
                EditHeaderHolder myChannelHeaderHolder = new EditHeaderHolder(view);

                myChannelHeaderHolder.closeButton.setOnClickListener(HeaderClickListener.create(this));
                viewHolder = myChannelHeaderHolder;
            }
            break;
            case TYPE_MY: {
                View view = inflater.inflate(R.layout.item_my, parent, false);
                final MyChannelHolder myChannelHolder = new MyChannelHolder(view);

                //单击选中对应的栏目
                myChannelHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, so the tab
                        // index stays correct after rows move.
                        int adapterPosition = myChannelHolder.getAdapterPosition();
                        if (!dragEnabled) {
                            // The header takes position 0, so the tab index reported is one less
                            // than the adapter position.
                            itemClickListener.onTabSelected(v, adapterPosition - 1);
                        }
                    }
                });
                //长按进入拖动模式
                myChannelHolder.container.setOnLongClickListener(EditLongClickListener.create(this, parent, myChannelHolder));
                //拖动模式下按住移动时开始拖动
                myChannelHolder.container.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (dragEnabled) {
                            int adapterPosition = myChannelHolder.getAdapterPosition();
                            // Position 1, the first channel, never starts a drag from a touch.
                            if (adapterPosition != 1) {
                                switch (MotionEventCompat.getActionMasked(event)) {
                                    case MotionEvent.ACTION_UP:
                                    case MotionEvent.ACTION_CANCEL:
                                        // Clearing to 0 makes a later move that has no fresh down
                                        // event look far past the 100 ms mark, so such a move
                                        // would start a drag at once.
                                        lastTouchTime = 0;
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        // A move only starts a drag when it comes more than 100 ms
                                        // after the down event, so a quick tap stays a click.
                                        if (System.currentTimeMillis() - lastTouchTime > 100) {
                                            dragHelper.startDrag(myChannelHolder);
                                        }
                                        break;
                                    case MotionEvent.ACTION_DOWN:
                                        lastTouchTime = System.currentTimeMillis();
                                        break;
                                }
                            }
                        }

                        // Returns false so the click and long-click listeners still receive the
                        // events.
                        return false;
                    }
                });

                viewHolder = myChannelHolder;
            }
            break;
            case TYPE_OTHER_CHANNEL_HEADER: {
                View view = inflater.inflate(R.layout.item_other_channel_header, parent, false);
                // A plain holder is enough, because nothing in the other-channels header is bound
                // to data.
                viewHolder = new RecyclerView.ViewHolder(view) {
                };
            }
            break;
            case TYPE_OTHER: {
                View view = inflater.inflate(R.layout.item_other, parent, false);
                final OtherChannelHolder otherChannelHolder = new OtherChannelHolder(view);
                otherChannelHolder.label.setOnClickListener(ItemClickListener.create(this, parent, otherChannelHolder));
                viewHolder = otherChannelHolder;
            }
            break;
            default:
                break;
        }
        return viewHolder;
    }
    /**
     * 加载显示 Holder
     * **/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than view type; the anonymous holder for the
        // other-channels header matches no branch and stays as inflated.
        if (holder instanceof MyChannelHolder) { //我的栏目内
            // The header row shifts data indices by one.
            ChannelData channelItem = channels.get(position - 1);

            MyChannelHolder myHolder = (MyChannelHolder) holder;
            //加载图标
            if (!TextUtils.isEmpty(channelItem.getImageUrl())) {
                myHolder.image.setImageURI(channelItem.getImageUrl());
            }
            //添加标题
            myHolder.label.setText(channelItem.getTitle());
            //是否可编辑
            if (dragEnabled) {
                // The edit icon follows dragEnabled only when the row is bound, so a change of the
                // flag shows only after the rows are notified.
                myHolder.editIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's layout the same in both modes.
                myHolder.editIcon.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof OtherChannelHolder) {
            //其他栏目项无需绑定数据
        } else if (holder instanceof EditHeaderHolder) {
            // The header button shows the finish text in drag mode and the edit text otherwise,
            // and this also changes only on rebind.
            EditHeaderHolder headerHolder = (EditHeaderHolder) holder;
            //我的频道栏目头
            if (dragEnabled) {
                headerHolder.editButton.setText(R.string.finish);
            } else {
                headerHolder.editButton.setText(R.string.edit);
            }
        }
    }

    /**
     * 取数据大小
     * **/
    @Override
    public int getItemCount() {
        // One extra row for the header.
        return channels.size() + 1;
    }

 
    
    /**
     * 拖动元素
     * @param fromPosition
     * @param toPosition
     */
	@Override
	public void onItemMove(int fromPosition, int toPosition) {
        Log.i("tabdebug111", "onItemMove: ");
        // Both positions include the header, so the list indices are one lower: a drag from
        // position 2 to position 4 removes channels[1] and inserts it at index 3.
        ChannelData moveItem = channels.get(fromPosition - 1);
        channels.remove(fromPosition - 1);
        channels.add(toPosition - 1, moveItem);
        // Notifies with adapter positions, which still count the header row.
        notifyItemMoved(fromPosition, toPosition);
        // Records the new index of the dropped channel.
        selectedTab = toPosition - 1;
        editing = true;
        // resetCallback must be set before any drag, because it is called here without a null
        // check.
        resetCallback.onReset();
        // Drag mode ends after a single move, so later touch moves no longer start drags until
        // drag mode is enabled again.
        dragEnabled = false;		
	}

	
    /**
     * 拖动元素覆盖后过度动画
     * @param recyclerView
     * @param moveView
     * @param x
     * @param y
     */
    final void animateDropToPosition(RecyclerView recyclerView, View moveView, float x, float y) {
        // The cast requires the RecyclerView's parent to be a ViewGroup; that parent hosts the
        // moving copy.
        final ViewGroup parent = (ViewGroup) recyclerView.getParent();
        final ImageView dragImage = createDragImage(parent, recyclerView, moveView);
        // The deltas are taken from the view's left and top inside the RecyclerView, so x and y
        // are the target's left and top in the same coordinates; a row at (100, 40) with a target
        // at (300, 40) moves 200 px right.
        Animation animation = createMoveAnimation(x - moveView.getLeft(), y - moveView.getTop());
        // Hides the real row while the copy travels, so only one of them is seen.
        moveView.setVisibility(View.INVISIBLE);
        dragImage.startAnimation(animation);

        // Attaching the listener after startAnimation still works, because the animation only
        // begins on the next drawn frame.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the copy and shows the row again; the visibility check leaves the row
                // alone if something else changed its visibility in the meantime.
                parent.removeView(dragImage);
                if (moveView.getVisibility() == View.INVISIBLE) {
                    moveView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves the tapped hidden channel to the end of "my" channels and notifies the change
     * immediately. extractOtherItem has already appended the item, so size()-1+1 is its new
     * adapter position.
     */
    void moveHolderToEnd(OtherChannelHolder holder) {
        int position = extractOtherItem(holder);
        if (position != RecyclerView.NO_POSITION) {
            notifyItemMoved(position, channels.size() - 1 + 1);
            selectedTab = channels.size() - 1;
            editing = true;
            // Called without a null check, so it must be set before a hidden channel is moved.
            changeTabCallback.onChangeTab();
        }
    }

    /**
     * Same as moveHolderToEnd, but the notify is delayed 360 ms to match the drop animation. The
     * data list changes at once, before the notify runs.
     */
    final void scheduleMoveToEnd(OtherChannelHolder holder) {
        int position = extractOtherItem(holder);
        if (position != RecyclerView.NO_POSITION) {
            // The posted task holds this adapter until it runs 360 ms later.
            handler.postDelayed(DelayedMoveTask.create(this, position), 360);
            editing = true;
            // Set at once, before the delayed notify, so onChangeTab already sees the new
            // selection while the rows are still animating.
            selectedTab = channels.size() - 1;
            changeTabCallback.onChangeTab();
        }
    }

    /**
     * Moves the data from hiddenItems to the end of channels and returns the holder's position, or
     * NO_POSITION when the index runs past hiddenItems. This mutates both lists, so each call must
     * happen only once per tap.
     */
    private int extractOtherItem(OtherChannelHolder holder) {
        int position = holder.getAdapterPosition();
        // Assumes the hidden rows follow the channels and two more rows. Example: with 5 channels,
        // position 9 gives index 2.
        int index = position - channels.size() - 2;
        if (index > hiddenItems.size() - 1) {
            position = RecyclerView.NO_POSITION;
        } else {
            ChannelData data = hiddenItems.get(index);
            // Removing and then appending keeps each channel in exactly one of the two lists.
            hiddenItems.remove(index);
            channels.add(data);
        }
        return position;
    }
    
    /**
     * 生成要拖动的图像
     * @param dragParent
     * @param recyclerView
     * @param dragAnchor
     * @return
     */
	private ImageView createDragImage(ViewGroup dragParent, RecyclerView recyclerView, View dragAnchor) {
        // Clears any old cache so the snapshot reflects the view's current look.
        dragAnchor.destroyDrawingCache();
        dragAnchor.setDrawingCacheEnabled(true);

        ImageView dragImageView = new ImageView(recyclerView.getContext());

        // Copies the bitmap because the drawing cache is released when caching is turned off just
        // below.
        Bitmap cache = Bitmap.createBitmap(dragAnchor.getDrawingCache());
        dragImageView.setImageBitmap(cache);
        dragAnchor.setDrawingCacheEnabled(false);

        // Screen coordinates of the row and of the RecyclerView; only their vertical difference is
        // used.
        int[] start = new int[2];
        dragAnchor.getLocationOnScreen(start);

        int[] end = new int[2];
        recyclerView.getLocationOnScreen(end);


        // Sized to the snapshot so the copy matches the row exactly.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cache.getWidth(), cache.getHeight());
        // The top margin is relative to the RecyclerView's top on screen, and the left margin uses
        // the raw screen x.
        layoutParams.setMargins(start[0], start[1] - end[1], 0, 0);
        // The copy now sits over the row being moved; animateDropToPosition removes it when the
        // animation ends.
        dragParent.addView(dragImageView, layoutParams);
        return dragImageView;
    }
    
    
    /**
     * Only sets the flag. Touch moves start drags at once, but the edit icons and the header text
     * change only when the rows are rebound.
     */
    void enableDragMode(RecyclerView recyclerView) {
        dragEnabled = true;
    }
    private TranslateAnimation createMoveAnimation(float toXDelta, float toYDelta) {
        // Targets are absolute pixel offsets from the view's starting place.
        TranslateAnimation moveAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, toXDelta,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, toYDelta);
        // The same 360 ms as the delayed notify in scheduleMoveToEnd, so the list update lands as
        // the copy arrives.
        moveAnimation.setDuration(360);
        // Keeps the end position until the overlay is removed, so it does not snap back first.
        moveAnimation.setFillAfter(true);
        return moveAnimation;
    }

    public void setOnItemClickListener(TabSelectCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setEmptyListener(EmptyCallback emptyListener) {
        this.emptyListener = emptyListener;
    }
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
    public void setChangeTabCallback(ChangeTabCallback changeTabCallback) {
        this.changeTabCallback = changeTabCallback;
    }
    public void setResetCallback(ResetCallback resetCallback) {
        this.resetCallback = resetCallback;
    }
	
	
	
	/**
     * 我的栏目头部HOLDER
     */
    class EditHeaderHolder extends RecyclerView.ViewHolder {
        private TextView editButton;//编辑按钮
        private ImageView closeButton;//关闭按钮

        public EditHeaderHolder(View view) {
            super(view);
            editButton = (TextView) view.findViewById(R.id.tv_btn_edit);
            closeButton = (ImageView) view.findViewById(R.id.iv_close);
        }
    }

    /**
     * 我的栏目内HOLDER
     */
    class MyChannelHolder extends RecyclerView.ViewHolder implements DragStateViewHolder{
    	 /**栏目名称**/
        private TextView label;
        /**是否进入编辑状态图标**/
        private ImageView editIcon;
        /**图标**/
        private SimpleDraweeView image;
        private View container;
        public MyChannelHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tv);
            editIcon = (ImageView) view.findViewById(R.id.img_edit);
            image = (SimpleDraweeView) view.findViewById(R.id.sdv);
            container = view.findViewById(R.id.container);
        }

        /**
         * Marks the row as held, with the pressed background plus 15 px of elevation on Lollipop
         * and later.
         */
        @Override
        public void onSelected() {
            container.setBackgroundResource(R.drawable.bg_channel_p);
            // Elevation exists only from Lollipop on. Older versions just get the background
            // change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                container.setElevation(15f);
            }
        }

        @Override
        public void onClear() {
            // Resource 0 removes the background entirely rather than restoring one from the
            // layout.
            container.setBackgroundResource(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                container.setElevation(0);
            }
        }
    }
    
    
    /**
     * 未开启栏目内容HOLDER
     */
   class OtherChannelHolder extends RecyclerView.ViewHolder {
    	/**栏目名称**/
        private TextView label;
        
        public OtherChannelHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tv);
        }
    }
    
   /**
    * Has no methods, so a listener set through setEmptyListener carries no callbacks.
    */
   interface EmptyCallback {
   }

   /**
    * The position is the channel index, already reduced by one for the header row.
    */
   interface TabSelectCallback {
       void onTabSelected(View view, int position);
   }
   interface DismissCallback {
       void onDismiss();
   }

   interface ChangeTabCallback {
       /**
        * Called after a hidden channel is appended and selectedTab points at it.
        */
       void onChangeTab();
   }

   interface ResetCallback {
       /**
        * Called after each drag move, once the list and selectedTab have changed.
        */
       void onReset();
   }
}
