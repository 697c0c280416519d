// Stand-in for FBReader's book (org.geometerplus.fbreader.book.Book): id, file, title, authors and reading progress.
package org.geometerplus.fbreader.book;

import org.geometerplus.zlibrary.core.util.RationalNumber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Progress stays 0/1 here because there is no setter, while FBReader's Book lets its progress be
 * set.
 */
public class Book implements Serializable {
    private final long id;
    private final String path;
    private final String title;
    private final List<Author> authors = new ArrayList<>();
    private RationalNumber progress = new RationalNumber(0, 1);

    public Book(long id, String path, String title) {
        this.id = id;
        this.path = path;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public List<Author> authors() {
        return authors;
    }

    public void addAuthor(Author author) {
        authors.add(author);
    }

    public RationalNumber getProgress() {
        return progress;
    }
}
