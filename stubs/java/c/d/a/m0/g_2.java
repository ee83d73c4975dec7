package c.d.a.m0;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import c.d.a.l0.h_2;

// Stand-in for Braintree's HTTP client (renamed): a plain GET on the calling thread; the body or the failure
// goes to the callback.
public class g_2<T> {

    // get
    public void a(String url, h_2 callback) {
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            callback.a(e);
            return;
        }
        callback.a(body);
    }
}
