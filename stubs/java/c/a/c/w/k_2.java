package c.a.c.w;

import c.a.c.o;
import c.a.c.q;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/** Stands in for Volley's StringRequest (renamed): hands the body as a String to the listener. */
public class k_2 extends o<String> {
    private final q.b_2<String> listener;

    public k_2(int method, String url, q.b_2<String> listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.a(response);
        }
    }
}
