/*
 * Lists the books in the reading history through a presenter that owns the book list and an
 * edit-mode flag. onCreate inflates the data-bound layout, creates the presenter and calls its
 * onStart, then wires a RecyclerView to an adapter. Two observers link the presenter to the
 * adapter. An edit-mode change refreshes the items and clears the selection when edit mode ends.
 * Inserted books are pushed to the adapter. Activity lifecycle calls are forwarded to the
 * presenter, and the adapter registration is undone on destroy.
 */
package com.selnofen.book;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.seltara.crhtv.R;
import com.selnofen.base.activity.StatusActivity;

import org.geometerplus.fbreader.book.Book;

import unnamed.PlainItemAnimator;
import unnamed.SpaceItemDecoration;
import unnamed.ResourceUtils;
import unnamed.DataBindingUtil;
import unnamed.BookHistoryPresenter;
import unnamed.BookHistoryAdapter;
import unnamed.ActivityBookHistoryBinding;

public class BookHistoryActivity extends StatusActivity {
    /**
     * Created in onCreate before setupViews, which reads its edit-mode flag and book list.
     */
    private BookHistoryPresenter viewModel;
    private ActivityBookHistoryBinding binding;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private BookHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and then set as the whole content view.
        binding = (ActivityBookHistoryBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_book_history, null, false);
        viewModel = new BookHistoryPresenter(this);
        // The presenter's onStart runs here in onCreate, while bindService runs in each activity
        // onStart.
        viewModel.onStart();

        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());

        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first.
        viewModel.bindService();
    }

    private void setupViews() {
        progressBar = binding.progressBar;
        progressBar.setIndeterminateDrawable(ResourceUtils.getDrawableById(R.drawable.progress));

        adapter = new BookHistoryAdapter(this);
        // Paired with unregister in onDestroy.
        adapter.register();
        // The adapter receives the same observable flag that the callback below watches.
        adapter.setSelectMode(viewModel.getEditMode());

        recyclerView = binding.historyList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new PlainItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration(ResourceUtils.getDimensionPixelSizeById(R.dimen.padding_list)));
        recyclerView.setAdapter(adapter);

        viewModel.getEditMode().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Leaving edit mode empties the selection. The items are refreshed on every
                // change, whether edit mode was turned on or off.
                if (!((ObservableBoolean) sender).get()) {
                    adapter.selectedBooks.clear();
                }
                adapter.refreshItems();
            }
        });

        viewModel.getBooks().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Book>>() {
            @Override
            public void onChanged(ObservableList<Book> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<Book> sender, int positionStart, int itemCount) {

            }

            // Only insertions hand the whole list to the adapter. The other list callbacks do
            // nothing.
            @Override
            public void onItemRangeInserted(ObservableList<Book> sender, int positionStart, int itemCount) {
                adapter.setBooks(sender);
            }

            @Override
            public void onItemRangeMoved(ObservableList<Book> sender, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<Book> sender, int positionStart, int itemCount) {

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
        // The presenter and adapter are released after the superclass has handled destruction.
        super.onDestroy();
        viewModel.onDestroy();
        adapter.unregister();
    }
}
