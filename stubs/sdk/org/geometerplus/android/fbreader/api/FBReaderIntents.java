// Stand-in for FBReader's Intent extras (org.geometerplus.android.fbreader.api.FBReaderIntents): a book and a
// bookmark carried in an Intent.
package org.geometerplus.android.fbreader.api;

import android.content.Intent;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.IBookCollection;

public class FBReaderIntents {
    public static final String BOOK_KEY = "fbreader.book";
    public static final String BOOKMARK_KEY = "fbreader.bookmark";

    public static void putBookExtra(Intent intent, Book book) {
        // The book goes in as a Serializable object here, where FBReader's helper puts it in as
        // serialized text.
        intent.putExtra(BOOK_KEY, book);
    }

    /** The book of the Intent, as the collection knows it; null when the Intent has none. */
    public static Book getBookExtra(Intent intent, IBookCollection collection) {
        Book book = (Book) intent.getSerializableExtra(BOOK_KEY);
        if (book == null) {
            return null;
        }
        Book known = collection.getBookById(book.getId());
        return known != null ? known : book;
    }

    public static void putBookmarkExtra(Intent intent, Bookmark bookmark) {
        intent.putExtra(BOOKMARK_KEY, bookmark);
    }

    public static Bookmark getBookmarkExtra(Intent intent) {
        return (Bookmark) intent.getSerializableExtra(BOOKMARK_KEY);
    }
}
