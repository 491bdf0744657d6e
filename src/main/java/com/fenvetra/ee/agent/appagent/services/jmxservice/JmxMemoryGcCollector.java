/*
 * Collects JVM heap, non-heap, memory-pool and garbage-collector figures from the platform MXBeans
 * and reports them as metric gauges, with memory values in whole megabytes. The constructor
 * registers the instance as a MemoryProbe, runs a JVM version and argument check, and then builds
 * the gauge set; if the check fails, every report section is disabled and no gauges are built.
 * After that, reportMetrics is called repeatedly. Each of its four sections catches its own
 * failures and can switch itself off for good. Young and old collector beans are found by exact
 * name match against two static name sets, which configuration can extend; the matched beans are
 * also passed to a GcMonitor that backs the getGcCount and getGcTime accessors.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.protocol.MetricAttributes;
import com.fenvetra.ee.agent.appagent.kernel.EventRetryTask;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.MemoryProbe;
import com.fenvetra.ee.agent.appagent.services.bciengine.MemoryProbeRegistry;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricGauge;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryUsage;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gathers memory MXBean stats and metric stats and generates metrics accordingly
 */
public class JmxMemoryGcCollector implements MemoryProbe {

    /**
     * 1024 * 1024. The integer division floors, so 1,572,864 bytes are reported as 1 MB.
     */
    private static final int BYTES_PER_MB = 1048576;
    private static final Logger LOG;
    /**
     * A table of 51 constants filled by the second static block and read by index everywhere. For
     * example, index 9 is the name passed to createGauge for the used value of heap, non-heap and
     * each pool alike.
     */
    private static final String[] strings;
    private static final String defaultVersion;
    private static final String javaVersionMin;
    private static final String javaVersionPrefix;
    private static final String unusedKey;
    private static final String jvmArgMarker;
    /**
     * Read from config key strings[8] and trimmed; when it is null or empty, it falls back to
     * defaultVersion.
     */
    private String configValue;

    /**
     * Passed to every gauge the factory creates, both here and in reportPools.
     */
    private final MetricsService agentContext;

    /**
     * These sets are static, so all instances share them. They only grow: updateConfig adds
     * configured names and nothing removes any. Matching uses exact String.equals against
     * GarbageCollectorMXBean.getName().
     */
    private static final Set<String> youngGcNames = new HashSet<String>();
    private static final Set<String> oldGcNames = new HashSet<String>();

    static {
        // common collector names; configuration may add more
        youngGcNames.add(decode(prepare("")));
        oldGcNames.add(decode(prepare("")));

        youngGcNames.add(decode(prepare("")));
        youngGcNames.add(decode(prepare("")));
        youngGcNames.add(decode(prepare("")));
        oldGcNames.add(decode(prepare("")));
        oldGcNames.add(decode(prepare("")));
        oldGcNames.add(decode(prepare("")));
        youngGcNames.add(decode(prepare("")));
        youngGcNames.add(decode(prepare("")));
        oldGcNames.add(decode(prepare("")));
        oldGcNames.add(decode(prepare("")));
        oldGcNames.add(decode(prepare("")));
    }

    // metrics
    private MetricGauge heapUsedGauge, heapCommittedGauge, heapMaxGauge, heapPercentGauge;
    /**
     * The non-heap max and percent gauges stay null when skipNonHeapMax is set, and reportNonHeap
     * checks the same flag before using them.
     */
    private MetricGauge nonHeapUsedGauge, nonHeapCommittedGauge, nonHeapMaxGauge, nonHeapPercentGauge;
    /**
     * These cumulative gauges are created lazily by initCollectors only after a matching collector
     * bean is found, so each stays null while its bean is missing.
     */
    private MetricGauge gcTotalTimeGauge, youngGcCountGauge, youngGcTimeGauge, oldGcCountGauge, oldGcTimeGauge;

    /**
     * Assigned in initMemoryPools. It stays null when the constructor returns early, which is why
     * getHeapUsage checks it.
     */
    MemoryMXBean memoryBean = null;
    /**
     * Once found, a bean is never searched for again; initCollectors retries only while the field
     * is null.
     */
    private GarbageCollectorMXBean youngGcBean;
    private GarbageCollectorMXBean oldGcBean;

