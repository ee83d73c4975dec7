package c.k;

import android.content.Context;
import android.util.Log;

// Stand-in for OneSignal (renamed): keeps the subscription flag, sends nothing. It is never initialised (c_4 stays
// null), so a task queued until init runs at once.
public class p1 {

    // app context
    public static Context c_4;
    // push subscription
    public static volatile boolean subscribed = true;

    // shouldLogUserPrivacyConsentErrorMessageForMethodName: consent is not required
    public static boolean c(String methodName) {
        return false;
    }

    public static boolean u() {
        return false;
    }

    // Log
    public static void a(l_2 level, String message, Throwable error) {
        Log.e("OneSignal", message, error);
    }

    // addTaskToQueue
    public static void a(s task) {
        task.run();
    }

    public enum l_2 { ERROR }

    // PendingTaskRunnable
    public static class s implements Runnable {
        private final Runnable task;

        public s(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
        }
    }
}
