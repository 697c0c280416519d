/*
 * Runs the search screen: onCreate inflates the data-binding layout, creates the
 * SearchBarViewModel, registers this activity on EventBus, wires the history and hot-search lists
 * and builds SearchResultTabs. A query goes from submitSearch as an "on_search" event to this
 * activity's own subscriber, which saves the keyword and re-posts it as "show_search_result". That
 * handler switches the view model's visibility flags and runs performSearch, which sets up the
 * tabs and then asks the result view model to search. Fields set in onCreate (binding,
 * searchPresenter, channelPresenter) must exist before events arrive, and onDestroy unregisters
 * and stops them.
 */
package com.selnofen.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;
import com.selnofen.service.response.RspHotSearch;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySearchBinding;
import unnamed.AnalyticsFacade;
import unnamed.DataBindingUtil;
import unnamed.DialogButtons;
import unnamed.DialogDeleteSearchHistoryBinding;
import unnamed.EventBusHelper;
import unnamed.EventMessage;
import unnamed.HotSearchAdapter;
import android.databinding.ObservableList;
import unnamed.SearchBarViewModel;
import unnamed.SearchClickListener;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchModel;
import unnamed.SearchResultTabs;
import unnamed.VideoPlayLauncher;

public class SearchActivity extends StatusActivity {

    /**
     * Root of the inflated layout; every view lookup in this class goes through it, so it must be
     * set before initSearchInput and initViews run.
     */
    private ActivitySearchBinding binding;
    /**
     * Assigned only in setupChannelSearch, so it stays null until the first search has been
     * performed.
     */
    private ProgressBar progressBar;
    private SearchBarViewModel searchPresenter;
    private SearchHistoryAdapter historyAdapter;
    private HotSearchAdapter hotAdapter;
    private Dialog deleteDialog;
    private SearchResultTabs channelPresenter;
    private EditText searchEditText;
    private InputMethodManager inputMethodManager;
    /**
     * Last keyword that passed submitSearch, kept raw (quotes not doubled); starts null and is
     * used only to drop a repeated submit of the same text.
     */
    private String lastKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else in onCreate so that events posted from the views built
        // below reach onEventReceiveViewEvent.
        EventBusHelper.registerEventBus(this);
        // Inflated with no parent and attached later by setContentView, so layout params come from
        // the activity's content frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(SearchActivity.this), R.layout.activity_search, null, false);
        searchPresenter = new SearchBarViewModel(this);
        searchPresenter.onStart();
        binding.setViewModel(searchPresenter);
        setContentView(binding.getRoot());
        // Reads binding.searchInput, so it must follow the inflation and binding setup above.
        initSearchInput();

