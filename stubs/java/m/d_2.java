package m;

// Stand-in for Retrofit's Call (renamed).
public interface d_2<T> {
    // enqueue
    void a(f_2<T> callback);
}
