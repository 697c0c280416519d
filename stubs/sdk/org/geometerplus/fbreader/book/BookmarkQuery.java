// Stand-in for FBReader's bookmark query (org.geometerplus.fbreader.book.BookmarkQuery): a book's bookmarks, at most
// Limit of them.
package org.geometerplus.fbreader.book;

public class BookmarkQuery {
    public final Book Book;
    public final int Limit;

    public BookmarkQuery(Book book, int limit) {
        this.Book = book;
        this.Limit = limit;
    }
}
