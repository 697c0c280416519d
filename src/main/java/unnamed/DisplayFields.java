/*
 * Holds the text and cover shown for an item: title, author, cover, subtitle and description. Each
 * is reachable both as a public field and through a getter and setter pair. The accessors add no
 * checks, so null and empty values pass straight through.
 */
package unnamed;

public class DisplayFields {
    public String title;
    public String author;
    public String cover;
    public String subtitle;
    public String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
