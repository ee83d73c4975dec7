package c.h.c.o;

import android.net.Uri;
import android.os.Bundle;

import c.h.b.c.m.d0;
import c.h.b.c.m.h_2;
import c.h.c.o.e.p;

// Stand-in for Firebase DynamicLink (renamed); the service is shut down, so a "short" link is the long link itself.
public class a_2 {

    private final Uri uri;

    a_2(Uri uri) {
        this.uri = uri;
    }

    // getUri
    public Uri a() {
        return uri;
    }

    // DynamicLink.Builder
    public static class b_2 {
        // parameters of the long link
        public final Bundle c_4 = new Bundle();
        private Uri link;
        private Uri longLink;
        private String domain;

        // setLink
        public b_2 a(Uri link) {
            this.link = link;
            return this;
        }

        // setDomainUriPrefix
        public b_2 a(String domain) {
            this.domain = domain;
            return this;
        }

        // setLongLink
        public b_2 b(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        // buildDynamicLink
        public a_2 a() {
            return new a_2(longLink());
        }

        // buildShortDynamicLink: the long link, and it with d=1 as the preview link
        public h_2<d_2> b() {
            Uri uri = longLink();
            return d0.done(new p(uri, uri.buildUpon().appendQueryParameter("d", "1").build()), null);
        }

        private Uri longLink() {
            if (longLink != null) {
                return longLink;
            }
            String prefix = domain == null ? "" : domain;
            Uri.Builder builder = Uri.parse(prefix.startsWith("http") ? prefix : "https://" + prefix).buildUpon().path("/");
            builder.appendQueryParameter("link", String.valueOf(link));
            for (String key : c_4.keySet()) {
                builder.appendQueryParameter(key, c_4.getString(key));
            }
            return builder.build();
        }
    }

    // DynamicLink.AndroidParameters: a holds its parameters
    public static class a_3 {
        public final Bundle a;

        public a_3(Bundle parameters, Object unused) {
            this.a = parameters;
        }
    }
}
