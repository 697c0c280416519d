// Stand-in for FBReader's library client (org.geometerplus.android.fbreader.libraryService.BookCollectionShadow):
// the library lives in memory for the whole process (no library service to bind to, so binding is immediate):
// the books opened in the reader, most recent first, and their bookmarks.
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;

import org.geometerplus.fbreader.book.Author;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.book.IBookCollection;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BookCollectionShadow implements IBookCollection {
    private static final List<Book> recentBooks = new ArrayList<>();
    private static final List<Bookmark> allBookmarks = new ArrayList<>();
    private static long nextBookId = 1;
    private static long nextBookmarkId = 1;

    public boolean bindToService(Context context, Runnable onBindAction) {
        if (onBindAction != null) {
            onBindAction.run();
        }
        return true;
    }

    public void unbind() {
    }

    /**
     * The book of this file: the known one, or a new one with the title and authors of an FB2 file's
     * description (title-info), else titled by the file name.
     */
    public Book getBookByFile(String path) {
        // A file not yet opened gets a new Book with a new id on every call, because only
        // addToRecentlyOpened records books; FBReader's library keeps one book per file across
        // calls.
        synchronized (BookCollectionShadow.class) {
            for (Book book : recentBooks) {
                if (path.equals(book.getPath())) {
                    return book;
                }
            }
            String title = new File(path).getName();
            int dot = title.lastIndexOf('.');
            if (dot > 0) {
                title = title.substring(0, dot);
            }
            List<Author> authors = new ArrayList<>();
            // Only FB2 descriptions are read here; FBReader's library also reads the metadata of
            // other formats, such as ePub.
            if (path.endsWith(".fb2")) {
                try {
                    Element info = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                            .parse(new File(path)).getElementsByTagName("title-info").item(0);
                    title = info.getElementsByTagName("book-title").item(0).getTextContent().trim();
                    NodeList names = info.getElementsByTagName("author");
                    for (int i = 0; i < names.getLength(); i++) {
                        StringBuilder name = new StringBuilder();
                        for (String part : new String[]{"first-name", "middle-name", "last-name"}) {
                            NodeList parts = ((Element) names.item(i)).getElementsByTagName(part);
                            if (parts.getLength() > 0 && !parts.item(0).getTextContent().trim().isEmpty()) {
                                name.append(name.length() > 0 ? " " : "").append(parts.item(0).getTextContent().trim());
                            }
                        }
                        authors.add(new Author(name.toString()));
                    }
                } catch (Exception e) {
                    // not readable as FB2: the file name stays the title
                }
            }
            Book book = new Book(nextBookId++, path, title);
            for (Author author : authors) {
                book.addAuthor(author);
            }
            return book;
        }
    }

    public void addToRecentlyOpened(Book book) {
        synchronized (BookCollectionShadow.class) {
            recentBooks.remove(book);
            recentBooks.add(0, book);
        }
    }

    public List<Book> recentlyOpenedBooks(int max) {
        synchronized (BookCollectionShadow.class) {
            return new ArrayList<>(recentBooks.subList(0, Math.min(max, recentBooks.size())));
        }
    }

    @Override
    public Book getBookById(long id) {
        synchronized (BookCollectionShadow.class) {
            for (Book book : recentBooks) {
                if (book.getId() == id) {
                    return book;
                }
            }
            return null;
        }
    }

    /** Forgets the book and its bookmarks; with deleteFromDisk also deletes its file. */
    public void removeBook(Book book, boolean deleteFromDisk) {
        synchronized (BookCollectionShadow.class) {
            Book known = getBookById(book.getId());
            recentBooks.remove(known);
            Iterator<Bookmark> it = allBookmarks.iterator();
            while (it.hasNext()) {
                if (it.next().BookId == book.getId()) {
                    it.remove();
                }
            }
        }
        if (deleteFromDisk && book.getPath() != null) {
            new File(book.getPath()).delete();
        }
    }

    /** The book's bookmarks in the order they were added, at most query.Limit. */
    public List<Bookmark> bookmarks(BookmarkQuery query) {
        List<Bookmark> result = new ArrayList<>();
        synchronized (BookCollectionShadow.class) {
            for (Bookmark bookmark : allBookmarks) {
                if (result.size() >= query.Limit) {
                    break;
                }
                if (bookmark.BookId == query.Book.getId()) {
                    result.add(bookmark);
                }
            }
        }
        return result;
    }

    public void saveBookmark(Bookmark bookmark) {
        synchronized (BookCollectionShadow.class) {
            // A bookmark that already has an id is not saved again here, unlike FBReader's
            // library, which writes its changes. The list holds that same object, so changes made
            // to it still show.
            if (bookmark.getId() == -1) {
                bookmark.setId(nextBookmarkId++);
                allBookmarks.add(bookmark);
            }
        }
    }

    public void deleteBookmark(Bookmark bookmark) {
        synchronized (BookCollectionShadow.class) {
            Iterator<Bookmark> it = allBookmarks.iterator();
            while (it.hasNext()) {
                if (it.next().getId() == bookmark.getId()) {
                    it.remove();
                }
            }
        }
    }
}
