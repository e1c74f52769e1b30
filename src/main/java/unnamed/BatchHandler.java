package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items and hands them over in one batch on its own thread, delay ms after the first
 * item of a batch arrived; flush() hands the pending items over at once.
 */
public abstract class BatchHandler<T> {
    private final int delay;
    private final Handler handler;
    private final List<T> pending = new ArrayList<>();
    private final Runnable drain = new Runnable() {
        @Override
        public void run() {
            List<T> batch;
            synchronized (pending) {
                if (pending.isEmpty()) {
                    return;
                }
                batch = new ArrayList<>(pending);
                pending.clear();
            }
            handleBatch(batch);
        }
    };

    public BatchHandler(int delay, String threadName) {
        this.delay = delay;
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final void add(List<T> items) {
        synchronized (pending) {
            boolean first = pending.isEmpty();
            pending.addAll(items);
            if (first) {
                handler.postDelayed(drain, delay);
            }
        }
    }

    public final void flush() {
        handler.removeCallbacks(drain);
        handler.post(drain);
    }

    public abstract void handleBatch(List<T> batch);
}