    private MetricAttributes metricGroup;

    /**
     * reportPools removes entries from this list through its iterator, so pools that keep failing
     * drop out of later cycles.
     */
    List<MemoryPoolMXBean> memoryPoolBeans = null;

    // error flags
    private boolean heapReportDisabled;
    /**
     * Together with heapReportDisabled, these flags are only ever set to true. Once set, the
     * matching report method returns at once on every later call.
     */
    private boolean nonHeapReportDisabled;
    private boolean poolReportDisabled;
    private boolean gcReportDisabled;
    /**
     * When true, the non-heap max and percent gauges are neither created nor reported. A failed
     * JVM check also forces it to true.
     */
    private boolean skipNonHeapMax;

    /**
     * This holds the caller's map itself, so updateConfig's putAll also changes the map the caller
     * passed in.
     */
    private Map<String, String> configMap = null;
    /**
     * Receives the young and old beans chosen in initCollectors (null if none matched). getGcCount
     * and getGcTime delegate to it.
     */
    GcMonitor counterSource;

    /**
     * Names of the pools treated as perm gen; a pool whose name equals one of them is registered
     * with JvmCheckState.
     */
    private final String[] poolNames = new String[]{strings[5], strings[6], strings[3]};
    private final AgentRuntimeApi eventContext;
    private final MetricFactory metricFactory;

    // consecutive IllegalArgumentException counts before reporting is disabled
    private int nonHeapErrorCount;
    /**
     * heapErrorCount and nonHeapErrorCount are compared before they are incremented and are never
     * reset. If JmxConstants.priority were 2, the values 0, 1 and 2 pass, and reporting stops on
     * the fourth IllegalArgumentException.
     */
    private int heapErrorCount;

    /**
     * The order matters: metricGroup must be set up before initCollectors creates GC gauges under
     * it, and initMemoryPools must run before the first reportHeap, because it supplies
     * memoryBean.
     */
    public JmxMemoryGcCollector(MetricsService agentContext, MetricAttributes parentMetricGroup,
                                Map<String, String> configMap, GcMonitor gcStatsCollector,
                                AgentRuntimeApi eventContext, boolean skipNonHeapMax, MetricFactory metricFactory) {
        boolean b = AgentState.flag != 0;
        this.agentContext = agentContext;
        this.configMap = configMap;
        this.counterSource = gcStatsCollector;
        this.eventContext = eventContext;
        this.metricFactory = metricFactory;
        // Registration happens before the JVM check, so the probe is registered even when all
        // reporting ends up disabled.
        MemoryProbeRegistry.register(this);
        if (skipNonHeapMax) this.skipNonHeapMax = true;

        configValue = configMap.get(strings[8]);
        if (configValue != null) configValue = configValue.trim();
        if (StringUtils.isEmpty(configValue)) configValue = defaultVersion;

        // On a failed check, the constructor returns before any gauge or bean is set up. The
        // disabled flags keep reportMetrics from touching those null fields.
        if (isJvmCheckFailed()) {
            gcReportDisabled = poolReportDisabled = nonHeapReportDisabled = heapReportDisabled = this.skipNonHeapMax = true;
            return;
        }

        // The heap and non-heap groups are separate copies of the parent group, each tagged by the
        // strings[10] attribute. The third copy, metricGroup, carries the GC and per-pool gauges.
        MetricAttributes heapGroup = parentMetricGroup.copy();
        MetricAttributes nonHeapGroup = parentMetricGroup.copy();

        this.metricGroup = parentMetricGroup.copy();

        heapGroup.addAttribute(strings[10], strings[0]);
        nonHeapGroup.addAttribute(strings[10], strings[11]);

        // heap
        heapUsedGauge = metricFactory.createGauge(heapGroup, strings[9], agentContext);
        heapPercentGauge = metricFactory.createGauge(heapGroup, strings[7], agentContext);
        heapCommittedGauge = metricFactory.createGauge(heapGroup, strings[4], agentContext);
        heapMaxGauge = metricFactory.createGauge(heapGroup, strings[2], agentContext);

        // non-heap
        nonHeapUsedGauge = metricFactory.createGauge(nonHeapGroup, strings[9], agentContext);
        if (!this.skipNonHeapMax) {
            nonHeapMaxGauge = metricFactory.createGauge(nonHeapGroup, strings[2], agentContext);
            nonHeapPercentGauge = metricFactory.createGauge(nonHeapGroup, strings[7], agentContext);
        }
        nonHeapCommittedGauge = metricFactory.createGauge(nonHeapGroup, strings[4], agentContext);
        metricGroup.addSegment(strings[1]);

        initCollectors();
        initMemoryPools();
        if (AgentState.counter != 0) AgentState.flag = b ? 0 : 1;
    }

