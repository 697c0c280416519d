// Stand-in for FBReader's reader activity (org.geometerplus.android.fbreader.FBReader): opens the book of its Intent
// (a book extra, or a file as the Intent's data), records it as recently opened and shows its title; it draws no
// text, so the reading position stays where it was opened (a bookmark's, or the start); its actions (the fork's
// ChangeBookmarkAction, and the menu's library and bookmarks, which open the fork's bookshelf and bookmark list) are
// registered with its FBReaderApp.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.android.util.UIMessageUtil;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.seltara.BookRecordActivity;
import org.seltara.BookmarksNewActivity;

public class FBReader extends Activity {
    /** Id of the fork's reader action that sets a bookmark at the reading position. */
    public static final String CHANGE_BOOKMARK = "changeBookmark";
    /** Ids of the menu actions (FBReader's ActionCode.SHOW_LIBRARY, SHOW_BOOKMARKS); menu items are titled by them. */
    public static final String SHOW_LIBRARY = "library";
    public static final String SHOW_BOOKMARKS = "bookmarks";
    private final FBReaderApp myFBReaderApp = new FBReaderApp();
    private final BookCollectionShadow collection = new BookCollectionShadow();
    private Book book;
    private int position;

    public static void openBookActivity(Context context, Book book, Bookmark bookmark) {
        Intent intent = new Intent(context, FBReader.class);
        FBReaderIntents.putBookExtra(intent, book);
        if (bookmark != null) {
            FBReaderIntents.putBookmarkExtra(intent, bookmark);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book = FBReaderIntents.getBookExtra(getIntent(), collection);
        if (book == null && getIntent().getData() != null && getIntent().getData().getPath() != null) {
            book = collection.getBookByFile(getIntent().getData().getPath());
        }
        if (book == null) {
            UIMessageUtil.showErrorMessage(this, "cannotOpenBook");
            finish();
            return;
        }
        Bookmark bookmark = FBReaderIntents.getBookmarkExtra(getIntent());
        if (bookmark != null) {
            position = bookmark.Position;
        }
        collection.addToRecentlyOpened(book);
        myFBReaderApp.addAction(CHANGE_BOOKMARK, new ChangeBookmarkAction(this, myFBReaderApp));
        myFBReaderApp.addAction(SHOW_LIBRARY, new FBAndroidAction(this, myFBReaderApp) {
            @Override
            protected void run(Object... params) {
                startActivity(new Intent(FBReader.this, BookRecordActivity.class));
            }
        });
        myFBReaderApp.addAction(SHOW_BOOKMARKS, new FBAndroidAction(this, myFBReaderApp) {
            @Override
            protected void run(Object... params) {
                Intent intent = new Intent(FBReader.this, BookmarksNewActivity.class);
                FBReaderIntents.putBookExtra(intent, book);
                FBReaderIntents.putBookmarkExtra(intent, new Bookmark(book.getId(), book.getTitle(), position));
                startActivity(intent);
            }
        });
        TextView titleView = new TextView(this);
        titleView.setText(book.getTitle());
        setContentView(titleView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(SHOW_LIBRARY);
        menu.add(SHOW_BOOKMARKS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        myFBReaderApp.runAction(item.getTitle().toString());
        return true;
    }

    /** Adds a bookmark at the reading position. */
    public void setupBookmark() {
        collection.saveBookmark(new Bookmark(book.getId(), book.getTitle(), position));
    }
}
