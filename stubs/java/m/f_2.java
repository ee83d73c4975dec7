package m;

// Stand-in for Retrofit's Callback (renamed).
public interface f_2<T> {
    // onResponse
    void a(d_2<T> call, e0<T> response);

    // onFailure
    void a(d_2<T> call, Throwable t);
}