    protected MetricGauge getNonHeapMaxGauge() {
        return nonHeapMaxGauge;
    }

    protected MetricGauge getNonHeapPercentGauge() {
        return nonHeapPercentGauge;
    }

    /**
     * New collector names take effect through initCollectors, but only for beans still missing;
     * existing beans and gauges are kept.
     */
    public void updateConfig(Map<String, String> configMap) {
        LOG.info(strings[50] + configMap);
        this.configMap.putAll(configMap);
        initCollectors();
    }

    /**
     * Can run more than once (from the constructor and from each updateConfig), so each step is
     * guarded by a null check to avoid repeating a search or creating a gauge twice.
     */
    private void initCollectors() {
        // init young and old GCs names from the configMap
        youngGcNames.addAll(StringUtils.splitToList(configMap.get(strings[17])));
        oldGcNames.addAll(StringUtils.splitToList(configMap.get(strings[19])));

        if (youngGcBean == null) {
            youngGcBean = findYoungGcBean();
            // The result is handed over even when it is null, so the monitor always learns whether
            // a young collector was found.
            counterSource.setMinorGcBean(youngGcBean);
        }
        if (oldGcBean == null) {
            oldGcBean = findOldGcBean();
            counterSource.setMajorGcBean(oldGcBean);
        }

        // gc
        try {
            // Checking youngGcTimeGauge makes this block run once, on the first call that has a
            // young bean.
            if (youngGcBean != null && youngGcTimeGauge == null) {
                youngGcCountGauge = metricFactory.createCumulativeGauge(metricGroup, strings[16], agentContext);
                youngGcTimeGauge = metricFactory.createCumulativeGauge(metricGroup, strings[20], agentContext);
                LOG.info(strings[15]);
            }

            if (oldGcBean != null && oldGcTimeGauge == null) {
                oldGcCountGauge = metricFactory.createCumulativeGauge(metricGroup, strings[14], agentContext);
                oldGcTimeGauge = metricFactory.createCumulativeGauge(metricGroup, strings[22], agentContext);
                LOG.info(strings[23]);
            }

            // only register GC time if any GC handler is present
            if ((oldGcBean != null || youngGcBean != null)
                && gcTotalTimeGauge == null) {
                gcTotalTimeGauge = metricFactory.createCumulativeGauge(metricGroup, strings[21], agentContext);
                LOG.info(strings[18]);
            }

        } catch (Throwable t) {
            LOG.error(t.getMessage(), t);
        }
    }

    /**
     * memoryBean is fetched outside the try, so heap and non-heap reporting still work if pool
     * enumeration fails; such a failure disables only pool reporting.
     */
    private void initMemoryPools() {
        boolean b = AgentState.flag != 0;
        memoryBean = ManagementFactory.getMemoryMXBean();

        try {
            memoryPoolBeans = ManagementFactory.getMemoryPoolMXBeans();
            List<String> memoryPoolNames = new ArrayList<String>();
            // Each pool's name is gathered for one log line and also checked against the perm-gen
            // names.
            for (MemoryPoolMXBean poolBean : memoryPoolBeans) {
                memoryPoolNames.add(poolBean.getName());
                registerPoolBean(poolBean);
                if (b) break;
            }
            LOG.info(strings[13] + memoryPoolNames);

        } catch (Throwable t) {
            LOG.error(strings[12], t);
            poolReportDisabled = true;
        }
    }

