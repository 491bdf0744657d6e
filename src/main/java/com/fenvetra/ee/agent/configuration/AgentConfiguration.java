package com.fenvetra.ee.agent.configuration;

import com.fenvetra.ee.agent.appagent.services.jmxservice.GcMonitor;
import com.fenvetra.ee.util.collections.bounded.BoundExceededException;
import com.fenvetra.ee.util.collections.bounded.BoundedCollection;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.ExecutorScheduler;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.protocol.agent.util.BaseService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The agent-wide runtime set up by the kernel (or the proxy) as it starts: one scheduler that runs
 * the agent's background tasks and publishes its events on daemon threads, and, for the proxy, the
 * executors of its asynchronous and response workers; for the snapshot service, two pools of
 * workers whose queues are bounded and watched by a buffer usage monitor.
 */
public class AgentConfiguration implements Scheduler {

    private static final int DEFAULT_THREADS = 2;

    private static volatile AgentConfiguration instance;

    private static volatile ExecutorScheduler asyncExecutor;

    private static volatile ExecutorScheduler responseExecutor;

    private static volatile BoundedWorkers boundWorkers;

    private static volatile BoundedWorkers limitWorkers;

    private static volatile GcMonitor logManager;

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

    /**
     * Starts the pool of workers of the given bound: that many threads fed through a queue of at most
     * capacity tasks, which acts by the policy (and tells the action) when it is full.
     */
    public static synchronized void registerBound(int threads, int capacity, BoundsPolicy policy, BaseService action, ActivityLogger logger) {
        if (boundWorkers != null) {
            boundWorkers.shutdown();
        }
        boundWorkers = new BoundedWorkers("AgentBoundWorker", threads, capacity, policy, action, logger);
    }

    /**
     * Starts the pool of workers of the given limit, like {@link #registerBound}.
     */
    public static synchronized void registerLimit(int threads, int capacity, BoundsPolicy policy, BaseService action, ActivityLogger logger) {
        if (limitWorkers != null) {
            limitWorkers.shutdown();
        }
        limitWorkers = new BoundedWorkers("AgentLimitWorker", threads, capacity, policy, action, logger);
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

    /** Keeps the JMX service's GC and CPU-time monitor, which writes to the agent's logs folder. */
    public static void setLogManager(GcMonitor monitor) {
        logManager = monitor;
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
        if (boundWorkers != null) {
            boundWorkers.shutdown();
            boundWorkers = null;
        }
        if (limitWorkers != null) {
            limitWorkers.shutdown();
            limitWorkers = null;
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

    /**
     * Worker threads fed through a queue of bounded size. A task that finds the queue full is
     * dropped and handled by the policy; the action hears when the queue is full and, as tasks
     * finish, when its use drops.
     */
    static final class BoundedWorkers {

        private final BoundedCollection<Runnable> queued;

        private final ThreadPoolExecutor executor;

        private final BoundsPolicy policy;

        private final BaseService action;

        private final ActivityLogger logger;

        private volatile boolean warned;

        BoundedWorkers(final String name, int threads, int capacity, BoundsPolicy policy, BaseService action, ActivityLogger logger) {
            this.queued = new BoundedCollection<Runnable>(capacity);
            this.policy = policy;
            this.action = action;
            this.logger = logger;
            int count = Math.max(1, threads);
            this.executor = new ThreadPoolExecutor(count, count, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                private final AtomicInteger number = new AtomicInteger();

                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, name + "-" + number.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });
            if (logger.isDebugEnabled()) {
                logger.debug(name + " started with " + count + " threads, queue bound " + capacity);
            }
        }

        void execute(final Runnable task) {
            try {
                queued.add(task);
            } catch (BoundExceededException e) {
                boundExceeded(e);
                return;
            }
            executor.execute(new Runnable() {
                public void run() {
                    try {
                        task.run();
                    } catch (Throwable t) {
                        logger.error("Worker task " + task + " failed", t);
                    } finally {
                        queued.remove(task);
                        if (action != null) {
                            action.boundCleared(queued);
                        }
                    }
                }
            });
        }

        private void boundExceeded(BoundExceededException e) {
            if (policy == BoundsPolicy.EXCEPTION_IF_BOUND_EXCEEDED) {
                throw e;
            }
            if (policy == BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED && action != null) {
                action.boundExceeded(queued);
            }
            if (policy != BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED && !warned) {
                warned = true;
                logger.warn("Worker queue full at " + e.getMessage() + " tasks; tasks are dropped");
            }
        }

        void shutdown() {
            executor.shutdown();
        }
    }
}
