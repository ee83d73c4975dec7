package c.h.c.o.e;

import android.net.Uri;

import c.h.c.o.d_2;

// Stand-in for ShortDynamicLinkImpl (renamed): b is the short link, c the preview link.
public class p implements d_2 {

    public final Uri b;
    public final Uri c;

    public p(Uri shortLink, Uri previewLink) {
        this.b = shortLink;
        this.c = previewLink;
    }
}
