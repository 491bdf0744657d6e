package com.fenvetra.ee.util.javaspecific;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;

/**
 * The agent's scheduler and event publisher on a ScheduledExecutorService with daemon threads, so
 * that the agent's background tasks never keep the monitored application's JVM alive. A task that
 * throws is logged and keeps its schedule.
 */
public class ExecutorScheduler implements EventPublisher {

    private static final Logger logger = Logger.getLogger(ExecutorScheduler.class);

    private final ScheduledThreadPoolExecutor executor;

    private final ConcurrentHashMap<Runnable, ScheduledFuture<?>> tasks = new ConcurrentHashMap<Runnable, ScheduledFuture<?>>();

    public ExecutorScheduler(String threadName, int threads) {
        this.executor = new ScheduledThreadPoolExecutor(threads, new DaemonThreadFactory(threadName));
        this.executor.setRemoveOnCancelPolicy(true);
    }

    public ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit) {
        return track(task, executor.schedule(new Guarded(task), delay, toTimeUnit(unit)));
    }

    public ScheduledTask schedule(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return scheduleAtFixedRate(task, initialDelay, period, unit);
    }

    public ScheduledTask scheduleAtFixedRate(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return track(task, executor.scheduleAtFixedRate(new Guarded(task), initialDelay, period, toTimeUnit(unit)));
    }

    public ScheduledTask scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, AgentTimeUnit unit) {
        return track(task, executor.scheduleWithFixedDelay(new Guarded(task), initialDelay, delay, toTimeUnit(unit)));
    }

    public void remove(Runnable task) {
        ScheduledFuture<?> future = tasks.remove(task);
        if (future != null) {
            future.cancel(false);
            if (logger.isDebugEnabled()) {
                logger.debug("Removed scheduled task " + task);
            }
        }
    }

    /** Stops the threads; tasks that are running finish, no new runs start. */
    public void shutdown() {
        executor.shutdown();
        tasks.clear();
    }

    private ScheduledTask track(Runnable task, ScheduledFuture<?> future) {
        tasks.put(task, future);
        return new FutureTask(future);
    }

    private static TimeUnit toTimeUnit(AgentTimeUnit unit) {
        return unit == AgentTimeUnit.SECONDS ? TimeUnit.SECONDS : TimeUnit.MILLISECONDS;
    }

    /** Runs a task and logs what it throws, so that a periodic task keeps its schedule. */
    private final class Guarded implements Runnable {
        private final Runnable task;

        Guarded(Runnable task) {
            this.task = task;
        }

        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                logger.error("Scheduled task " + task + " failed", t);
            }
        }
    }

    /** The handle of a task on the executor; made inactive, it runs no more. */
    private static final class FutureTask implements ScheduledTask {
        private final ScheduledFuture<?> future;

        FutureTask(ScheduledFuture<?> future) {
            this.future = future;
        }

        public boolean cancel(boolean mayInterruptIfRunning) {
            return future.cancel(mayInterruptIfRunning);
        }

        public boolean isDone() {
            return future.isDone();
        }

        public Object get(long timeoutMillis) throws Exception {
            try {
                return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }

        public boolean cancelAndWait(long timeoutMillis) {
            boolean cancelled = future.cancel(false);
            try {
                future.get(timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                return false;
            } catch (Exception e) {
                // cancelled or failed: either way it no longer runs
            }
            return cancelled;
        }

        public void setActive(boolean active) {
            if (!active) {
                future.cancel(false);
            }
        }
    }

    private static final class DaemonThreadFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        DaemonThreadFactory(String name) {
            this.name = name;
        }

        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    }

    @Override
    public void purge() {
        executor.purge();
    }
}
