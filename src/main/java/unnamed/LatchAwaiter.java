/*
 * Adapts a CountDownLatch to ThreadUtils.ThrowingRunnable so awaitUninterruptibly can block on it.
 * await() rethrows any failure unchanged, including InterruptedException.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

final class LatchAwaiter implements ThreadUtils.ThrowingRunnable{
    private final CountDownLatch latch;

    private LatchAwaiter(CountDownLatch latch) {
        this.latch = latch;
    }

    static ThreadUtils.ThrowingRunnable forLatch(CountDownLatch latch) {
        return new LatchAwaiter(latch);
    }


    @Override
    public void await()  {
        try {
            latch.await();
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so a checked
     * exception escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
