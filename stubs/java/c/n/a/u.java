package c.n.a;

// Stand-in for Picasso (renamed).
public class u {

    private static final u INSTANCE = new u();

    // get
    public static u a() {
        return INSTANCE;
    }

    // load
    public y a(String url) {
        return new y(url);
    }
}
