// Stand-in for FBReader's book author (org.geometerplus.fbreader.book.Author).
package org.geometerplus.fbreader.book;

import java.io.Serializable;

/**
 * Has no SortKey, unlike FBReader's Author.
 */
public class Author implements Serializable {
    public final String DisplayName;

    public Author(String displayName) {
        this.DisplayName = displayName;
    }
}
