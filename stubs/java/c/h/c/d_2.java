package c.h.c;

import android.app.ActivityThread;
import android.content.Context;

// Stand-in for FirebaseApp (renamed): the default app over the running Application; null when there is none.
public class d_2 {

    public final Context a;

    private d_2(Context context) {
        this.a = context;
    }

    // getInstance
    public static d_2 g() {
        Context app = ActivityThread.currentApplication();
        return app == null ? null : new d_2(app);
    }

    // checkNotDeleted
    public void a() {
    }
}
