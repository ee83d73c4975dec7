package c.k;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// Stand-in for OneSignal (renamed): keeps the subscription flag, sends nothing. Tasks queued before
// init wait for it; init runs them. A notification is received only when a test calls receive.
public class p1 {

    // app context, set by init
    public static Context c_4;
    // push subscription
    public static volatile boolean subscribed = true;

    private static final List<Runnable> waitingTasks = new ArrayList<>();
    private static NotificationReceivedHandler receivedHandler;

    public interface NotificationReceivedHandler {
        void notificationReceived(String message);
    }

    // init: keeps the context and the handler of received notifications, then runs the waiting tasks
    public static void init(Context context, NotificationReceivedHandler handler) {
        c_4 = context;
        receivedHandler = handler;
        for (Runnable task : waitingTasks) {
            task.run();
        }
        waitingTasks.clear();
    }

    // A notification from the push service, as a test sends it: handed to the app's handler.
    public static void receive(String message) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(message);
        }
    }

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

    // addTaskToQueue: waits for init
    public static void a(s task) {
        waitingTasks.add(task);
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
