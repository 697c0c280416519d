/*
 * Shows the bookmarks of the book named in the launching intent, newest query results last
 * reversed to first. A tapped bookmark opens in the reader, and a long-pressed one is deleted
 * after confirmation. onCreate reads the book extra, finishing at once if it is missing, then
 * builds the views. onStart binds the collection service, whose ready callback starts a loader
 * thread. That thread queries under a lock and hands a fresh list to the UI thread, which replaces
 * the contents of bookmarks and refreshes the adapter and empty view. The service is unbound in
 * onDestroy.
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
import java.util.Collections;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.android.util.UIMessageUtil;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookEvent;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.book.IBookCollection;
import org.geometerplus.zlibrary.ui.android.R;

import unnamed.BookListListener;
import unnamed.BookmarkListAdapter;

public class BookmarksNewActivity extends Activity implements IBookCollection.Listener {
    /**
     * Written on the UI thread in onCreate and read by the loader thread when building the query.
     */
    private volatile Book book;
    private volatile Bookmark bookmark;
    private RecyclerView recyclerView;
    private TextView titleView;
    private BookmarkListAdapter adapter;
    private final Object lock = new Object();
    private final BookCollectionShadow collectionShadow = new BookCollectionShadow();
    private View backButton;
    private View emptyView;
    private Dialog dialog;
    /**
     * Changed only on the UI thread, either by the posted load result or by a confirmed deletion.
     * Its indices match adapter positions.
     */
    private List<Bookmark> bookmarks = new ArrayList<>();
    @Override
    public void onBookEvent(BookEvent event, Object book) {
        handleBookEvent(event, (Book) book);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_new);
        this.book = FBReaderIntents.getBookExtra(getIntent(), collectionShadow);
        // A missing book ends the activity and skips view setup.
        if (this.book == null) {
            finish();
            return;
        }
        this.bookmark = FBReaderIntents.getBookmarkExtra(getIntent());
        initViews();
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        emptyView = findViewById(R.id.bookmark_empty);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.bookmarks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookmarkListAdapter(this);
        adapter.setItemListener(new BookListListener.ItemListener() {
            @Override
            public void onItemClick(int position) {
                Bookmark bookmark = (Bookmark) adapter.getItem(position);
                if (bookmark != null) {
                    openBookmark(bookmark);
                }
            }

            @Override
            public boolean onItemLongClick(final int position) {
                // The dialog is shown at once and can be cancelled with back, but not by touching
                // outside it.
                dialog = createDialog(BookmarksNewActivity.this, true, true, "删除该书签！", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes from the collection first, then removes the same index locally
                        // so the list matches the adapter. The empty view is updated before the
                        // adapter.
                        collectionShadow.deleteBookmark((Bookmark) adapter.getItem(position));
                        bookmarks.remove(position);
                        updateEmptyView();
                        adapter.setItems(bookmarks);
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
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binds on every start, and loadBookmarks runs only after the connection is ready, so the
        // list is refreshed whenever the activity returns to the foreground.
        collectionShadow.bindToService(this, new Runnable() {
            @Override
            public void run() {
                loadBookmarks();
            }
        });
    }

    private void loadBookmarks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock keeps two loads from querying at the same time; the UI thread
                // locks on bookmarks instead, so it is not held off by this.
                synchronized (lock) {
                    BookmarkQuery query = new BookmarkQuery(book, 20);
                    // Copied into a new list so the reversal does not alter the list returned by
                    // the collection. For example, query order A, B, C is displayed as C, B, A.
                    final List<Bookmark> loaded = new ArrayList<>(collectionShadow.bookmarks(query));
                    Collections.reverse(loaded);
                    BookmarksNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The shared list is replaced here on the UI thread, rather than on
                            // the loader thread, so click handlers never see it half filled.
                            synchronized (bookmarks) {
                                bookmarks.clear();
                                bookmarks.addAll(loaded);
                                updateEmptyView();
                                adapter.setItems(bookmarks);
                            }
                        }
                    });
                }
            }
        }).start();
    }
    private void openBookmark(Bookmark bookmark) {
        // The bookmark is marked as accessed and saved before the lookup, so the access is
        // recorded even when the book cannot be opened.
        bookmark.markAsAccessed();
        collectionShadow.saveBookmark(bookmark);
        final Book book =
                collectionShadow.getBookById(bookmark.BookId);
        if (book != null) {
            FBReader.openBookActivity(this, book, bookmark);
        } else {
            // Shown when no book matches that id.
            UIMessageUtil.showErrorMessage(this, "cannotOpenBook");
        }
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
     * Builds the same dialog_normal confirmation used for books. The buttons only run the given
     * handlers, so each handler must dismiss the dialog. Outside touches never close it, and back
     * closes it only when Cancelable is true. The dialog is returned whether or not showDialog
     * displayed it.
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
        // With zero bookmarks the empty view replaces the list; otherwise the list is shown and
        // the empty view is removed from layout.
        if (bookmarks.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
