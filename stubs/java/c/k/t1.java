package c.k;

// Stand-in for OneSignal's setSubscription task (renamed): stores the flag.
public class t1 implements Runnable {

    private final boolean enable;

    public t1(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void run() {
        p1.subscribed = enable;
    }
}
