/*
 * Lists recently opened books. A tapped book opens in the reader, and a long-pressed book is
 * deleted after confirmation. onCreate builds the views and wires the click handlers. onStart
 * binds the collection service, and its ready callback starts a background thread that refills the
 * shared books list. The thread then posts the adapter and empty-view updates to the UI thread. A
 * confirmed deletion removes the book from the collection and from the local list at the same
 * index, then refreshes the view. The service is unbound in onDestroy.
 */
package org.seltara;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookEvent;
import org.geometerplus.fbreader.book.IBookCollection;
import org.geometerplus.zlibrary.ui.android.R;

import unnamed.BookListAdapter;
import unnamed.BookListListener;

public class BookRecordActivity extends Activity implements IBookCollection.Listener {
    private RecyclerView recyclerView;
    private BookListAdapter adapter;
    /**
     * Shared between the loader thread and the UI thread. Adapter positions are used directly as
     * indices into this list when deleting.
     */
    private List<Book> books = new ArrayList<>();
    /**
     * Queried only from the callback given to bindToService and from UI handlers after loading,
     * never before the service is bound.
     */
    private final BookCollectionShadow collectionShadow = new BookCollectionShadow();
    private View backButton;
    private View emptyView;
    /**
     * Holds the latest confirmation dialog so that its button handlers, which read this field, can
     * dismiss it.
     */
    private Dialog dialog;
    @Override
    public void onBookEvent(BookEvent event, Object book) {
        handleBookEvent(event, (Book) book);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookrecord);
        initViews();
    }

    private void initViews(){
        backButton = findViewById(R.id.back);
        emptyView = findViewById(R.id.bookmark_empty);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.book_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookListAdapter(this);
        adapter.setItemListener(new BookListListener.ItemListener() {
            @Override
            public void onItemClick(int position) {
                Book book = (Book) adapter.getItem(position);
                // A null item is ignored, so the tap does nothing.
                if (book != null) {
                    openBook(book);
                }
            }

            @Override
            public boolean onItemLongClick(final int position) {
                // The dialog is shown at once (showDialog is true) and can be cancelled with back,
                // but not by touching outside it.
                dialog = createDialog(BookRecordActivity.this, true, true, "删除该书籍！", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes from the collection first, then removes the same index from
                        // books so the list stays aligned with the adapter. updateEmptyView runs
                        // before setItems so an emptied list swaps in the empty view.
                        collectionShadow.removeBook((Book) adapter.getItem(position), true);
                        books.remove(position);
                        updateEmptyView();
                        adapter.setItems(books);
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binds on every start, and the load runs only once the connection is ready, so the list
        // is reloaded whenever the activity comes back to the foreground.
        collectionShadow.bindToService(this, new Runnable() {
            @Override
            public void run() {
                loadRecentBooks();
            }
        });
    }

    private void loadRecentBooks(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and refilled off the UI thread. Only the view and adapter
                // updates are posted back, because views may be touched only on the UI thread.
                books.clear();
                // At most 20 books are requested.
                books.addAll(collectionShadow.recentlyOpenedBooks(20));
                BookRecordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (books) {
                            updateEmptyView();
                            adapter.setItems(books);
                        }
                    }
                });
            }
        }).start();
    }


    private void openBook(Book book) {
        // No bookmark is passed with the book.
        FBReader.openBookActivity(this, book, null);
    }
    @Override
    protected void onDestroy() {
        // Unbinds before the superclass tears down the activity.
        collectionShadow.unbind();
        super.onDestroy();
    }


    /**
     * Book events reach this method but have no effect here.
     */
    public void handleBookEvent(BookEvent event, Book book) {
    }

    @Override
    public void onBuildEvent(IBookCollection.Status status) {

    }

    /**
     * Inflates dialog_normal, fills in the message and button texts, and attaches the handlers as
     * given. The buttons do not dismiss the dialog themselves, so each handler must call dismiss.
     * Cancelable controls whether back closes it; touching outside never does. The dialog is shown
     * only when showDialog is true, but it is returned either way so the caller can dismiss it.
     */
    public static Dialog createDialog(Context context, boolean showDialog, boolean Cancelable, String message, String ok, String cancel, View.OnClickListener onClickOK, final View.OnClickListener onClickCancel) {
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCancelable(Cancelable);
        TextView messageTextView = (TextView) view.findViewById(R.id.message);
        Button mOk = (Button) view.findViewById(R.id.ok);
        Button mCancel = (Button) view.findViewById(R.id.cancel);
        mOk.setText(ok);
        mCancel.setText(cancel);
        messageTextView.setText(message);
        mOk.setOnClickListener(onClickOK);
        mCancel.setOnClickListener(onClickCancel);
        dialog.setCanceledOnTouchOutside(false);
        if (showDialog) {
            dialog.show();
        }
        return dialog;
    }
    private void updateEmptyView() {
        // With zero items the empty view replaces the list; otherwise the list is shown and the
        // empty view is removed from layout.
        if (books.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
