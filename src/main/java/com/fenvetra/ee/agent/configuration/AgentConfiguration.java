package com.fenvetra.ee.agent.configuration;

import com.fenvetra.ee.util.javaspecific.ExecutorScheduler;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * The agent-wide runtime set up by the kernel (or the proxy) as it starts: one scheduler that runs
 * the agent's background tasks and publishes its events on daemon threads, and, for the proxy, the
 * executors of its asynchronous and response workers.
 */
public class AgentConfiguration implements Scheduler {

    private static final int DEFAULT_THREADS = 2;

    private static volatile AgentConfiguration instance;

    private static volatile ExecutorScheduler asyncExecutor;

    private static volatile ExecutorScheduler responseExecutor;

    private final ExecutorScheduler scheduler;

    private AgentConfiguration(int threads) {
        this.scheduler = new ExecutorScheduler("AgentScheduler", threads);
    }

    /**
     * Creates the agent's configuration once; later calls keep the first one.
     */
    public static void initialize(ActivityLogger logger) {
        initialize(DEFAULT_THREADS, logger);
    }

    /**
     * Creates the agent's configuration once, with the given number of scheduler threads.
     */
    public static synchronized void initialize(int threads, ActivityLogger logger) {
        if (instance == null) {
            instance = new AgentConfiguration(threads);
            if (logger.isDebugEnabled()) {
                logger.debug("Agent scheduler started with " + threads + " threads");
            }
        }
    }

    /**
     * Creates the executors that run the proxy's asynchronous and response workers.
     */
    public static synchronized void initExecutors(int asyncThreads, int responseThreads, ActivityLogger logger) {
        if (asyncExecutor == null) {
            asyncExecutor = new ExecutorScheduler("AgentAsyncWorker", asyncThreads);
            responseExecutor = new ExecutorScheduler("AgentResponseWorker", responseThreads);
            if (logger.isDebugEnabled()) {
                logger.debug("Agent executors started: " + asyncThreads + " async, " + responseThreads + " response threads");
            }
        }
    }

    public static AgentConfiguration getInstance() {
        return instance;
    }

    public static Scheduler getScheduler() {
        return instance.scheduler;
    }

    public static EventPublisher getEventPublisher() {
        return instance.scheduler;
    }

    public static Scheduler getAsyncExecutor() {
        return asyncExecutor;
    }

    public static Scheduler getResponseExecutor() {
        return responseExecutor;
    }

    /**
     * Stops the scheduler and the executors; running tasks finish, no new runs start.
     */
    public static synchronized void shutdown() {
        if (instance != null) {
            instance.scheduler.shutdown();
            instance = null;
        }
        if (asyncExecutor != null) {
            asyncExecutor.shutdown();
            responseExecutor.shutdown();
            asyncExecutor = null;
            responseExecutor = null;
        }
    }

    public ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit) {
        return scheduler.schedule(task, delay, unit);
    }

    public ScheduledTask schedule(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return scheduler.schedule(task, initialDelay, period, unit);
    }

    public ScheduledTask scheduleAtFixedRate(Runnable task, long initialDelay, long period, AgentTimeUnit unit) {
        return scheduler.scheduleAtFixedRate(task, initialDelay, period, unit);
    }

    public ScheduledTask scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, AgentTimeUnit unit) {
        return scheduler.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }
}
