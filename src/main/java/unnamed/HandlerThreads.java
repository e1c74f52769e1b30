/*
 * A process-wide singleton that lazily starts one HandlerThread per key and keeps it for reuse. It
 * hands out Handlers bound to those loopers, plus a lazily created Handler on the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

public final class HandlerThreads {

    private final HashMap<String,HandlerThread> threads = new HashMap<>();

    private static Handler mainHandler;

    private static HandlerThreads instance;

    public static synchronized HandlerThreads getInstance() {
        if(instance == null) {
            instance = new HandlerThreads();
        }
        return instance;
    }

    /**
     * This is not synchronized. Any context works, because every context in the process shares the
     * same main looper.
     */
    public static Handler getMainHandler(final Context context) {

        if(mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }

        return mainHandler;

    }

    private HandlerThreads() {}

    /**
     * Each call returns a new Handler, but the same key always maps to the same thread.
     */
    public final Handler getHandler(String key) {
        return new Handler(getThread(key).getLooper());
    }

    private HandlerThread getThread(String key) {
        synchronized (threads) {
            HandlerThread thread = threads.get(key);
            if(thread == null) {
                // Null and "" keys share the name HT-Default, but HashMap stores them as different
                // keys, so they get separate threads. Threads are started here and never quit.
                thread = new HandlerThread("HT-" + (TextUtils.isEmpty(key) ? "Default" : key));
                thread.start();
                threads.put(key,thread);
            }
            return thread;
        }
    }
}
