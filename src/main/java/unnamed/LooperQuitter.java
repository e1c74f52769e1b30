/*
 * A Runnable that calls quit() on the given Looper, which ends its loop without delivering
 * messages still queued.
 */
package unnamed;

import android.os.Looper;

final class LooperQuitter implements Runnable {
    private final Looper looper;

    private LooperQuitter(Looper looper) {
        this.looper = looper;
    }

    static Runnable forLooper(Looper looper) {
        return new LooperQuitter(looper);
    }

    @Override
    public void run() {
        looper.quit();
    }
}
