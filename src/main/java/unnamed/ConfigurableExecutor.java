/*
 * Runs tasks on a bounded ThreadPoolExecutor built from a PoolConfig, using named, non-daemon,
 * normal-priority threads. It also offers directExecutor, which runs tasks on the caller's thread.
 * Work beyond the pool's capacity is silently discarded.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigurableExecutor implements Executor {

    /**
     * Runs the task inline on the calling thread, with no queue and no thread switch.
     */
    public static final Executor directExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };

    /**
     * Defaults: 1 core thread, 2 at most, 10-second keep-alive, and core threads may time out, so
     * an idle pool can shrink to zero threads.
     */
    public static final class PoolConfig {
        public int coreSize = 1;
        public int maxSize = 2;
        public int keepAliveMillis = 10000;
        public boolean allowCoreTimeout = true;
    }
    private final String name;
    private final PoolConfig config;
    private ExecutorService executor;

    public ConfigurableExecutor(String name, PoolConfig config) {
        this.name = name;
        this.config = config;
        synchronized (this) {
            if(executor != null && !executor.isShutdown()) {
                return;
            }
            // The queue holds 20 tasks, and the pool grows past coreSize only when that queue is
            // full. With the defaults, 2 running plus 20 queued gives 22 tasks; a 23rd is dropped
            // by DiscardPolicy with no exception.
            ThreadPoolExecutor tpe = new ThreadPoolExecutor(config.coreSize,config.maxSize,config.keepAliveMillis, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(20),
                    new ConfigurableExecutor.NamedThreadFactory(name),
                    new ThreadPoolExecutor.DiscardPolicy());
            tpe.allowCoreThreadTimeOut(config.allowCoreTimeout);
            executor = tpe;
        }
    }
    @Override
    public final void execute(Runnable runnable) {
        // If there is no live executor, the task is dropped without notice.
        synchronized (this) {
            if(executor != null && !executor.isShutdown()) {
                executor.execute(runnable);
            }
        }
    }
    static final class NamedThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final AtomicInteger threadCount = new AtomicInteger(1);
        private final String prefix;

        NamedThreadFactory(String name) {
            SecurityManager s = System.getSecurityManager();
            this.group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // Threads are named name#1, name#2 and so on, with the counter starting at 1.
            this.prefix = name + "#";
        }

        public final Thread newThread(Runnable r) {
            // A stack size of 0 leaves the JVM default. Forcing non-daemon status and priority 5
            // (Thread.NORM_PRIORITY) stops the creating thread's settings from carrying over.
            Thread t = new Thread(this.group, r, this.prefix + threadCount.getAndIncrement(), 0L);
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != 5) {
                t.setPriority(5);
            }

            return t;
        }
    }
}
