package com.fenvetra.ee.agent.configuration;

import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The agent-wide runtime set up by the kernel as it starts: the scheduler that runs the agent's
 * background tasks on daemon threads.
 */
public class AgentConfiguration implements Scheduler {

    private static volatile AgentConfiguration instance;

    private final ActivityLogger logger;

    private final ScheduledThreadPoolExecutor executor;

    private AgentConfiguration(ActivityLogger logger) {
        this.logger = logger;
        this.executor = new ScheduledThreadPoolExecutor(2, new DaemonThreadFactory());
    }

    /**
     * Creates the agent's configuration once; later calls keep the first one.
     */
    public static synchronized void initialize(ActivityLogger logger) {
        if (instance == null) {
            instance = new AgentConfiguration(logger);
            if (logger.isDebugEnabled()) {
                logger.debug("Agent scheduler started");
            }
        }
    }

    public static AgentConfiguration getInstance() {
        return instance;
    }

    public static Scheduler getScheduler() {
        return instance;
    }

    public ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit) {
        return new Task(executor.schedule(new Guarded(task), delay, toTimeUnit(unit)));
    }

    public ScheduledTask schedule(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return scheduleAtFixedRate(task, initialDelay, period, unit);
    }

    public ScheduledTask scheduleAtFixedRate(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return new Task(executor.scheduleAtFixedRate(new Guarded(task), initialDelay, period, toTimeUnit(unit)));
    }

    public ScheduledTask scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, AgentTimeUnit unit) {
        return new Task(executor.scheduleWithFixedDelay(new Guarded(task), initialDelay, delay, toTimeUnit(unit)));
    }

    private static TimeUnit toTimeUnit(AgentTimeUnit unit) {
        return unit == AgentTimeUnit.SECONDS ? TimeUnit.SECONDS : TimeUnit.MILLISECONDS;
    }

    /**
     * Runs a task and logs what it throws, so that a periodic task keeps its schedule.
     */
    private class Guarded implements Runnable {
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

    /**
     * A task handed to the executor; made inactive, it runs no more.
     */
    private static class Task implements ScheduledTask {
        private final ScheduledFuture<?> future;

        Task(ScheduledFuture<?> future) {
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

    private static class DaemonThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();

        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "AgentScheduler-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    }
}
