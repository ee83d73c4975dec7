package c.h.b.c.a;

// Stand-in for AdMob's AdRequest (renamed): carries the request data the code sets.
public class d_2 {

    public final Data a;

    d_2(Data a) {
        this.a = a;
    }

    // Request data; n is the request agent.
    public static class Data {
        public String n;
    }

    // AdRequest.Builder
    public static class a_2 {
        public final Data a = new Data();

        public d_2 a() {
            return new d_2(a);
        }
    }
}