    /**
     * Compares the pool with each of the three poolNames entries. On a match, it registers the
     * pool with the JvmCheckState singleton together with eventContext.
     */
    private void registerPoolBean(MemoryPoolMXBean poolBean) {
        boolean b = AgentState.flag != 0;
        for (String permGenPoolName : poolNames) {
            if (permGenPoolName.equals(poolBean.getName())) {
                // Found perm gen pool name
                JvmCheckState.getInstance().registerPool(poolBean, eventContext);
                LOG.info(strings[44] + permGenPoolName + "");
            }
            if (b) break;
        }
    }

    /**
     * Heap, non-heap, GC and pools are reported in that order. Each section has its own disabled
     * flag and catch blocks, so a failure in one does not skip the others.
     */
    public void reportMetrics() {
        reportHeap();
        reportNonHeap();
        reportGc();
        reportPools();
    }

    /**
     * A max of -1 means the JVM defines no maximum, so max and percent are skipped and only used
     * and committed are reported.
     */
    private void reportNonHeap() {
        if (nonHeapReportDisabled) return;
        try {
            MemoryUsage nonHeapUsage = memoryBean.getNonHeapMemoryUsage();
            long used = nonHeapUsage.getUsed() / BYTES_PER_MB;
            long committed = nonHeapUsage.getCommitted() / BYTES_PER_MB;
            nonHeapUsedGauge.report(used);
            nonHeapCommittedGauge.report(committed);
            if (!skipNonHeapMax) {
                long max = nonHeapUsage.getMax();

                if (max != -1) {
                    nonHeapMaxGauge.report(max / BYTES_PER_MB);
                    // The percentage uses raw bytes rather than the rounded MB values. For
                    // example, 52,428,800 used of 209,715,200 max gives 25.
                    nonHeapPercentGauge.report((long) (nonHeapUsage.getUsed() * 1.0 / max * 100));
                }
            }
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is tolerated up to the threshold; any other Throwable
            // disables non-heap reporting on the first occurrence.
            if (nonHeapErrorCount++ > JmxConstants.priority) {
                LOG.info(strings[24] + e);
                nonHeapReportDisabled = true;
            }
        } catch (Throwable e) {
            LOG.warn(strings[24], e);
            nonHeapReportDisabled = true;
        }
    }

    /**
     * Same scheme as reportNonHeap, except that heap max and percent are always created, so only
     * the -1 check guards them.
     */
    private void reportHeap() {
        if (heapReportDisabled) return;

        try {
            MemoryUsage heapUsage = memoryBean.getHeapMemoryUsage();
            long used = heapUsage.getUsed() / BYTES_PER_MB;
            long committed = heapUsage.getCommitted() / BYTES_PER_MB;

            heapUsedGauge.report(used);
            heapCommittedGauge.report(committed);

            long max = heapUsage.getMax();

            if (max != -1) {
                heapMaxGauge.report(max / BYTES_PER_MB);
                // Example: 805,306,368 bytes used of a 1,073,741,824-byte max gives 75.
                heapPercentGauge.report((long) (heapUsage.getUsed() * 1.0 / max * 100));
            }
        } catch (IllegalArgumentException e) {
            if (heapErrorCount++ > JmxConstants.priority) {
                LOG.info(strings[46] + e);
                heapReportDisabled = true;
            }
        } catch (Throwable e) {
            LOG.warn(strings[46], e);
            heapReportDisabled = true;
        }
    }

