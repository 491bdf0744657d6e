/*
 * Times each call to a method marked as an information point and turns it into metrics. The begin
 * hook returns the current clock reading as a token, unless the account profile turns information
 * points off. The end hook works out the elapsed milliseconds from that token, finds the current
 * transaction and hands the call's data to PojoEventDispatcher. recordInfoPointMetrics is handed a
 * resolved match point; it checks the call's data against the point's method definition, records
 * the call on the shared metrics registry and adds a snapshot count. It then records each custom
 * metric gathered from the call's instance, parameters or return value.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.AccountProfile;
import com.fenvetra.ee.controller.api.dto.InfoPointMetricDefinition;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class InfoPointInterceptor extends BaseInterceptor {
    private static final String name;
    private static final String description;
    private static final Logger logger;
    private static final String metricFormat;
    /**
     * Log message fragments built by the static block and picked by index at each log site.
     */
    private static final String[] messages;

    @Override
    public Object onMethodBeginTracked(Object instance, String instanceClass, String methodName, Object[] params, int infoPointId) {
        AccountProfile profile = AppAgentContext.getInstance().getAccountProfile();
        if (profile != null && !profile.isInformationPointsEnabled()) {
            return null;
        }
        return Clock.currentTimeMillis();
    }

    @Override
    public void onMethodEndTracked(Object beginToken, Object instance, String instanceClass, String methodName, Object[] methodParams, Throwable exception, Object returnValue, int infoPointId) {
        TransactionMonitor mon;
        TransactionContext3 context;
        int elapsedMillis;
        Long beginMillis;
        AccountProfile profile = AppAgentContext.getInstance().getAccountProfile();
        if (logger.isTraceEnabled()) {
            logger.trace((Object)(messages[2] + instanceClass + "" + methodName));
        }
        // The profile is read again here, so a call that began while information points were on is
        // still dropped if they are off by the time it ends.
        if (profile != null && !profile.isInformationPointsEnabled()) {
            if (!logger.isTraceEnabled()) return;
            logger.trace((Object)(messages[1] + profile));
            return;
        }
        // A null token means the begin hook declined the call, so there is no start time to
        // measure from.
        if (beginToken == null) {
            logger.trace((Object)messages[0]);
            return;
        }
        // Elapsed time is end millis minus the token. For example, begin 1000 and now 1250 give
        // 250. The int cast keeps only the low 32 bits of the difference.
        elapsedMillis = (int)(Clock.currentTimeMillis() - (beginMillis = (Long)beginToken));
        context = (mon = TransactionMonitorService4.getTransactionMonitor()).getCurrentTransaction();
        // With no current transaction and snapshots on, the monitor is asked for a context. The
        // local context stays null, though, so the dispatch below still passes a null call
        // context.
        if (context == null && SnapshotService2.enabled) {
            mon.getTransactionContext(null);
        }
        PojoEventDispatcher.dispatchEvent(infoPointId, instance, instanceClass, methodName, methodParams, exception, returnValue, elapsedMillis, context != null ? context.getCallContext() : null, logger);
    }

    /**
     * A null match point is only trace-logged. Otherwise the call is counted and each metric
     * definition of the point is evaluated against the same call data.
     */
    static void recordInfoPointMetrics(MethodMatchPoint infoPoint, Object instance, String instanceClass, String methodName, Object[] params, Throwable exception, Object returnValue, int infoPointOffset, CallContext callContext) {
        boolean breakIn = AgentState.earlyExit;
        if (infoPoint == null) {
            if (logger.isTraceEnabled()) {
                logger.trace((Object)InfoPointInterceptor.messages[5]);
            }
            return;
        }
        // A call whose data fails the point's method definition returns here. Only with debug
        // logging on and AgentState.earlyExit set does it go on to the recording below.
        if (!MethodDataMatcher.matches(infoPoint.getMethodDefinition(), instance, instanceClass, methodName, params, exception, returnValue)) {
            if (!logger.isDebugEnabled()) return;
            logger.debug((Object)(InfoPointInterceptor.messages[4] + infoPoint.getName() + ""));
            if (!breakIn) return;
        }
        if (logger.isDebugEnabled()) {
            logger.debug((Object)(InfoPointInterceptor.messages[3] + infoPoint.getName() + ""));
        }
        // The error flag is true exactly when the intercepted method threw, so failed calls are
        // counted separately by the registry.
        TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry().recordCall(infoPointOffset, exception != null, infoPoint.getName(), infoPoint);
        // The snapshot count is keyed by the point's label rather than its name, and needs both
        // snapshots on and a call context.
        if (SnapshotService2.enabled && callContext != null) {
            callContext.putCount(infoPoint.getLabel(), infoPointOffset);
        }
        InfoPointMetricDefinition[] infoPointMetricDefinitions = infoPoint.getMetricDefinitions();
        int n = infoPointMetricDefinitions.length;
        int n2 = 0;
        while (n2 < n) {
            InfoPointMetricDefinition metricDefinition = infoPointMetricDefinitions[n2];
            // Each metric definition carries its own gatherer config, which says which piece of
            // call data becomes the metric's text value.
            String metricValue = MethodDataMatcher.gatherString(instance, instanceClass, methodName, params, returnValue, metricDefinition.getMethodDataGathererConfig(), true);
            metric: {
                // Null or empty gathered values are skipped without logging or counting a failure.
                if (StringUtils.isNotEmpty(metricValue)) {
                    try {
                        // The text is parsed as a double and truncated toward zero. For example,
                        // "12.9" records 12 and "-3.5" records -3.
                        long metricValueLong = (long)Double.parseDouble(metricValue);
                        // AVERAGE rollup metrics go to average-response-time recording. Every
                        // other rollup type is recorded as calls per minute.
                        if (metricDefinition.getMetricTimeRollupType() == MetricTimeRollupType.AVERAGE) {
                            TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry().recordAverageResponseTime(metricDefinition.getName(), metricValueLong, infoPoint.getName(), infoPoint);
                            if (breakIn) {
                                TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry().recordCallsPerMin(metricDefinition.getName(), metricValueLong, infoPoint.getName(), infoPoint);
                            }
                        } else {
                            TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry().recordCallsPerMin(metricDefinition.getName(), metricValueLong, infoPoint.getName(), infoPoint);
                        }
                    }
                    catch (NumberFormatException ex) {
                        // While the registry is under its failure threshold, an unparsable value
                        // is warned about and counted as a failure. Once over the threshold, it is
                        // only logged at debug level, which keeps warnings bounded.
                        if (!TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry().isOverThreshold()) {
                            logger.warn((Object)String.format(metricFormat, metricDefinition.getMetricId(), metricValue));
                            TransactionMonitorService4.getTransactionMonitor().getMetricsRegistry().incrementFailures();
                            if (!breakIn) break metric;
                        }
                        if (logger.isDebugEnabled()) {
                            logger.debug((Object)String.format(metricFormat, metricDefinition.getMetricId(), metricValue));
                        }
                    }
                }
            }
            ++n2;
            // With AgentState.earlyExit set, the loop stops after the first metric definition.
            if (breakIn) break;
        }
    }

    @Override
    public int getInterceptorId() {
        // The id is read from the fast interceptor registry on each call rather than cached in a
        // field.
        return FastInterceptorClassRegistry.getInfoPointInterceptorId();
    }

    /**
     * The end hook must run, because it is where elapsed time is measured and metrics are
     * recorded.
     */
    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    /**
     * Parameters and the return value are both needed: MethodDataMatcher matches on them and
     * gathers metric values from them.
     */
    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    static {
        // All constants are decoded once at class load. The logger is created last, from its own
        // decoded category name.
        String[] stringArray = new String[6];
        metricFormat = decode(toMaskedChars(""));
        description = decode(toMaskedChars(""));
        name = decode(toMaskedChars(""));
        stringArray[0] = decode(toMaskedChars(""));
        stringArray[1] = decode(toMaskedChars(""));
        stringArray[2] = decode(toMaskedChars(""));
        stringArray[3] = decode(toMaskedChars(""));
        stringArray[4] = decode(toMaskedChars(""));
        stringArray[5] = decode(toMaskedChars(""));
        messages = stringArray;
        logger = Logger.getLogger(decode(toMaskedChars("")));
    }

    /**
     * Returns the constant's characters for decode. A single-character value first has its first
     * char XORed with 0x77.
     */
    private static char[] toMaskedChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x77;
        }
        return chars;
    }

    // Reverses the XOR masking of an encoded string constant.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; index < length; ++index) {
            int mask;
            // The mask cycles with position mod 5 through 58, 60, 34, 45, 119. For example, index
            // 7 gives 7 % 5 = 2, so that char is XORed with 34. Interning lets equal decoded
            // constants share one instance.
            switch (index % 5) {
                case 0: {
                    mask = 58;
                    break;
                }
                case 1: {
                    mask = 60;
                    break;
                }
                case 2: {
                    mask = 34;
                    break;
                }
                case 3: {
                    mask = 45;
                    break;
                }
                default: {
                    mask = 119;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ mask);
        }
        return new String(chars).intern();
    }
}
