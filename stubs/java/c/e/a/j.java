package c.e.a;

// Stand-in for Glide's RequestManager.
public class j {
    // load
    public i a(String url) {
        return new i(url);
    }
}
