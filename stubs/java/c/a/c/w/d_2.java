package c.a.c.w;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Stands in for Volley's DiskBasedCache (renamed); a() clears it. */
public class d_2 extends DiskBasedCache {

    public d_2(File rootDirectory) {
        super(rootDirectory);
    }

    public void a() {
        clear();
    }
}
