package c.h.c.o.e;

import android.net.Uri;

import java.util.concurrent.Callable;

import c.h.c.o.c_2;

// Stand-in for the get-dynamic-link call (renamed): the pending link is the deep link of the
// Intent's data link (its "link" parameter), else the data link as it is, if any.
public class m_2 implements Callable<c_2> {

    private final String link;

    public m_2(c.h.c.j.a.a_2 analytics, String link) {
        this.link = link;
    }

    @Override
    public c_2 call() {
        if (link == null) {
            return null;
        }
        String deepLink = Uri.parse(link).getQueryParameter("link");
        return new c_2(new a_2(deepLink == null ? link : deepLink));
    }
}
