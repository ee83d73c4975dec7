package c.e.a.o.n;

// Stand-in for Glide's DiskCacheStrategy (renamed); a is ALL.
public class k_2 {
    public static final k_2 a = new k_2();
}
