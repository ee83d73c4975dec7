package m;

// Stand-in for Retrofit's Response (renamed): b is the converted body (null unless 2xx).
public final class e0<T> {

    public final T b;

    public e0(T body) {
        this.b = body;
    }
}
