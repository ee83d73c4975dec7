package c.a.c.w;

import c.a.c.o;
import c.a.c.q;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/** Stands in for Volley's JsonArrayRequest (renamed): hands the answer as a JSONArray. */
public class h_2 extends o<JSONArray> {
    private final q.b_2<JSONArray> listener;

    public h_2(String url, q.b_2<JSONArray> listener, q.a_2 errorListener) {
        this(0, url, null, listener, errorListener);
    }

    public h_2(int method, String url, JSONArray body, q.b_2<JSONArray> listener, q.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        if (listener != null) {
            listener.a(response);
        }
    }
}
