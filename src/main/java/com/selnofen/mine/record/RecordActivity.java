/*
 * Shows a two-column grid of play-history records held by a HistoryPageViewModel. The view model
 * supplies an edit-mode flag and an observable record list. The adapter is given the same
 * edit-mode flag; the activity refreshes the adapter whenever the flag changes and pushes the
 * whole list into it whenever items are inserted. The view model follows the activity's create,
 * resume and destroy steps, and the adapter's event-bus registration spans initViews to onDestroy.
 */
package com.selnofen.mine.record;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.ActivityPlayHistoryBinding;
import unnamed.ContentItem;
import unnamed.DataBindingUtil;
import unnamed.HistoryAdapter;
import unnamed.HistoryPageViewModel;
import android.databinding.Observable;
import android.databinding.ObservableList;
import unnamed.PlainItemAnimator;
import unnamed.ResourceUtils;
import unnamed.SpaceItemDecoration;

public class RecordActivity extends StatusActivity {
    public static final int RECORD_MAX_NUM = 20;
    private ActivityPlayHistoryBinding binding;
    private HistoryPageViewModel viewModel;
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and without attaching, so the root view is attached only by
        // the setContentView call below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_play_history,
                null, false);
        viewModel = new HistoryPageViewModel(this);
        viewModel.onStart();
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        progressBar = binding.progressBar;
        progressBar.setIndeterminateDrawable(ResourceUtils.getDrawableById(R.drawable.progress));
        // The adapter gets a fixed label string and joins the event bus here, leaving it in
        // onDestroy.
        adapter = new HistoryAdapter(this, "观看历史");
        adapter.registerEventBus();
        // Passes the edit-mode observable itself, not its current value, so the adapter and this
        // activity read the same flag.
        adapter.setEditMode(viewModel.getEditMode());
        recyclerView = binding.historyList;
        // Two columns per row. The spacing decoration is built from the padding_list dimension,
        // resolved to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new PlainItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                ResourceUtils.getDimensionPixelSizeById(
                        R.dimen.padding_list)));
        recyclerView.setAdapter(adapter);

        viewModel.getEditMode().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable dataBinding, int propertyId) {
                // The cast holds because this callback is registered only on getEditMode(), which
                // is cast here to ObservableBoolean.
                ObservableBoolean editMode = (ObservableBoolean) dataBinding;
                // Leaving edit mode clears the selection so it does not carry into the next edit
                // session. Entering edit mode keeps it, and both cases then redraw the items.
                if (!editMode.get()) {
                    adapter.selectedItems.clear();
                }
                adapter.refreshItems();
            }
        });

        viewModel.getRecords().addOnListChangedCallback(
                new ObservableList.OnListChangedCallback<ObservableList<ContentItem>>() {
                    @Override
                    public void onChanged(ObservableList<ContentItem> sender) {

                    }

                    @Override
                    public void onItemRangeChanged(ObservableList<ContentItem> sender,
                                  int positionStart, int itemCount) {
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList<ContentItem> sender,
                                  int positionStart, int itemCount) {
                        // Only onItemRangeInserted passes the list on; the adapter receives the whole list
                        // each time, not just the changed range.
                        adapter.setItems(sender);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList<ContentItem> sender,
                                                 int fromPosition, int toPosition, int itemCount) {
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList<ContentItem> sender,
                                  int positionStart, int itemCount) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
        // Ends the adapter's event-bus registration made in initViews, after the view model's own
        // teardown.
        adapter.unregisterEventBus();
    }
}
