/*
 * Maps string keys to backend identity ids that arrive in configuration responses, and queues keys
 * it does not yet know, up to a limit. lookupThreadTaskId returns a known id; on a miss it offers
 * the key to a bounded queue while the rate counter is below the limit, and once the counter
 * reaches the limit it flags the cache and counts each later miss as overflow. handleRequest and
 * handleResponse pass a cutoff time back and forth on the configuration channel and load
 * THREAD_TASK entries into the map. start schedules a 10-second task and a 300-second task, both
 * given this instance, and the static accessors hand private state to other package classes.
 * shutdown cancels both tasks and empties the map and queue, and restart schedules them again.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ErrorReportSender;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class CorrelationCache implements RequestHandler {
    private static final Logger logger;
    /**
     * Same value as the initial delay and period given to the sampling task in start.
     */
    private static final int shortPeriodSeconds = 10;
    /**
     * Same value as the initial delay and period given to the reporting task in start.
     */
    private static final int longPeriodSeconds = 300;
    private static final int timeoutMillis = 900000;
    /**
     * Same value as the initial limit below.
     */
    private static final int defaultLimit = 500;
    /**
     * Compared against limit on each lookup miss; pinned to limit - 1 once the limit is hit and
     * reset to 0 by shutdown.
     */
    private final BoundedCounter rateLimiter = new AtomicCounter(0);
    private final ErrorReportSender channelCollector;
    private final CommonServices services;
    private final Scheduler scheduler;
    /**
     * Reached from other classes only through getPendingKeys; the live set is returned, not a
     * copy.
     */
    private final Set<String> pendingKeys = new HashSet<String>();
    private final List<ApplicationDiagnosticData> diagnosticData = new ArrayList<ApplicationDiagnosticData>();
    /**
     * Key to backend identity, filled by handleResponse with putIfAbsent, so the first id received
     * for a key is kept.
     */
    private final BoundedMap<String, BackendIdentity> threadTasks;
    /**
     * Holds at most 100 keys; offer returns false when the queue is full and the key is dropped
     * without notice.
     */
    private final BlockingQueue<String> pendingQueue = new ArrayBlockingQueue<String>(100);
    private volatile ScheduledTask samplingTask;
    private volatile ScheduledTask reportingTask;
    private volatile boolean stopped = false;
    private volatile int limit = 500;
    /**
     * While true, lookups stop queueing keys and count misses in overflowCount instead; setLimit
     * and shutdown clear it.
     */
    private volatile boolean limitReached = false;
    private volatile int overflowCount = 0;
    /**
     * -1 until the first response arrives; each request sends the last stored value back.
     */
    private long cutoffTime = -1;
    /**
     * Entry 0 names the configuration data the constructor listens for; the other entries are log
     * text used in start, setLimit and lookupThreadTaskId.
     */
    private static final String[] configKeys;

    static {
        configKeys = new String[]{CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars("")), CorrelationCache.decodeString(CorrelationCache.decodeChars(""))};
        logger = Logger.getLogger(CorrelationCache.decodeString(CorrelationCache.decodeChars("")));
    }

    /**
     * The map is created before start runs, so the tasks scheduled from the constructor never see
     * a null map.
     */
    public CorrelationCache(IConfigManager configManager, Scheduler scheduler, CommonServices services, IConfigurationChannel channel) {
        int flag = AgentState.branchFlag;
        this.threadTasks = new BoundedMap(1);
        this.scheduler = scheduler;
        this.channelCollector = new ErrorReportSender(channel);
        this.services = services;
        // Registers this object as the RequestHandler for that data, so the channel calls
        // handleRequest and handleResponse.
        configManager.registerConfigDataChangeListener(configKeys[0], this);
        this.start();
        if (AgentState.globalFlag != 0) {
            ++flag;
            AgentState.branchFlag = flag;
        }
    }

    /**
     * Synchronized and guarded by null checks, so a second call leaves a running task in place
     * instead of scheduling it twice.
     */
    private synchronized void start() {
        int flag = AgentState.branchFlag;
        if (this.samplingTask == null) {
            // Delay and period are both 10 seconds; the cache is passed twice, once in each
            // constructor slot.
            this.samplingTask = this.scheduler.schedule(new AsyncDiagnosticTask(this, this), 10L, 10L, AgentTimeUnit.SECONDS);
            logger.info(configKeys[4]);
            logger.info(configKeys[3] + this.limit + "");
            if (flag != 0) {
                logger.info(configKeys[5]);
            }
        } else {
            logger.info(configKeys[5]);
        }
        if (this.reportingTask == null) {
            this.reportingTask = this.scheduler.schedule(new WarningEventTask(this, this), 300L, 300L, AgentTimeUnit.SECONDS);
            logger.info(configKeys[1]);
            if (flag != 0) {
                logger.info(configKeys[2]);
            }
        } else {
            logger.info(configKeys[2]);
        }
    }

    /**
     * Fields are nulled after cancel(true) so that a later start schedules fresh tasks.
     */
    private synchronized void stop() {
        if (this.samplingTask != null) {
            this.samplingTask.cancel(true);
            this.samplingTask = null;
        }
        if (this.reportingTask != null) {
            this.reportingTask.cancel(true);
            this.reportingTask = null;
        }
    }

    /**
     * Clears limitReached but leaves the counter alone, so a raised limit reopens queueing at
     * once: limit 500 hit pins the counter at 499, and setLimit(600) lets the next miss queue
     * because 499 < 600.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        this.limitReached = false;
        logger.info(configKeys[6] + limit);
    }

    public int getLimit() {
        return this.limit;
    }

    /**
     * Returns the stored id or null, and null on every miss whether or not the key was queued.
     * With limit 500 and the counter at 500, a miss sets limitReached, pins the counter to 499
     * and, through the next check, adds 1 to overflowCount, so the miss that trips the limit is
     * counted too.
     */
    public Long lookupThreadTaskId(String key) {
        BackendIdentity identity = this.threadTasks.get(key);
        if (identity == null) {
            if (!this.limitReached) {
                if (this.rateLimiter.get() < this.limit) {
                    this.pendingQueue.offer(key);
                    if (AgentState.branchFlag != 0) {
                        this.limitReached = true;
                        this.rateLimiter.set(this.limit - 1);
                    }
                } else {
                    this.limitReached = true;
                    this.rateLimiter.set(this.limit - 1);
                }
            }
            // Tested again after the block above so the miss that just set the flag is logged and
            // counted.
            if (this.limitReached) {
                if (logger.isDebugEnabled()) {
                    logger.debug(configKeys[8] + key + configKeys[7] + this.limit + "");
                }
                ++this.overflowCount;
            }
        }
        if (identity == null) {
            return null;
        }
        return identity.getId();
    }

    /**
     * stopped is set before the tasks are cancelled; overflowCount, cutoffTime, the pending-key
     * set and the diagnostic list keep their values.
     */
    public void shutdown() {
        this.stopped = true;
        this.stop();
        this.channelCollector.reset();
        this.threadTasks.clear();
        this.pendingQueue.clear();
        this.rateLimiter.set(0);
        this.limitReached = false;
    }

    /**
     * The map stays empty after shutdown until the next response refills it.
     */
    public void restart() {
        this.stopped = false;
        this.start();
    }

    /**
     * A reset request carries -1, the same value the cache starts with, in place of the last
     * stored cutoff.
     */
    public void handleRequest(ConfigChangeRequest request) {
        if (request.isResetRequested()) {
            request.setCutoffTime(-1L);
            if (AgentState.branchFlag == 0) return;
        }
        request.setCutoffTime(this.cutoffTime);
    }

    /**
     * A null collection is skipped; of the entries present, only THREAD_TASK ones reach the map
     * and all others are ignored.
     */
    public void handleResponse(ConfigChangeRequest response) {
        int flag = AgentState.branchFlag;
        Collection collection = response.getDiagnosticData();
        if (null != collection) {
            Iterator iterator = collection.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                ApplicationDiagnosticData data = (ApplicationDiagnosticData) iterator.next();
                if (data.getDiagnosticType() == ApplicationDiagnosticDataType.THREAD_TASK) {
                    this.threadTasks.putIfAbsent(data.getKey(), new BackendIdentity(data.getId()));
                }
            } while (flag == 0);
        }
        // Stored even when the response had no data, so the next request carries this response's
        // cutoff.
        this.cutoffTime = response.getCutoffTime();
    }

    /**
     * Package-level static accessors expose this instance's private state; the collections they
     * return are the live fields themselves.
     */
    static int getOverflowCount(CorrelationCache cache) {
        return cache.overflowCount;
    }

    /**
     * Returns the value it just stored.
     */
    static int setOverflowCount(CorrelationCache cache, int overflowCount) {
        cache.overflowCount = overflowCount;
        return overflowCount;
    }

    /**
     * Static twin of getLimit, reading the same volatile field.
     */
    static int peekLimit(CorrelationCache cache) {
        return cache.limit;
    }

    /** The kind of registration that the overflow count counts: thread tasks over the limit. */
    static ApplicationDiagnosticDataType getWarningType(CorrelationCache cache) {
        return ApplicationDiagnosticDataType.THREAD_TASK;
    }

    static Logger getLogger() {
        return logger;
    }

    static boolean isStopped(CorrelationCache cache) {
        return cache.stopped;
    }

    static boolean isLimitReached(CorrelationCache cache) {
        return cache.limitReached;
    }

    static CommonServices getServices(CorrelationCache cache) {
        return cache.services;
    }

    static BlockingQueue getPendingQueue(CorrelationCache cache) {
        return cache.pendingQueue;
    }

    static Set getPendingKeys(CorrelationCache cache) {
        return cache.pendingKeys;
    }

    static List getDiagnosticData(CorrelationCache cache) {
        return cache.diagnosticData;
    }

    static ErrorReportSender getChannelCollector(CorrelationCache cache) {
        return cache.channelCollector;
    }

    static BoundedMap getThreadTasks(CorrelationCache cache) {
        return cache.threadTasks;
    }

    /**
     * A one-character input has that char XORed with 29 here and then again with decodeString's
     * index-0 key.
     */
    private static char[] decodeChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 29);
        }
        return chars;
    }

    // Reverses the XOR masking applied to string constants.
    private static String decodeString(char[] chars) {
        // Each char is XORed in place with one of five keys chosen by its index modulo 5, so index
        // 7 takes the case-2 key; the result is interned.
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            switch (i % 5) {
                case 0: {
                    chars[i] = (char)(c ^ 13);
                    break;
                }
                case 1: {
                    chars[i] = (char)(c ^ 105);
                    break;
                }
                case 2: {
                    chars[i] = (char)(c ^ 11);
                    break;
                }
                case 3: {
                    chars[i] = (char)(c ^ 83);
                    break;
                }
                default: {
                    chars[i] = (char)(c ^ 29);
                    break;
                }
            }
        }
        return new String(chars).intern();
    }
}