        initViews();
        // Built after initViews and shares the result view model held by searchPresenter;
        // performSearch and onDestroy both dereference it without a null check.
        channelPresenter = new SearchResultTabs(binding, this, searchPresenter.getResultViewModel());
        channelPresenter.register();
    }

    private void initSearchInput() {
        searchEditText = binding.searchInput;
        EditText editText = searchEditText;
        // Kept so submitSearch can hide the keyboard using the input's window token.
        inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Example: empty input logs a cancel event and closes the screen; "tom's" the first time
     * stores "tom's", posts "tom''s" and logs the raw "tom's"; pressing again with "tom's" returns
     * at the repeat check, and the keyboard stays open.
     */
    public void submitSearch() {
        String keyword = String.valueOf(searchEditText.getText());
        if (TextUtils.isEmpty(keyword)) {
            MobclickAgent.onEvent(SearchActivity.this, "con_cancel_search");
            finish();
            return;
        }

        // TextUtils.equals treats two nulls as equal, and lastKeyword starts null, so the first
        // non-empty keyword always passes this check.
        if (TextUtils.equals(keyword, lastKeyword)) {
            return;
        }

        lastKeyword = keyword;
        // Always true here, because the empty case already returned above.
        if (!TextUtils.isEmpty(keyword)) {
            // single quotes are doubled before the keyword is passed on
            String replace = keyword.replace("'", "''");
            // The escaped text is what the "on_search" handler saves, shows in the hint and
            // searches for, so those see doubled quotes while the analytics below gets the raw
            // keyword.
            EventBus.getDefault().post(new EventMessage<>("on_search", replace));
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("keyword", keyword);
            AnalyticsFacade.sendEvent(SearchActivity.this, "con_searchkeyword", hashMap);
        }

        // Reached only for a new, non-empty keyword; both early returns leave the keyboard as it
        // is.
        inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    private void initViews() {
        // Adapters and list callbacks are attached first so that items added by bindHistory are
        // pushed to the history adapter.
        setupRecyclerViews();
        loadSearchHistory();
    }

    /**
     * Each call repeats the tab setup, the progress bar lookup, the analytics event and the click
     * listener before the search itself.
     */
    private void performSearch(String keyword) {
        setupChannelSearch();
        searchWithKeyword(keyword);
    }

    private void searchWithKeyword(String keyword) {
        searchPresenter.getResultViewModel().search(keyword);
    }

    private void setupChannelSearch() {
        channelPresenter.setupTabs();

        // Get progress bar reference
        progressBar = binding.resultSearchInclude.loadingView;
        // Reapplied on every search because setupChannelSearch runs once per performSearch call.
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));

        AnalyticsFacade.sendEvent(SearchActivity.this, "con_channelsearchlist", null);

        // The listener is replaced on each search rather than added, so only one is ever attached.
        binding.resultSearchInclude.resultsLayout.setOnClickListener(
            SearchClickListener.create(this)
        );
    }

    private void setupRecyclerViews() {
        // History adapter
        historyAdapter = new SearchHistoryAdapter(this);
        RecyclerView historyRecycler = binding.historySearchInclude.lvHistory;
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(historyAdapter);
        // Only insertions refresh the history adapter; change, move and remove notifications are
        // received but have empty bodies and leave it untouched.
        searchPresenter.getSearchViewModel().getHistoryItems().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override
            public void onChanged(ObservableList<String> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<String> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<String> sender, int positionStart, int itemCount) {
                // The whole observable list is handed over rather than the inserted range, and
                // then a full redraw is requested.
                historyAdapter.setItems(sender);
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> sender, int positionStart, int itemCount) {

            }
        });
        hotAdapter = new HotSearchAdapter(this);
        RecyclerView hotRecycler = binding.historySearchInclude.lvHot;
        // Hot searches are laid out in a two-column grid.
        hotRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        hotRecycler.setAdapter(hotAdapter);

        searchPresenter.getSearchViewModel().getHotItems().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<RspHotSearch.DataBean>>() {
            @Override
            public void onChanged(ObservableList<RspHotSearch.DataBean> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<RspHotSearch.DataBean> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<RspHotSearch.DataBean> sender, int positionStart, int itemCount) {
                // Unlike the history callback, no notifyDataSetChanged follows, so any redraw is
                // left to HotSearchAdapter.setItems.
                hotAdapter.setItems(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<RspHotSearch.DataBean> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<RspHotSearch.DataBean> sender, int positionStart, int itemCount) {

            }
        });


    }

    /**
     * Static, taking the activity explicitly; it needs progressBar to have been set by an earlier
     * search, and it posts the current input text without doubling quotes.
     */
    public static void onChannelSearchClick(SearchActivity context, View v) {
        context.progressBar.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EventMessage<>("DATA_CHANNEL", context.searchEditText.getText().toString()));
    }

    /**
     * Delivered on the main thread with priority 1 and keyed by the message tag; tags not listed
     * are ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventReceiveViewEvent(EventMessage message) {
        switch (message.tag) {
            // Escaped keyword from submitSearch: it is re-posted for display and saved to the
            // search history.
            case "on_search":
                String keyword = (String) message.data;
                EventBus.getDefault().post(new EventMessage<>("show_search_result", keyword));
                SearchModel.getInstance().saveKeyword(keyword);
                break;
            case "show_search_result":
                String searchKeyword = (String) message.data;
                // Shows the results side; "show_search_history" sets the same two flags the other
                // way round.
                searchPresenter.setClearVisible(false);
                searchPresenter.setSearchVisible(true);
                searchPresenter.getHintText().set(searchKeyword);
                performSearch(searchKeyword);
                break;
            case "show_search_history":
                searchPresenter.setClearVisible(true);
                searchPresenter.setSearchVisible(false);
                break;
            case "searchresult_null_data":
            // Both tags fall through to the same empty-state call on the result view model.
            case "search_no_result_error":
                binding.getViewModel().getResultViewModel().showEmpty();
                break;
            case "history_list_item_long_click": {
                // A new dialog is built on each long press and replaces the field, so
                // "dialog_dismiss" closes only the most recent one.
                deleteDialog = new Dialog(this, R.style.dialog);
                DialogDeleteSearchHistoryBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_delete_search_history, null, false);
                DialogButtons buttons = new DialogButtons();
                dialogBinding.setModel(buttons);
                deleteDialog.setContentView(dialogBinding.getRoot());
                // The long-pressed history entry carried in the message is handed to the dialog's
                // buttons.
                buttons.setupListeners((String) message.data);
                deleteDialog.show();
                break;
            }
            case "dialog_dismiss":
                // Guards against a dismiss event arriving before any delete dialog has been
                // created.
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                break;
            case "on_hot_search_item_clicked": {
                RspHotSearch.DataBean item = (RspHotSearch.DataBean) message.data;
                // Starts playback from the clicked item's content id and type, with a fixed source
                // label and 0 as the last argument.
                VideoPlayLauncher.playVideo(this, item.getContent_id(), item.getContent_type(), "热门搜索_频道", 0);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no events reach the handlers while the presenters are being torn
        // down.
        EventBusHelper.unregisterEventBus(this);

        if (searchPresenter != null) {
            searchPresenter.onStop();
        }

        // Not null-checked, unlike searchPresenter; it is set unconditionally in onCreate.
        channelPresenter.unregister();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // ==================== Search Data Loading ====================

    private void loadSearchHistory() {
        // Called last in initViews, after the list callbacks are attached, so the history it loads
        // reaches the adapter.
        searchPresenter.getSearchViewModel().bindHistory();
    }

}
