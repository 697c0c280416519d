// Stand-in for FBReader's library interface (org.geometerplus.fbreader.book.IBookCollection).
package org.geometerplus.fbreader.book;

public interface IBookCollection {
    Book getBookById(long id);

    interface Listener {
        void onBookEvent(BookEvent event, Object book);

        void onBuildEvent(Status status);
    }

    /** States of the library build; the stand-in library sends none. */
    enum Status {
    }
}
