package m;

// Stand-in for Retrofit's Response (renamed): a is the HTTP status, b the converted body (null unless 2xx).
public final class e0<T> {

    public final int a;
    public final T b;

    public e0(int code, T body) {
        this.a = code;
        this.b = body;
    }
}
