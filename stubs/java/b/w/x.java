package b.w;

import android.content.Context;

import c.a.c.p;
import c.a.c.w.d_2;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** Stands in for Volley.newRequestQueue (renamed): a started queue over HttpURLConnection with a disk cache. */
public class x {

    public static p b(Context context) {
        p queue = new p(new d_2(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