    /**
     * Both collector counters are running totals from the MXBeans, and they feed cumulative
     * gauges. The total is the sum of both collector times; for example, young 120 ms and old 480
     * ms give 600.
     */
    private void reportGc() {
        if (gcReportDisabled) return;

        try {
            // collect Young and Old GC's separately
            long timeMs = 0;
            if (youngGcBean != null) {
                youngGcCountGauge.report(youngGcBean.getCollectionCount());
                youngGcTimeGauge.report(youngGcBean.getCollectionTime());
                timeMs = youngGcBean.getCollectionTime();
            }
            if (oldGcBean != null) {
                oldGcCountGauge.report(oldGcBean.getCollectionCount());
                oldGcTimeGauge.report(oldGcBean.getCollectionTime());
                timeMs += oldGcBean.getCollectionTime();
            }

            // only report GC time if either old or young gc collector present at all.
            if(oldGcBean != null || youngGcBean != null)
                gcTotalTimeGauge.report(timeMs);
        } catch (Throwable t) {
            LOG.warn(strings[45], t);
            gcReportDisabled = true;
        }
    }

    /**
     * The factory is asked for three gauges for each pool on every call, each under a fresh copy
     * of metricGroup tagged by strings[48] with the pool's name.
     */
    private void reportPools() {
        boolean b = AgentState.flag != 0;
        if (poolReportDisabled) return;

        Iterator<MemoryPoolMXBean> iter = memoryPoolBeans.iterator();
        while (iter.hasNext()) {
            MemoryPoolMXBean bean = iter.next();
            try {
                MemoryUsage poolMemoryUsage = bean.getUsage();
                long used = poolMemoryUsage.getUsed() / BYTES_PER_MB;
                long committed = poolMemoryUsage.getCommitted() / BYTES_PER_MB;
                long max = poolMemoryUsage.getMax() / BYTES_PER_MB;

                MetricAttributes metricGroup = this.metricGroup.copy();
                metricGroup.addAttribute(strings[48], bean.getName());
                metricFactory.createGauge(metricGroup, strings[9], agentContext).report(used);
                metricFactory.createGauge(metricGroup, strings[4], agentContext).report(committed);
                metricFactory.createGauge(metricGroup, strings[2], agentContext).report(max);
            } catch (IllegalArgumentException e) {
                // Error counts are kept per pool bean in poolErrorCounts; an entry is created at
                // zero on that bean's first IllegalArgumentException.
                BatchEntry errorCount = poolErrorCounts.get(bean);
                if (errorCount == null) {
                    errorCount = new BatchEntry(0);
                    poolErrorCounts.put(bean, errorCount);
                }
                if (errorCount.increment() > JmxConstants.priority) {
                    LOG.info(strings[47] + bean.getName() + strings[49] + e);
                    // Removing through the iterator lets the while loop go on with the remaining
                    // pools without a ConcurrentModificationException.
                    iter.remove();
                }
            } catch (Throwable t) {
                LOG.warn(strings[47] + bean.getName() + strings[49], t);
                // Any other failure removes the pool at once, with no retry count.
                iter.remove();
            }
            if (b) break;
        }
    }

    /**
     * Explicitly find known Young GC handler bean among available ones
     *
     * @return bean OR null if cannot find one
     */
    private GarbageCollectorMXBean findYoungGcBean() {
        boolean b = AgentState.flag != 0;
        try {
            // Beans are checked in the order ManagementFactory returns them, and the first one
            // whose name is in youngGcNames wins. Every scanned name is appended with the
            // strings[38] separator for the warning.
            List<GarbageCollectorMXBean> gcBeans = ManagementFactory.getGarbageCollectorMXBeans();
            StringBuilder sbGcNames = new StringBuilder();
            for (GarbageCollectorMXBean gcBean : gcBeans) {
                sbGcNames.append(gcBean.getName()).append(strings[38]);
                for (String youngGc : youngGcNames) {
                    if (gcBean.getName().equals(youngGc)) {
                        LOG.info(strings[43] + gcBean.getName());
                        return gcBean;
                    }
                    if (b) break;
                }
                if (b) break;
            }
            // Reached only when no bean matched. The warning lists every collector name seen and
            // refers to config key strings[17].
            LOG.warn(strings[39] + sbGcNames.toString() + strings[35] + strings[41] + strings[17]);

        } catch (Throwable e) {
            LOG.warn(strings[42], e);
        }
        // Null is also returned when listing the beans throws; the caller then leaves the young GC
        // gauges uncreated.
        return null;
    }

