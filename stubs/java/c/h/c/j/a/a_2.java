package c.h.c.j.a;

// Stand-in for Firebase's AnalyticsConnector (renamed); there is none (null).
public interface a_2 {
}
