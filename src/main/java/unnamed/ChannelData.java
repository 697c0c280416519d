/*
 * Read-only view of a channel: numeric id, display title and image URL.
 */
package unnamed;

public interface ChannelData {
    long getId();

    String getTitle();

    String getImageUrl();


}
