package model;

/** One home-page banner: its picture, caption, link and the kind of link. */
public class BannerItem {
    public String imageUrl;
    public String title;
    public String url;
    /**
     * All four fields stay null until something assigns them; nothing here gives them defaults.
     */
    public String type;
}
