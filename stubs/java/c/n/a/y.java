package c.n.a;

import android.widget.ImageView;

// Stand-in for Picasso's RequestCreator: loads the URL's image off the main thread and sets it (see c.e.a.i.load).
public class y {

    private final String url;

    y(String url) {
        this.url = url;
    }

    // into(view, callback); the callback runs after a successful load
    public void a(ImageView view, Runnable callback) {
        c.e.a.i.load(view, url, 0, 0, callback);
    }
}
