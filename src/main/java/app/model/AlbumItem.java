/*
 * Plain holder that AlbumFragment fills from one media store row per bucket; both fields stay
 * public and mutable.
 */
package app.model;

/**
 * A media store album: its bucket name and the path of the image shown as its cover.
 */
public class AlbumItem {
    public String name;
    public String coverPath;

    public AlbumItem(String name, String coverPath) {
        this.name = name;
        this.coverPath = coverPath;
    }
}
