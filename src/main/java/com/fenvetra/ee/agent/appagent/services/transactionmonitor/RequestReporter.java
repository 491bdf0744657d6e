/*
 * Gathers per-request timing records, aggregates them and reports them to the controller.
 * Producers call submit with Object[] records that go into a bounded queue; the static
 * drainQueueOf hook pulls up to MAX_DRAIN_PER_CYCLE records per call and aggregates them. Records
 * the queue hands back through accept are only trace-logged. The static flushMetricsOf hook takes
 * the aggregated entries, stamps them with the start of a five-minute controller-time bucket and
 * sends their top items. The lock field keeps aggregator adds and entry takes from overlapping.
 * Both periodic tasks are scheduled once, in the constructor of the singleton.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.ControllerClientFactory;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotFlags;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugTSSEvent;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TopSummaryStatsItem;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.ee.util.collections.ReusableMap;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.SendResult;
import com.fenvetra.ee.util.sql.SqlNormalizer;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RequestReporter implements ValueAcceptor {
    // Decoded before the logger and the singleton below, which depend on them.
    public static final String EXIT_CALL_KIND = xorDecode(toXorChars(""));
    public static final String BATCH_KIND = xorDecode(toXorChars(""));

    /**
     * Message fragments for the log calls below, filled by fixed index at class load; each index
     * is tied to a specific log call, so reordering entries changes which text each message gets.
     */
    private static String[] STRINGS = new String[25];
    static {
        STRINGS[0] = xorDecode(toXorChars(""));
        STRINGS[1] = xorDecode(toXorChars(""));
        STRINGS[2] = xorDecode(toXorChars(""));
        STRINGS[3] = xorDecode(toXorChars(""));
        STRINGS[4] = xorDecode(toXorChars(""));
        STRINGS[5] = xorDecode(toXorChars(""));
        STRINGS[6] = xorDecode(toXorChars(""));
        STRINGS[7] = xorDecode(toXorChars(""));
        STRINGS[8] = xorDecode(toXorChars(""));
        STRINGS[9] = xorDecode(toXorChars(""));
        STRINGS[10] = xorDecode(toXorChars(""));
        STRINGS[11] = xorDecode(toXorChars(""));
        STRINGS[12] = xorDecode(toXorChars(""));
        STRINGS[13] = xorDecode(toXorChars(""));
        STRINGS[14] = xorDecode(toXorChars(""));
        STRINGS[15] = xorDecode(toXorChars(""));
        STRINGS[16] = xorDecode(toXorChars(""));
        STRINGS[17] = xorDecode(toXorChars(""));
        STRINGS[18] = xorDecode(toXorChars(""));
        STRINGS[19] = xorDecode(toXorChars(""));
        STRINGS[20] = xorDecode(toXorChars(""));
        STRINGS[21] = xorDecode(toXorChars(""));
        STRINGS[22] = xorDecode(toXorChars(""));
        STRINGS[23] = xorDecode(toXorChars(""));
        STRINGS[24] = xorDecode(toXorChars(""));
    }

    private static final Logger logger = Logger.getLogger(xorDecode(toXorChars("")));

    private final Object lock = new Object();

    /**
     * 5 * 60 * 1000 = 300000 ms, a five-minute report period; like TICK_MS it is read only while
     * the singleton is built, so a later change does not reschedule the tasks.
     */
    public static int FLUSH_PERIOD_MS = 5 * 60 * 1000;
    public static int TICK_MS = 100;
    private static int QUEUE_CAPACITY = 2048;
    /**
     * Built during class initialization after the static fields above it, because the constructor
     * reads logger, STRINGS, QUEUE_CAPACITY, TICK_MS and FLUSH_PERIOD_MS; placed earlier, it would
     * see a null logger and zero values.
     */
    static RequestReporter INSTANCE = new RequestReporter();
    private ValueHolder<Object> queue;
    private MetricsSink aggregator;

    /**
     * Read once at the start of each drainQueue call, so a change applies from the next drain.
     */
    public static volatile int MAX_DRAIN_PER_CYCLE = 50;

    /**
     * Start of the current aggregation window; set when the singleton is built and replaced under
     * the lock on each flush.
     */
    private long lastFlushTime;
    private ScheduledTask flushTask;
    private ScheduledTask reportTask;
    private SqlNormalizer sqlNormalizer;

    /**
     * While true, submit drops records; suspend and suspendAndFlush set it, resume and
     * resumeWithoutFlush clear it. It is volatile, so producer threads see a change without
     * locking.
     */
    private static volatile boolean enabled = false;

    /**
     * A null record is ignored, and so is any record submitted while the flag is set.
     */
    public static void submit(Object[] aggregationResult) {
        if (enabled) {
            return;
        }

        if (aggregationResult != null) {
            INSTANCE.queue.setValue(aggregationResult);
        }
    }

    public static void suspend() {
        enabled = true;
    }

    public static void resume() {
        enabled = false;
    }

    /**
     * The flag is set first so no new records are queued. The aggregator's entries are then taken
     * under the same lock the report methods hold while adding.
     */
    public static void suspendAndFlush() {
        int _f = AgentState.interruptFlag;
        enabled = true;
        synchronized (INSTANCE.lock) {
            INSTANCE.aggregator.getEntries();
        }

        // The interrupt flag is raised by one from the value read on entry, and only when
        // AgentState.counter is nonzero.
        if (AgentState.counter != 0) {
            _f++;
            AgentState.interruptFlag = _f;
        }
    }

    public static void resumeWithoutFlush() {
        enabled = false;
    }

    /**
     * The queue is built with this instance as its acceptor, which is how records reach accept.
     * The tick task starts after TICK_MS and repeats every TICK_MS.
     */
    private RequestReporter() {
        this.aggregator = new TransactionMetricsCollector();
        this.queue = new BoundedEventQueue<Object>(QUEUE_CAPACITY, new FrameCollectionContext(logger), this);
        this.flushTask = AgentConfiguration.getScheduler().schedule(new DeferredStartTask(this), TICK_MS, TICK_MS,
                AgentTimeUnit.MILLISECONDS);
        logger.info(STRINGS[1] + TICK_MS + STRINGS[2]);
        scheduleFlush();
        this.lastFlushTime = Clock.currentTimeMillis();
    }

    /**
     * For example, at minute 13 the stagger is 3, so the first run waits 300000 - 180000 = 120000
     * ms and lands near minute 15. Runs then repeat every five minutes. Only whole minutes are
     * subtracted, so seconds already past the minute carry over into the run time.
     */
    private void scheduleFlush() {
        long time = Clock.currentTimeMillis();
        int minuteOfHour = TimeUtil.getMinuteOfHour(time);
        int staggerMinutes = minuteOfHour % 5;

        // The first run is brought forward by the minutes already past the last five-minute mark.
        reportTask = AgentConfiguration.getScheduler().schedule(new DelayedInitTask(this),
                FLUSH_PERIOD_MS - (staggerMinutes * 60 * 1000), FLUSH_PERIOD_MS, AgentTimeUnit.MILLISECONDS);
        logger.info(STRINGS[15] + FLUSH_PERIOD_MS/60000 + STRINGS[14]);
    }

    static boolean isEnabled() {
        boolean result = enabled;
        return result;
    }

    static void drainQueueOf(RequestReporter instance) {
        instance.drainQueue();
    }

    static Logger getLogger() {
        return logger;
    }

    static void flushMetricsOf(RequestReporter instance) {
        instance.flushMetrics();
    }

    /**
     * array[0] is compared by reference with the interned kind constants, so a record must carry
     * those constant objects or an equal interned string. Any Throwable, including a
     * ClassCastException from a malformed record, is logged and swallowed so the caller keeps
     * going.
     */
    private void processEntry(Object data, boolean isTIDMode, String evtKey) {
        // The flag is sampled once; when it is nonzero, each loop below stops after its first
        // item.
        int _f = AgentState.interruptFlag;
        try {
            if (isTIDMode && null != evtKey) {
                logger.trace(evtKey);
            }

            Object[] array = (Object[]) data;

            String kind = (String) array[0];


            // Batch layout: [kind, List of TransactionNode, db map, http map, cache map, other
            // map]. Each map is keyed by thread name and then by exit-call key, and any null
            // element is skipped.
            if (kind == BATCH_KIND) {
                List<TransactionNode> list = (List<TransactionNode>) array[1];

                Map<String, Map<String, SnapshotExitCall>> db = (Map<String, Map<String, SnapshotExitCall>>) array[2];
                Map<String, Map<String, SnapshotExitCall>> http = (Map<String, Map<String, SnapshotExitCall>>) array[3];
                Map<String, Map<String, SnapshotExitCall>> cache = (Map<String, Map<String, SnapshotExitCall>>) array[4];
                Map<String, Map<String, SnapshotExitCall>> other = (Map<String, Map<String, SnapshotExitCall>>) array[5];

                if (null != list) {
                    for (TransactionNode node : list) {
                        reportTransaction(node, null, isTIDMode);
                        if (_f != 0) {
                            break;
                        }
                    }
                }

                if (null != db) {
                    processSnapshotMap(db, null, isTIDMode);
                }
                if (null != http) {
                    processSnapshotMap(http, null, isTIDMode);
                }

                if (null != cache) {
                    processSnapshotMap(cache, null, isTIDMode);
                }

                if (null != other) {
                    processSnapshotMap(other, null, isTIDMode);
                }
                // With the flag at zero the batch is done; otherwise control falls to the
                // exit-call test, which fails because kind already matched the batch constant.
                if (_f == 0) {
                    return;
                }
            }

            // Layout: [kind, key1, calls1, key2, calls2, ...]. With an odd length, array[i + 1]
            // throws and the catch below logs it. The non-null key passed on means reportExitCall
            // never normalizes SQL on this path.
            if (kind == EXIT_CALL_KIND) {
                final int arrayLength = array.length;
                int i = 1;
                // Entries come in pairs: key, then its exit calls.
                while (i < arrayLength) {
                    String exitCallKey = (String) array[i];
                    SnapshotExitCall[] exitCalls = (SnapshotExitCall[]) array[i + 1];

                    if (exitCalls != null) {
                        for (SnapshotExitCall exitCall : exitCalls) {
                            reportExitCall(exitCall, exitCallKey, isTIDMode);
                            if (_f != 0) {
                                break;
                            }
                        }
                    }

                    i = i + 2;
                    if (_f != 0) {
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            logger.error(STRINGS[18], e);
        }
    }

    /**
     * Every shown caller passes a null key, which lets database exit calls reach SQL
     * normalization. Each thread map is cleared after reporting, then the outer map is cleared, so
     * reusable maps go back to producers empty.
     */
    private void processSnapshotMap(Map<String, Map<String, SnapshotExitCall>> map, String key, boolean isTIDMode) {
        int _f = AgentState.interruptFlag;
        for (String threadName : map.keySet()) {
            Map<String, SnapshotExitCall> threadMap = map.get(threadName);

            if (null != threadMap) {
                for (SnapshotExitCall exitCall : threadMap.values()) {
                    reportExitCall(exitCall, key, isTIDMode);
                    if (_f != 0) {
                        break;
                    }
                }
            }

            pruneMap(threadMap);
            if (_f != 0) {
                break;
            }
        }

        pruneNestedMap(map);
    }

    /**
     * Only ReusableMap instances are cleared; other maps are left as they are, and a null map
     * fails the instanceof test and is skipped.
     */
    private void pruneMap(Map<String, SnapshotExitCall> map) {
        if (map instanceof ReusableMap) {
            ((ReusableMap) (Object) map).clear();
        }
    }

    private void pruneNestedMap(Map<String, Map<String, SnapshotExitCall>> map) {
        if (map instanceof ReusableMap) {
            ((ReusableMap) (Object) map).clear();
        }
    }

    /**
     * Custom activities are skipped, as are calls whose maximum time is below
     * SnapshotConfig.minDuration or whose detail string is empty. Outside TID mode the call is
     * added to the aggregator under the lock, and it is also trace-logged only if
     * AgentState.interruptFlag is nonzero. In TID mode it is only logged. The logged average is
     * integer division: a sum of 250 over 3 calls gives 83.
     */
    private void reportExitCall(SnapshotExitCall exitCall, String key, boolean isTIDMode) {
        if (exitCall.isCustomActivity()
                || !shouldReport(exitCall.getType(), exitCall.getMaxTimeTakenInMs())) {
            return;
        }

        String tier = exitCall.getToComponentId();
        String metricPath = exitCall.getDetailString();

        if (StringUtils.isEmpty(metricPath)) {
            return;
        }

        // SQL is normalized only with no key, a database exit type, and either the matching
        // property or SnapshotFlags.alwaysCaptureDetail set.
        if (key == null && exitCall.getType() != null && AgentState.isDatabaseExitPoint(exitCall.getType())) {
            if (exitCall.containsProperty(STRINGS[17], STRINGS[16])
                    || SnapshotFlags.alwaysCaptureDetail) {
                metricPath = normalizeSql(metricPath);
            }
        }

        int count = exitCall.getCount();
        int sum = exitCall.getTimeTakenInMillis();
        int max = exitCall.getMaxTimeTakenInMs();
        int min = exitCall.getMinTimeTakenInMs();

        // The group is the exit point name when present, otherwise the type's string form.
        String group = exitCall.getExitPointName() == null ? ExitPointNames.nullSafeToString(exitCall.getType(), exitCall.getType()) : exitCall.getExitPointName();

        long componentID;

        if (!isTIDMode) {
            synchronized (lock) {
                INSTANCE.aggregator.addTransactionEntry(tier, group,
                        key, count, sum, max, min, metricPath);
            }
            if (AgentState.interruptFlag == 0) {
                return;
            }
        }

        componentID = TransactionMonitorService4.getTransactionMonitor().getAgentConfig()
                .getComponentID();

        logExitCall(tier, metricPath, count, sum, max, min, sum / count, group, (int) componentID);
    }


    /**
     * One normalizer is created on first use and reused; setSql replaces its input before each
     * getNormalizedSql.
     */
    private String normalizeSql(String sql) {
        if (sqlNormalizer == null) {
            sqlNormalizer = new SqlNormalizer(sql);
        }

        sqlNormalizer.setSql(sql);
        return sqlNormalizer.getNormalizedSql();
    }

    /**
     * The tier is name4, or the qualifier when name4 is null. Complete nodes and nodes with an
     * empty raw name are skipped. A node counts as one sample, with its duration as the sum and -1
     * for both max and min. Aggregation and logging follow the same rule as reportExitCall.
     */
    private void reportTransaction(TransactionNode node, String key, boolean isTIDMode) {
        String tier = (node.getName4() == null) ? node.getQualifier()
                : node.getName4();
        String group = node.getResolvedName();

        String metric = node.getRawName();
        String metricPath = metric;
        if (node.isComplete() || StringUtils.isEmpty(metricPath)) {
            return;
        }

        if (key == null && node.getExitPointType() != null
                && AgentState.isDatabaseExitPoint(node.getExitPointType())) {
            metricPath = normalizeSql(metricPath);
        }

        int count = 1;
        int sum = node.getDuration();
        int max = -1;
        int min = -1;

        if(!shouldReport(node.getExitPointType(), sum)) {
            return;
        }

        long componentID;

        if (!isTIDMode) {
            synchronized (lock) {
                INSTANCE.aggregator.addTransactionEntry(tier, group,
                        key, count, sum, max, min, metricPath);
            }
            if (AgentState.interruptFlag == 0) {
                return;
            }
        }

        componentID = TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getComponentID();

        logExitCall(tier, metricPath, count, sum, max, min, sum / count, group, (int) componentID);
    }

    /**
     * Both branches apply the same threshold: with minDuration 10, a value of 9 is dropped and 10
     * is kept, whatever the type.
     */
    private boolean shouldReport(TransactionExitPointType type, int value) {
        if (type != null && AgentState.isDatabaseExitPoint(type)) {
            return value >= SnapshotConfig.minDuration;
        }

        return value >= SnapshotConfig.minDuration;
    }

    /**
     * Stops after max records or when getValue returns null. The false mode flag makes each record
     * go to the aggregator.
     */
    private void drainQueue() {
        int _f = AgentState.interruptFlag;
        int drained = 0;

        ValueHolder<Object> q = INSTANCE.queue;
        Object data;
        int max = MAX_DRAIN_PER_CYCLE;

        while (drained < max && (data = q.getValue()) != null) {
            processEntry(data, false, null);
            drained++;
            if (_f != 0) {
                return;
            }
        }
    }

    /**
     * Records delivered here are processed in TID mode: the key is trace-logged and each item is
     * only logged through logExitCall, never aggregated.
     */
    @Override
    public void accept(Object value, String key) {
        processEntry(value, true, key);
    }

    /**
     * Builds one line that alternates fixed fragments with the values in the order shown. The
     * string is built even when trace logging is off.
     */
    private void logExitCall(String tier, String metricPath, int count, int timeInMillis, int max, int min, int avg, String metricPrefix, int agentId) {
        StringBuilder recordString = new StringBuilder();

        recordString
                .append(STRINGS[3])
                .append(metricPath)
                .append(STRINGS[6])
                .append(metricPrefix)
                .append(STRINGS[8])
                .append(timeInMillis)
                .append(STRINGS[13])
                .append(max)
                .append(STRINGS[10])
                .append(min)
                .append(STRINGS[11])
                .append(count)
                .append(STRINGS[9])
                .append(avg)
                .append(STRINGS[5])
                .append(agentId)
                .append(STRINGS[12])
                .append(tier)
                .append(STRINGS[7]);

        logger.trace(STRINGS[4] + recordString.toString() + "");
    }

    /**
     * The old window start is read before the lock and the entries are swapped out under it. The
     * start is converted to controller time, so the bucket matches the controller's clock.
     */
    private void flushMetrics() {
        Map<String, EntryPointStats> map = null;
        long timeInMs = lastFlushTime;
        synchronized (lock) {
            map = INSTANCE.aggregator.getEntries();
            lastFlushTime = Clock.currentTimeMillis();
        }
        // The controller's clock: the agent's time plus the skew measured against it.
        timeInMs = TransactionMonitorService4.getTransactionMonitor().getAgentConfig()
                .getSkewHandler().toServerTime(timeInMs);

        // Round down to the start of the five-minute bucket.
        int minuteOfHour = TimeUtil.getMinuteOfHour(timeInMs);
        // For example, minute 37 gives a stagger of 2, so the minute is set to 35. A null or empty
        // map sends nothing.
        int staggerMinutes = minuteOfHour % 5;
        long roundedTimeInMinutes = TimeUtil.withMinuteOfHour(timeInMs, minuteOfHour - staggerMinutes);

        if (map != null && !map.isEmpty()) {
            sendToController(map, roundedTimeInMinutes);
        }
    }

    /**
     * Collects each entry point's top items for the bucket time, logs them at debug level, and
     * raises a debug event if a listener is registered. It then sends the items with the node id.
     * After a send error it warns, and goes on to read the response only if the interrupt flag
     * sampled on entry is nonzero. A RestException and any other Throwable are both logged, so a
     * failed report never propagates to the caller.
     */
    private void sendToController(Map<String, EntryPointStats> map, long timeInMinutes) {
        int _f = AgentState.interruptFlag;
        try {
            FrameCollectionContext context = new FrameCollectionContext(logger);
            ControllerRequest controllerRequest = ControllerClientFactory.getInstance().createRequest(context,
                    TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getControllerHost(),
                    TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getControllerPort(),
                    TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getMachineID());

            Collection<TopSummaryStatsItem> items = new ArrayList<TopSummaryStatsItem>();

            for (String key : map.keySet()) {
                EntryPointStats eps = map.get(key);
                items.addAll(eps.getTopItems(timeInMinutes));
                if (_f != 0) {
                    break;
                }
            }

            if (logger.isDebugEnabled()) {
                logSummaries(items);
            }

            if (AgentDebugEventSender.hasTSSListeners) {
                AgentDebugEventSender.getInstance().onEvent(
                        new AgentDebugTSSEvent(STRINGS[22], items));
            }

            controllerRequest.setItems(items);

            controllerRequest.setNodeIdString(TransactionMonitorService4.getTransactionMonitor().getAgentConfig().getNodeIDString());

            SendResult sendResult = controllerRequest.send();
            if (sendResult.hasError()) {
                logger.warn(STRINGS[21] + sendResult.getError());
                if (_f == 0) {
                    return;
                }
            }

            ControllerRequest controllerResponse = ControllerClientFactory.getInstance().readResponse(sendResult, context);
            if (controllerResponse.shouldLogExchange()) {
                ConfigExchangeLogger.logExchange(STRINGS[23], controllerRequest, controllerResponse);
            }

            if (!controllerResponse.isSuccess()) {
                logger.warn(STRINGS[20] + controllerResponse.getErrorMessage());
            }
        } catch (RestException e) {
            logger.error(STRINGS[19], e);
        } catch (Throwable t) {
            logger.error(STRINGS[24], t);
        }
    }

    /**
     * Logs a heading, then one line per item; a nonzero interrupt flag stops the loop after the
     * first item.
     */
    private void logSummaries(Collection<TopSummaryStatsItem> statsList) {
        int _f = AgentState.interruptFlag;
        logger.debug(STRINGS[0]);
        for (TopSummaryStatsItem item : statsList) {
            logger.debug(item.toString());
            if (_f != 0) {
                return;
            }
        }
    }

    /**
     * A single-char input has its char XORed with 0x67 here; xorDecode then applies its own key on
     * top. Longer inputs pass through unchanged.
     */
    private static char[] toXorChars(String source) {
        char[] chars = source.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x67;
        }
        return chars;
    }

    /**
     * Decodes in place with the same five-key cycle as above and interns the result. Interning is
     * what lets processEntry match record kinds with ==.
     */
    private static String xorDecode(char[] source) {
        for (int i = 0, n = source.length; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 45;
                    break;
                default:
                    key = 103;
                    break;
            }
            source[i] = (char) (source[i] ^ key);
        }
        return new String(source).intern();
    }

}
