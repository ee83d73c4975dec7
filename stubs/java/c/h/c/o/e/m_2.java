package c.h.c.o.e;

import java.util.concurrent.Callable;

import c.h.c.o.c_2;

// Stand-in for the get-dynamic-link call (renamed): the pending link is the Intent's data link, if any.
public class m_2 implements Callable<c_2> {

    private final String link;

    public m_2(c.h.c.j.a.a_2 analytics, String link) {
        this.link = link;
    }

    @Override
    public c_2 call() {
        return link == null ? null : new c_2(new a_2(link));
    }
}