    /**
     * Explicitly find known Old GC handler bean among available ones
     *
     * @return bean OR null if cannot find one
     */
    private GarbageCollectorMXBean findOldGcBean() {
        boolean b = AgentState.flag != 0;
        try {
            // Same search as findYoungGcBean, but it matches against oldGcNames.
            List<GarbageCollectorMXBean> gcBeans = ManagementFactory.getGarbageCollectorMXBeans();
            StringBuilder sbGcNames = new StringBuilder();
            for (GarbageCollectorMXBean gcBean : gcBeans) {
                sbGcNames.append(gcBean.getName()).append(strings[38]);
                for (String oldGc : oldGcNames) {
                    if (gcBean.getName().equals(oldGc)) {
                        LOG.info(strings[37] + gcBean.getName());
                        return gcBean;
                    }
                    if (b) break;
                }
                if (b) break;
            }
            LOG.warn(strings[39] + sbGcNames.toString() + strings[35] + strings[36] + strings[17]);

        } catch (Throwable e) {
            LOG.warn(strings[40], e);
        }
        return null;
    }

    /**
     * The check applies only when the VM name contains javaVersionPrefix and the version starts
     * with javaVersionMin. It fails when the version sorts below defaultVersion and any JVM input
     * argument contains jvmArgMarker; it then logs, sends an error event and returns true.
     */
    private boolean isJvmCheckFailed() {
        boolean b = AgentState.flag != 0;
        boolean checkFailed = false;
        try {
            String javaVersion = System.getProperty(strings[33]);
            String vmName = System.getProperty(strings[26]);
            if (vmName.contains(javaVersionPrefix) && javaVersion.startsWith(javaVersionMin)) {
                // Collator compares the versions as text in the default locale's collation order,
                // not as numbers.
                if (Collator.getInstance().compare(javaVersion, defaultVersion) < 0) {
                    List<String> vmOptions = ManagementFactory.getRuntimeMXBean().getInputArguments();
                    if (vmOptions != null) {
                        for (String vmOption : vmOptions) {
                            if (vmOption.contains(jvmArgMarker)) {
                                checkFailed = true;
                                LOG.warn(strings[25] + javaVersion + strings[30] + vmName + strings[28] + strings[31] + strings[27] + defaultVersion + strings[32]);
                                String message = strings[29];
                                sendErrorEvent(message);
                                if (!b) return checkFailed;
                            }
                            if (b) break;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any exception, including a missing system property that makes contains throw, is
            // logged and counts as a passed check.
            LOG.error(strings[34], t);
        }
        return checkFailed;
    }

    /**
     * Used by reportPools; it is keyed by pool bean, and entries are added lazily, only on that
     * bean's first IllegalArgumentException.
     */
    private final Map<MemoryPoolMXBean, BatchEntry> poolErrorCounts = new HashMap<MemoryPoolMXBean, BatchEntry>();


    private void sendErrorEvent(String message) {
        // The event is stamped with the current clock time, has ERROR severity and AGENT_EVENT
        // type, and passes null for the fourth argument.
        AgentEventData aed = new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.ERROR, EventType.AGENT_EVENT, null, message);
        Scheduler eventPublisher = AgentConfiguration.getScheduler();
        // Delivery is attempted right away through EventRetryTask, using the agent's configured
        // scheduler.
        new EventRetryTask(aed, eventContext, eventPublisher).attemptDelivery();
    }

    public long getGcCount() {
        // -1 is the result when no GcMonitor was supplied; otherwise the monitor's count is
        // returned.
        long count = -1;
        if(counterSource != null)
            count = counterSource.getGcCount();
        return count;
    }

    public long getGcTime() {
        // Same -1 rule as getGcCount, applied to the accumulated GC time.
        long time = -1;
        if(counterSource != null)
            time = counterSource.getGcTime();
        return time;
    }

    public MemoryUsage getHeapUsage() {
        // Returns raw byte values, not megabytes. The result is null when the constructor returned
        // early and memoryBean was never set.
        MemoryUsage heap = null;
        if(memoryBean != null)
            heap = memoryBean.getHeapMemoryUsage();
        return heap;
    }

    public boolean isPermGenAvailableForRetransform() {
        // Reports perm gen as available whenever no JvmCheckState instance exists.
        JvmCheckState jvmCheckState = JvmCheckState.getInstance();
        if (jvmCheckState != null) {
            return jvmCheckState.isPermGenAvailable();
        } else {
            return true;
        }
    }

    static {
        // This block runs during class initialisation, so strings is filled before any constructor
        // runs. That order matters because the instance field poolNames reads strings[3], [5] and
        // [6].
        String[] strings1 = new String[51];
        javaVersionMin = decode(prepare(""));
        jvmArgMarker = decode(prepare(""));
        javaVersionPrefix = decode(prepare(""));
        unusedKey = decode(prepare(""));
        defaultVersion = decode(prepare(""));
        strings1[0] = decode(prepare(""));
        strings1[1] = decode(prepare(""));
        strings1[2] = decode(prepare(""));
        strings1[3] = decode(prepare(""));
        strings1[4] = decode(prepare(""));
        strings1[5] = decode(prepare(""));
        strings1[6] = decode(prepare(""));
        strings1[7] = decode(prepare(""));
        strings1[8] = decode(prepare(""));
        strings1[9] = decode(prepare(""));
        strings1[10] = decode(prepare(""));
        strings1[11] = decode(prepare(""));
        strings1[12] = decode(prepare(""));
        strings1[13] = decode(prepare(""));
        strings1[14] = decode(prepare(""));
        strings1[15] = decode(prepare(""));
        strings1[16] = decode(prepare(""));
        strings1[17] = decode(prepare(""));
        strings1[18] = decode(prepare(""));
        strings1[19] = decode(prepare(""));
        strings1[20] = decode(prepare(""));
        strings1[21] = decode(prepare(""));
        strings1[22] = decode(prepare(""));
        strings1[23] = decode(prepare(""));
        strings1[24] = decode(prepare(""));
        strings1[25] = decode(prepare(""));
        strings1[26] = decode(prepare(""));
        strings1[27] = decode(prepare(""));
        strings1[28] = decode(prepare(""));
        strings1[29] = decode(prepare(""));
        strings1[30] = decode(prepare(""));
        strings1[31] = decode(prepare(""));
        strings1[32] = decode(prepare(""));
        strings1[33] = decode(prepare(""));
        strings1[34] = decode(prepare(""));
        strings1[35] = decode(prepare(""));
        strings1[36] = decode(prepare(""));
        strings1[37] = decode(prepare(""));
        strings1[38] = decode(prepare(""));
        strings1[39] = decode(prepare(""));
        strings1[40] = decode(prepare(""));
        strings1[41] = decode(prepare(""));
        strings1[42] = decode(prepare(""));
        strings1[43] = decode(prepare(""));
        strings1[44] = decode(prepare(""));
        strings1[45] = decode(prepare(""));
        strings1[46] = decode(prepare(""));
        strings1[47] = decode(prepare(""));
        strings1[48] = decode(prepare(""));
        strings1[49] = decode(prepare(""));
        strings1[50] = decode(prepare(""));
        // The completed table is assigned to the final field only after all 51 entries are set.
        strings = strings1;
        // LOG is assigned last in static initialisation, so nothing in either static block can
        // log.
        LOG = Logger.getLogger(decode(prepare("")));
    }

    // First step of decoding the masked string constants.
    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        // Arrays of two or more chars pass through unchanged; only a one-char array gets an extra
        // XOR with 0x7b before decode applies its own key.
        if (chars.length < 2) {
            chars[0] ^= 0x7b;
        }
        return chars;
    }

    // XORs each character with a five-value repeating key.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            // The key repeats by position: for example, index 7 gives 7 % 5 = 2, so key 20.
            // Because XOR undoes itself, applying the same key twice restores the original char.
            switch (i % 5) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 25;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // The passed array is changed in place. Interning makes equal constants share one String
        // instance.
        return new String(chars).intern();
    }
}
