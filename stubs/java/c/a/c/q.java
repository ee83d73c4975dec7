package c.a.c;

/** Stands in for Volley's Response (renamed): only its listener types are used. */
public class q {

    /** Response.Listener. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Response.ErrorListener. */
    public interface a_2 {
        void a(u error);
    }
}
