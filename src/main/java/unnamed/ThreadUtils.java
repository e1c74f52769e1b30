/*
 * Runs work on Android Handler threads and waits on threads and latches without losing interrupts.
 * A lazily created main-thread Handler backs the UI helpers. callOnHandler is the synchronous
 * core: it runs the task inline on the handler's own thread, or else posts it and blocks through
 * awaitLatch and awaitUninterruptibly, then returns the result or rethrows the failure. The wait
 * helpers keep waiting through interrupts and restore the interrupt flag before returning.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    private static final Object  handlerLock = new Object();
    /**
     * Created at most once and only touched under handlerLock.
     */
    private static Handler mainHandler;

    // 懒加载主线程 Handler
    public static Handler getMainHandler() {
        synchronized(handlerLock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    /** Runs the given Runnable on the UI thread. */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; otherwise it runs later,
        // in post order.
        if (isOnMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /** Runs the given Runnable on the UI thread with a delay specified by delayMs ms. */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMs) {
        // Always posts, even from the main thread, so the runnable never runs inline.
        getMainHandler().postDelayed(runnable, delayMs);
    }

    private static boolean isOnMainThread() {
        // Looper.myLooper() is null on a thread without a Looper, so such a thread compares false.
        return getMainHandler().getLooper() == Looper.myLooper();
    }

    /** Returns a description of the current thread. */
    public static String describeCurrentThread() {
        return "@[name=" + Thread.currentThread().getName()
                + ", id=" + Thread.currentThread().getId() + "]";
    }

    public static void assertUiThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Log.e("ThreadUtils", "Not on ui thread!");
        }
    }

    // 抽象出来的可以抛异常的 Runnable
    interface ThrowingRunnable {
        /**
         * Declared to throw InterruptedException so the catch in awaitUninterruptibly compiles;
         * awaitLatch passes a LatchAwaiter.
         */
        void await() throws InterruptedException;
    }

    // 执行 Runnable 的过程中如果被中断了则不停执行，直到正确结束
    private static void awaitUninterruptibly(ThrowingRunnable runnable) {
        // 中断标志位在这里记录, 线程直到执行完毕才处理中断
        boolean interrupted = false;
        // 死循环, 直到没有异常才会跳出
        while (true) {
            try {
                // 等待执行
                runnable.await();

                break;
            } catch (InterruptedException e) {
                // 如果执行的时候被中断, 就标记中断了, 然后继续执行, 直到没有异常抛出
                interrupted = true;
            }
        }
        // 执行完成且被设置中断标识的话就把当前线程直接中断掉
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    // 在超时时间内等待线程结束, 返回线程是否已经结束
    public static boolean joinWithTimeout(Thread thread, long timeout) {
        // elapsedRealtime is in milliseconds, the same unit as timeout. A timeout of 0 or less
        // skips the loop, so the result only reflects isAlive() now.
        long startTimeNs = SystemClock.elapsedRealtime();
        // 剩余时间
        long remainingTime = timeout;
        // 中断标志位
        boolean interrupted = false;

        // 在当前线程监视这个线程, 一直到这个线程执行完毕
        // 当且仅当剩余时间 > 0 时才继续 join
        while (remainingTime > 0) {
            try {
                thread.join(remainingTime);
                break;
            } catch (InterruptedException e) {
                // 如果被中断了, 就记录下来, 并且在空出的空闲时间重新计算下剩余的超时时间
                interrupted = true;
                // For example, a 500 ms timeout with an interrupt at 200 ms leaves 300 ms for the
                // next join.
                remainingTime = timeout - (SystemClock.elapsedRealtime() - startTimeNs);
            }
        }
        // 标记了已经中断的, 就给当前线程设置中断, 通知调用层被中断了
        if (interrupted) {
            Thread.currentThread().interrupt();
        }

        // 这里通过判断线程还是否存活来判断线程是不是已经执行完成了
        boolean joined = !thread.isAlive();
        return joined;
    }

    // 等待 CountDownLatch 结束, 不可中断
    // CountDownLatch 是一个同步工具类，它着实是一个计数器，就是来记录某一批线程是否执行完
    public static void awaitLatch(CountDownLatch latch) {
        // 检查 latch 不为 null
        latch.getClass();
        // 转换等待接口并执行 await()
        awaitUninterruptibly(LatchAwaiter.forLatch(latch));
    }

    // 等待 CountDownLatch 的结束, 可以设置超时时间, 如果被中断了则在剩余时间内继续等待
    public static boolean awaitLatchWithTimeout(CountDownLatch latch, long timeoutMS) {
        // The do-while awaits at least once, so with a timeoutMS of 0 or less the call only
        // reports whether the count is already zero.
        long startTimeNs = SystemClock.elapsedRealtime();
        // 记录过程结果
        boolean result = false;
        long remainingTime = timeoutMS;
        // 中断标志位
        boolean interrupted = false;

        do {
            try {
                // 等待并拿结果, 如果超时或者中间执行完毕则返回结果
                result = latch.await(remainingTime, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException e) {
                // 记录中断, 并重新设置当前任务的剩余时间
                interrupted = true;
                // For example, 500 ms with an interrupt at 120 ms retries with 380 ms. A remainder
                // of 0 or less ends the loop with result still false.
                remainingTime = timeoutMS - (SystemClock.elapsedRealtime() - startTimeNs);
            }
        } while (remainingTime > 0);

        // 设置标记为中断, 并给调用者通知中断
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    // 在 handler 的线程上同步执行任务并返回任务执行结果
    public static <V> V callOnHandler(Handler handler, Callable<V> callable) {
        // 如果 handler 的 looper 所在线程就是当前线程
        // 也就是说这个handler执行时直接作用于当前线程
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            // On the handler's own thread the task runs inline, because posting and then blocking
            // that same thread would never let it run. Any exception comes back wrapped in
            // RuntimeException.
            try {
                // 直接执行并拿到结果返回
                return callable.call();
            } catch (Exception e) {
                // 结果有异常, 就给调用层抛运行时异常出去
                throw new RuntimeException(e);
            }
        }

        // 处理同步储存结果
        class ResultHolder {
            /**
             * Local holders give the lambda a final reference with a settable field. Writes made
             * before countDown are visible once the latch await returns.
             */
            public V value;
        }
        // 创建结果对象
        final ResultHolder resultHolder = new ResultHolder();

        // 异常类, 用来保存返回的异常数据
        class ErrorHolder {
            Exception error;
        }
        final ErrorHolder errorHolder = new ErrorHolder();
        // 用来等待任务执行完成的锁对象
        final CountDownLatch latch = new CountDownLatch(1);
        // 给线程的消息队列推送任务, 保存执行结果并解除等待
        handler.post(() -> {
            // countDown runs whether call() returned or threw an Exception, so the waiting caller
            // is released in both cases.
            try {
            // 任务执行完后保存结果
                resultHolder.value = callable.call();
            } catch (Exception e) {
            // 任务执行异常就保存异常信息
                errorHolder.error = e;
            }
            // 并减少锁的计数
            latch.countDown();

          });

        // CountDownLatch锁一直等待, 直到任务执行完成减少锁的计数让锁打开
        awaitLatch(latch);

        // 如果发现有异常, 就把异常和调用层的堆栈叠加一下, 给调用层抛出去
        if (errorHolder.error != null) {
            // 给异常创建运行时异常
            RuntimeException runtimeException = new RuntimeException(errorHolder.error);
            // 叠加堆栈信息
            runtimeException.setStackTrace(
                concatStackTraces(errorHolder.error.getStackTrace(), runtimeException.getStackTrace()));
            // 抛出运行时异常
            throw runtimeException;
        }

        // 返回异步执行的结果
        return resultHolder.value;
    }

    // handler 执行任务
    public static void runOnHandler(Handler handler, Runnable runnable) {
        // 将 Runnable 转换成 Callable 并给 callOnHandler() 去执行
        callOnHandler(handler, () -> {
            // The null return only satisfies Callable. The caller blocks until run() finishes and
            // gets any failure wrapped.
            runnable.run();
            return null;
        });
    }

    // handler 在原有线程上执行, 没有就会直接post到队列
    public static void runOnHandlerOrPost(Handler handler, Runnable runnable) {
        // 这里是处理如果 handler 有在当前线程运行的话, 直接在当前线程执行 Runnable
        // 没有当前线程的 handler 的话直接 post 到队列中
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            // When the runnable is posted, a failure surfaces on the handler thread, not in the
            // caller.
            try {
                runnable.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            handler.post(runnable);
        }
    }

    public static void runOnHandlerDelayed(Handler handler, Runnable runnable, long delayTimeMS) {
        // A delay of 0 or less may run the task inline; a positive delay always posts.
        if (delayTimeMS <= 0) {
            runOnHandlerOrPost(handler, runnable);
        } else {
            handler.postDelayed(runnable, delayTimeMS);
        }
    }

    public static void cancelHandlerCallback(Handler handler, Runnable runnable) {
        // Removes only pending posts of this same Runnable instance. A run already started or done
        // inline is unaffected.
        handler.removeCallbacks(runnable);
    }

    private static StackTraceElement[] concatStackTraces(
        StackTraceElement[] inner, StackTraceElement[] outer) {
        // Inner frames come first, then outer ones. For example, 3 inner and 5 outer frames give
        // 8, with the outer frames at indexes 3 to 7.
        StackTraceElement[] combined = new StackTraceElement[inner.length + outer.length];
        System.arraycopy(inner, 0, combined, 0, inner.length);
        System.arraycopy(outer, 0, combined, inner.length, outer.length);
        return combined;
    }
}
