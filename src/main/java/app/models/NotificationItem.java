package app.models;

/**
 * One notification; the details screen gets every field as an extra.
 */
public class NotificationItem {

    public String id;
    public String title;
    public String message;
    public String image;
    public String url;
    public String created;

    public String getTitle() {
        return title;
    }

    public String getCreated() {
        return created;
    }

}
