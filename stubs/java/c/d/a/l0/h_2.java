package c.d.a.l0;

// Stand-in for Braintree's HttpResponseCallback (renamed).
public interface h_2 {
    // success
    void a(String body);

    // failure
    void a(Exception exception);
}
