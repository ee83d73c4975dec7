package c.e.a.s;

import c.e.a.o.n.k_2;

// Stand-in for Glide's RequestOptions (renamed): keeps the placeholder and error drawables; size and cache settings are accepted.
public class f_2 {

    public int placeholder;
    public int error;

    // override(width, height)
    public f_2 a(int width, int height) {
        return this;
    }

    // placeholder
    public f_2 b(int drawableId) {
        placeholder = drawableId;
        return this;
    }

    // error
    public f_2 a(int drawableId) {
        error = drawableId;
        return this;
    }

    // diskCacheStrategyOf
    public static f_2 b(k_2 strategy) {
        return new f_2();
    }

    // skipMemoryCacheOf
    public static f_2 c(boolean skip) {
        return new f_2();
    }
}
