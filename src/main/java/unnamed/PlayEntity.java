/*
 * Serializable track record holding an id, text fields, cover, url and numeric details. It is what
 * PlayerManager puts in play intents, and two records compare equal when their ids match.
 */
package unnamed;

import java.io.Serializable;

public class PlayEntity implements Serializable {
    /**
     * The only field equals compares. List lookups such as indexOf and remove in the playlist
     * therefore match by id alone.
     */
    private int id;
    private String title;
    /**
     * Artist and genre start from a fixed placeholder string rather than null. Passing null to
     * their setters still clears them.
     */
    private String artist = "未知";
    private String album;
    private String cover;
    private int bitrate;
    private String url;
    private int duration;
    private String genre = "未知";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Records with the same id are equal even when their title, url or other fields differ.
     */
    @Override
    public boolean equals(Object o) {
        PlayEntity entity = (PlayEntity) o;
        return entity.id == this.id;
    }
}
