package app.model;

/**
 * One slider banner; link picks the built-in image and is opened on tap.
 */
public class BannerItem {

    public String link;

}
