/*
 * Samples JVM metrics from the platform MXBeans and reports them through gauges: live thread
 * count, total and currently loaded classes, and CPU time. The constructor builds the gauges and a
 * JmxMemoryGcCollector for memory and GC data, then calls initialize to fetch the MXBeans and, by
 * reflection, a CPU-time getter. collectMetrics is the periodic entry point: it waits until the
 * agent's config channel is initialized, then runs the thread, class and CPU recorders followed by
 * the memory probe. Each recorder turns itself off for good after its first failure, so a broken
 * MXBean does not log an error every cycle.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.kernel.spi.MemoryProbe;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.protocol.MetricAttributes;
import org.apache.log4j.Logger;

import java.lang.management.ClassLoadingMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.RuntimeMXBean;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.Method;
import java.util.Map;

public class JmxMetricsCollector
        implements LifecycleComponent {

    /**
     * Returns 0 instead of failing if the class-loading bean has not been set.
     */
    public int getLoadedClassCount() {
        return this.classLoadingBean != null ?
                this.classLoadingBean.getLoadedClassCount() :
                0;
    }

    private ClassLoadingMXBean classLoadingBean = null;
    private ThreadMXBean threadBean = null;
    private OperatingSystemMXBean osBean = null;
    /**
     * No-arg getter found on the OS bean's class by reflection; recordCpuTime reads its Long
     * result as CPU time.
     */
    private Method cpuTimeMethod = null;
    private RuntimeMXBean runtimeBean;
    private final MetricsService agentContext;
    private final GcMonitor cpuTimeListener;
    private final JmxMemoryGcCollector memoryProbe;
    private final com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricGauge threadCountGauge;
    private final com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricGauge totalLoadedClassesGauge;
    private final com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricGauge loadedClassesGauge;
    private final com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricGauge cpuUsageGauge;
    private final MetricFactory gaugeFactory;
    private final AgentRuntimeApi kernel;
    /**
     * Either CpuUsageSink or NoOpCpuUsageSink, as chosen by createCpuUsageSink. It is fed uptime
     * and CPU nanoseconds on each sample.
     */
    private MetricUpdater cpuUsageSink;
    /**
     * Read in initialize before the CPU sink is built, so CpuUsageSink gets the real processor
     * count rather than 0.
     */
    private int processorCount = 0;
    /**
     * Set by the matching recorder on its first failure; once true, that metric is not sampled
     * again by this instance.
     */
    private boolean cpuTimeUnsupported;
    private boolean threadCountFailed;
    private boolean classCountFailed;
    public static final Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));
    private static final String[] encodedStrings = {decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars(
                    "")),
            decodeString(stringToXorChars("")), decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")), decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")), decodeString(stringToXorChars("")),
            decodeString(stringToXorChars("")),
            decodeString(stringToXorChars(""))};

    /**
     * Order matters here: the gauges and the memory probe exist before initialize runs, and
     * initialize sets processorCount before it creates the CPU sink. The memory probe receives
     * baseAttrs itself, while the thread and class gauges get copies with an extra segment.
     */
    public JmxMetricsCollector(MetricsService agentContext, Map<String, String> commonProps, GcMonitor cpuTimeListener, AgentRuntimeApi kernel, boolean enableMemoryLeakDetector) {
        boolean i = AgentState.controlFlag != 0;

        this.agentContext = agentContext;
        this.cpuTimeListener = cpuTimeListener;
        this.kernel = kernel;
        MetricAttributes baseAttrs = new MetricAttributes(encodedStrings[3]);
        MetricAttributes threadBaseAttrs = baseAttrs.copy();
        this.gaugeFactory = new MetricFactory();
        this.memoryProbe = new JmxMemoryGcCollector(agentContext, baseAttrs,
                commonProps, cpuTimeListener, kernel, enableMemoryLeakDetector, this.gaugeFactory);
        threadBaseAttrs.addSegment(encodedStrings[6]);
        this.threadCountGauge = this.gaugeFactory
                .createMetric(threadBaseAttrs, encodedStrings[2], agentContext);
        // Both class gauges share this attribute path and differ only by metric name.
        MetricAttributes klassBaseAttrs = baseAttrs.copy();
        klassBaseAttrs.addSegment(encodedStrings[4]);
        this.totalLoadedClassesGauge = this.gaugeFactory
                .createMetric(klassBaseAttrs, encodedStrings[8], agentContext);
        this.loadedClassesGauge = this.gaugeFactory
                .createMetric(klassBaseAttrs, encodedStrings[5], agentContext);
        // The CPU gauge sits at the root rather than under the base attributes.
        this.cpuUsageGauge = this.gaugeFactory.createRootMetric(encodedStrings[7], agentContext);
        initialize();
        if (i) {
            int count = AgentState.counter;
            count++;
            AgentState.counter = count;
        }
    }

    /**
     * The no-op sink is used only when CPU usage is restricted and raw CPU time comes in 100 ns
     * units; every other case reports through CpuUsageSink.
     */
    private MetricUpdater createCpuUsageSink() {
        if (JavaAgent.isCpuUsageRestricted() && JavaAgent.isCpuTimeInHundredNanos()) {
            return new NoOpCpuUsageSink();
        }
        return new CpuUsageSink(this.agentContext, this.gaugeFactory, this.processorCount);
    }

    /**
     * Only the memory probe takes runtime settings; the thread, class and CPU gauges have none
     * here.
     */
    public void applyConfig(Map<String, String> props) {
        this.memoryProbe.updateConfig(props);
    }

    private void initialize() {
        this.classLoadingBean = ManagementFactory.getClassLoadingMXBean();
        this.runtimeBean = ManagementFactory.getRuntimeMXBean();
        this.threadBean = ManagementFactory.getThreadMXBean();
        this.osBean = ManagementFactory.getOperatingSystemMXBean();
        this.processorCount = this.osBean.getAvailableProcessors();

        logger.info(encodedStrings[12] + this.processorCount);

        this.cpuUsageSink = createCpuUsageSink();
        try {
            // A missing getter is logged together with a system property value, and CPU sampling
            // is then switched off for good. setAccessible keeps invoke from being refused by
            // access checks on the implementing class.
            this.cpuTimeMethod = this.osBean.getClass().getMethod(encodedStrings[13], ReflectionUtil.EMPTY_CLASS_ARRAY);
            this.cpuTimeMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
            logger.info(encodedStrings[10] + System.getProperty(encodedStrings[9]));

            this.cpuTimeUnsupported = true;
        }
        logger.debug(encodedStrings[11]);
    }

    public void collectMetrics() {
        // Skips the whole cycle, memory probe included, until the config channel is initialized.
        if (!this.kernel.getKernel().getConfigManager().getIConfigChannel().isInitialized()) {
            return;
        }
        recordThreadCount();
        recordClassCounts();
        recordCpuTime();

        this.memoryProbe.reportMetrics();
        if (!logger.isTraceEnabled()) {
            return;
        }
        logger.trace(encodedStrings[14]);
    }

    /**
     * Example: a raw 25,000,000 in 100 ns units becomes 2,500,000,000 ns and 2,500 ms. The gauge
     * and listener get milliseconds, while the sink gets nanoseconds plus JVM uptime. Any
     * Throwable, including a ClassCastException if the result is not a Long, stops CPU sampling
     * permanently.
     */
    private void recordCpuTime() {
        if (this.cpuTimeUnsupported) {
            return;
        }
        try {
            long nanos = ((Long) this.cpuTimeMethod.invoke(this.osBean)).longValue();

            // the raw value is in units of 100 ns here
            if (JavaAgent.isCpuTimeInHundredNanos()) {
                nanos *= 100L;
            }
            // Integer division truncates, so 1,999,999 ns gives 1 ms.
            long millis = nanos / 1000000L;

            this.cpuUsageGauge.report(millis);

            this.cpuUsageSink.update(this.runtimeBean.getUptime(), nanos);
            this.cpuTimeListener.onCpuTime(millis);
        } catch (Throwable e) {
            logger.warn(encodedStrings[15], e);

            this.cpuTimeUnsupported = true;
        }
    }

    /**
     * Reports classes loaded since JVM start and classes loaded now; a failure in either turns
     * both off.
     */
    private void recordClassCounts() {
        if (this.classCountFailed) {
            return;
        }
        try {
            this.totalLoadedClassesGauge.report(this.classLoadingBean.getTotalLoadedClassCount());

            this.loadedClassesGauge.report(this.classLoadingBean.getLoadedClassCount());
        } catch (Throwable e) {
            logger.error(encodedStrings[1], e);

            this.classCountFailed = true;
        }
    }

    private void recordThreadCount() {
        if (this.threadCountFailed) {
            return;
        }
        try {
            this.threadCountGauge.report(this.threadBean.getThreadCount());
        } catch (Throwable e) {
            logger.error(encodedStrings[0], e);

            this.threadCountFailed = true;
        }
    }

    public void stop() {
    }

    /**
     * Gives callers the memory and GC collector built in the constructor.
     */
    public MemoryProbe getMetrics() {
        return this.memoryProbe;
    }

    /**
     * A one-character input has its character XORed with a fixed char; longer inputs are returned
     * unchanged for decodeString to handle.
     */
    private static char[] stringToXorChars(String input) {
        char[] chars = input.toCharArray();
        int charsLength = chars.length;

        int thresh = charsLength < 2 ?
                0 : 1;
        if (thresh ==
                0) {
            int first = 0;
            char[] target = chars;
            char firstChar = target[first];
            target[first] = (char) (firstChar ^ '\035');
        }
        return chars;
    }

    // Undoes the XOR masking applied to the string constants.
    private static String decodeString(char[] chars) {
        int charsLength = chars.length;

        char[] cArray = chars;
        int index = 0;
        while ((charsLength = charsLength) > index) {
            cArray = cArray;
            index = index;
            char ch = cArray[index];
            int randNum;
            switch (index % 5) {
                case 0:
                    randNum = 8;
                    break;
                case 1:
                    randNum = 5;
                    break;
                case 2:
                    randNum = 107;
                    break;
                case 3:
                    randNum = 106;
                    break;
                default:
                    randNum = 29;
            }
            cArray[index] = (char) (ch ^ randNum);
            index++;
        }
        return new String(cArray).intern();
    }
}
