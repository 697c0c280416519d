// Stand-in for FBReader's bookmark (org.geometerplus.fbreader.book.Bookmark): a place in a book, with its text and
// the time it was last used.
package org.geometerplus.fbreader.book;

import java.io.Serializable;

public class Bookmark implements Serializable {
    public final long BookId;
    public final String Text;
    public final int Position;
    private long id = -1;
    private long accessTime;

    public Bookmark(long bookId, String text, int position) {
        this.BookId = bookId;
        this.Text = text;
        this.Position = position;
        this.accessTime = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void markAsAccessed() {
        accessTime = System.currentTimeMillis();
    }
}
