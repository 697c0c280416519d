/*
 * Shows a list of cached records in a RecyclerView that has a selection mode, connecting a
 * NewsRecordViewModel and a NewsRecordAdapter through a data-binding layout. onCreate builds the
 * binding and the view model, and then setupViews gives the adapter the view model's editing flag.
 * setupViews also subscribes to that flag and to the record list, so the adapter redraws when
 * either one changes. Only insertions into the record list push data into the adapter; every other
 * list notification is ignored. The view model is told of resume and destroy, and the adapter
 * registered in setupViews is unregistered in onDestroy.
 */
package com.selnofen.news.record;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import unnamed.DataBindingUtil;
import unnamed.NewsRecordActivityBinding;
import unnamed.NewsRecordAdapter;
import unnamed.NewsRecordViewModel;
import android.databinding.ObservableList;
import android.databinding.Observable;
import unnamed.PlainItemAnimator;
import unnamed.ResourceUtils;
import unnamed.SpaceItemDecoration;
import unnamed.CacheEntry;

public class NewsRecordActivity extends StatusActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private NewsRecordAdapter adapter;
    private NewsRecordViewModel viewModel;
    private NewsRecordActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is passed as null with attach set to false, so the inflated view is placed only
        // by setContentView below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_news_record, null, false);
        viewModel = new NewsRecordViewModel(this);
        viewModel.onPause();
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());

        setupViews();
    }

    /**
     * Must run after the binding and view model exist, because it reads views from the binding and
     * hands the view model's editing flag to the adapter.
     */
    private void setupViews() {
        progressBar = binding.loadingBar;
        progressBar.setIndeterminateDrawable(ResourceUtils.getDrawableById(R.drawable.progress));

        adapter = new NewsRecordAdapter(this);
        adapter.register();
        // The adapter receives the same ObservableBoolean instance, so the adapter and the view
        // model read one shared editing state.
        adapter.setSelectMode(viewModel.getEditing());

        recyclerView = binding.listHistory;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new PlainItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(ResourceUtils.getDimensionPixelSizeById(R.dimen.padding_list)));
        recyclerView.setAdapter(adapter);

        // 观察编辑状态：退出编辑时清空已选项
        viewModel.getEditing().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (!((ObservableBoolean) observable).get()) {
                    adapter.selectedItems.clear();
                }
                // Every row is redrawn on any change of the flag, so the select-mode look follows
                // the flag when it turns on as well as when it turns off.
                adapter.notifyAllItemsChanged();
            }
        });

        // 监听数据改变
        viewModel.getRecords().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<CacheEntry>>() {
            @Override
            public void onChanged(ObservableList<CacheEntry> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<CacheEntry> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<CacheEntry> sender, int positionStart, int itemCount) {
                // The whole sender list is handed over rather than just the inserted range, and
                // then every row is redrawn.
                adapter.setItems(sender);
                adapter.notifyAllItemsChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<CacheEntry> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<CacheEntry> sender, int positionStart, int itemCount) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (viewModel != null) {
            viewModel.onDestroy();
        }

        // Pairs with the register() call in setupViews.
        if (adapter != null) {
            adapter.unregister();
        }
    }
}
