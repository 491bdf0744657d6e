/*
 * Measures how long an asynchronous processing step took and reports that time as an
 * average-async-processing-time sample for the correlated monitored transaction. collectMetric
 * works once per instance: markCompleted turns away repeat calls, then the end time is stamped. A
 * sample is reported only when correlation is enabled, a monitored transaction exists and the
 * duration is positive. The call path sent with the sample is the correlation entries without the
 * last one. Log message strings are built when the class loads, using the two private helper
 * methods.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PerformanceMetric2;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.CollectionUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;

public class AverageAsyncProcessingTimeCounter extends AbstractTransactionPoint {

    private static final String[] strings = new String[] {
             fromXorChars(toXorChars("")),
             fromXorChars(toXorChars("")),
             fromXorChars(toXorChars("")),
             fromXorChars(toXorChars("")),
             fromXorChars(toXorChars("")),
             fromXorChars(toXorChars(""))
    };
    static final Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));
    private static final String className = ReflectionUtil.getClassName(AverageAsyncProcessingTimeCounter.class);
        public AverageAsyncProcessingTimeCounter(long startTime, String mapKey, IConfigurationChannel configurationChannel) {
        super(startTime, mapKey, configurationChannel, 1);
    }

    @Override
    public String getTypeName() {
        return className;
    }

    @Override
    public long collectMetric( MetricReporter reporter, MetricsRecorder metricsRecorder, AgentContext agentContext, CorrelationInfo correlationInfo) {
    // A false result from markCompleted means this point was already completed, so the end time is
    // left alone and -1 tells the caller that nothing was recorded.
    if(!markCompleted()) {
        if (logger.isDebugEnabled())
            logger.debug(strings[4] + correlationInfo.hashCode() + strings[3]);
        return -1L;
    }
    // The end time is stamped before the correlation check, so it is set even when no sample will
    // be reported.
    updateEndTime(Clock.currentTimeMillis());
    if(!TransactionMonitorService4.correlationEnabled)
        return -1L;

    long processTime = getDuration();
    MonitoredTransaction transaction = correlationInfo.getMonitoredTransaction();
    if(logger.isDebugEnabled())
        logger.debug(strings[1] + correlationInfo.hashCode() + strings[0] + this);
    // A zero or negative duration, or a missing transaction, yields -1 and skips both the reporter
    // and the recorder.
    if(transaction != null && processTime > 0L) {
        if(logger.isDebugEnabled())
            logger.debug(strings[2] + processTime + strings[5] + transaction.getId() + "");
        // The entries are copied into a new list so that the removal below does not alter the list
        // held by correlationInfo.
        final ArrayList path = new ArrayList<>(correlationInfo.getEntries());
        // The guard keeps an empty path from being indexed at -1; for example, entries [A, B, C]
        // are sent as the path [A, B].
        if(path.size() > 0) {
            // drop the last element of the call path
            CollectionUtils.removeAt(path, path.size() - 1);
        }
        final long componentId = TransactionMonitorService4.getComponentId();
        reporter.addLongSample(transaction, new PerformanceMetric2(componentId, BTPerformanceCounterType.AVERAGE_ASYNC_PROCESSING_TIME, path), processTime);
        metricsRecorder.recordDuration(processTime);
        // The positive duration is returned so that the caller can tell a reported sample apart
        // from the -1 cases.
        return processTime;
    } else {
    return -1L;
    }

    }

    @Override
    public Logger getLogger()
    {
        return logger;
    }

    /**
     * Only a one-character input has its character XORed with ',' here; a longer input passes
     * through unchanged to fromXorChars.
     */
    private static char[] toXorChars(String str) {
        char characters[] = str.toCharArray();
        if(characters.length < 2) {
            characters[0] = (char)(characters[0] ^ ',');
        }
        return characters;
    }

    // XORs each character with a five-value rotating key
    private static String fromXorChars(char data[]) {
        int length = data.length;
        char decoded[] = data;
        int loop = 0;
        while(length > loop)  {
            // The key character is picked by loop % 5, so positions 0, 5, 10 and so on share the
            // same key character; the array is overwritten in place.
            decoded[loop] =  (char)(decoded[loop] ^ ((loop % 5) != 0 ? (loop % 5) != 1 ? (loop % 5) != 2 ? (loop % 5) != 3 ? ',':'!':'n':'}':'I'));
            loop++;
        }
        // Interning makes equal decoded strings share one instance.
        return new String(decoded).intern();
    }
}
