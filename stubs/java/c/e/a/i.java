package c.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import c.e.a.s.f_2;

// Stand-in for Glide's RequestBuilder: shows the placeholder, loads the URL's image off the main thread and sets it
// on the main thread; on failure sets the error drawable (else the placeholder stays). Picasso's stand-in uses load() too.
public class i {

    private final String url;
    private int placeholder;
    private int error;

    i(String url) {
        this.url = url;
    }

    // apply
    public i a(f_2 options) {
        if (options.placeholder != 0) {
            placeholder = options.placeholder;
        }
        if (options.error != 0) {
            error = options.error;
        }
        return this;
    }

    // into
    public void a(ImageView view) {
        load(view, url, placeholder, error, null);
    }

    public static void load(final ImageView view, final String url, int placeholder, final int error, final Runnable onLoaded) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("ImageLoad", "Could not load " + url + ": " + e);
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                } else if (error != 0) {
                    view.setImageResource(error);
                }
            });
        }, "image-load");
        thread.setDaemon(true);
        thread.start();
    }
}
