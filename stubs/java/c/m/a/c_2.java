package c.m.a;

import java.util.Map;

// Stand-in for Paytm's PaytmOrder (renamed): a holds the order parameters.
public class c_2 {

    public final Map<String, String> a;

    public c_2(Map<String, String> parameters) {
        this.a = parameters;
    }
}
