/*
 * Detects which service endpoint a monitored entry point belongs to and attaches that endpoint's
 * metrics to the transaction. createServiceEndpoint checks the metrics state and the handler's
 * rules, and detectEndpoint then asks three builders in a fixed order for an id.
 * recordEndpointMetric resolves the numeric id and sets it on the endpoint, the transaction
 * context, the transaction state and its snapshot. createDetachedEndpoint skips detection and
 * names an async endpoint from the correlation info or the invoked object's class. setEnabled
 * later reports completion to the current transaction's endpoint metrics.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CustomActivityUtils;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricRegistry;
import org.apache.log4j.Logger;

public class ServiceEndpointDetector implements ServiceEndpointFactory {

    private static final Logger logger = Logger.getLogger(de(stringToChars("")));

    private static final int DETECTOR_COUNT = 3;

    private static final int FIRST_DETECTOR_INDEX = 0;

    private static final int SECOND_DETECTOR_INDEX = 1;

    private static final int THIRD_DETECTOR_INDEX = 2;

    /**
     * The order of the ServiceEndpointDetectors is important - it defines the priorities
     * of the various methods which we use to detect the Service End-Point
     */
    private static final EndpointBuilder[] detectors = createDetectors();

    /**
     * Slots are filled by index: match point rules first, then exit point rules, then discovery
     * configs. In detectEndpoint a rule-based match therefore wins over a discovery-named one.
     */
    private static EndpointBuilder[] createDetectors() {
        EndpointBuilder[] result = new EndpointBuilder[DETECTOR_COUNT];
        result[FIRST_DETECTOR_INDEX] = new MatchPointRuleResolver();
        result[SECOND_DETECTOR_INDEX] = new MatchPointEndpointResolver();
        result[THIRD_DETECTOR_INDEX] = new DiscoveryConfigResolver();
        return result;
    }

    /**
     * Returns the shared static array itself, so writing into it would change the builder order
     * for every caller.
     */
    public static EndpointBuilder[] getDetectors() {
        return detectors;
    }

    protected void recordEndpointMetric(TransactionContext transactionContext, TransactionContext3 transactionState, AgentContext agentContext, EndpointMetricsState metricsState, ServiceEndpointId endpointId) {
        // if the end point is null or if it was already initialized, do nothing
        if (null == endpointId || endpointId.isEnabled()) {
            return;
        }

        // The numeric id comes from the metrics state. A null lookup leaves the endpoint id
        // untouched and registers nothing.
        final Long id = metricsState.lookupId(endpointId);

        if (null != id) {
            // Set the endpoint id
            endpointId.setValue(Long.valueOf(id.longValue()));

            final MetricRegistry reg = agentContext.getMetricsService().getMetricEngine();
            // Register the endpoint metrics with the transaction
            transactionContext.addServiceEndpointMetrics(new ServiceEndpointMetrics(endpointId, reg));

            // Also set id on the transaction and its snapshot, if there is one
            if (null != transactionState) {
                transactionState.setServiceEndpointId(id.longValue());
                final SnapshotData sn = transactionState.getSnapshot();
                if (null != sn) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(String.format(messages[0], id, sn.getGuid()));
                    }
                    sn.setServiceEndpointId(id.longValue());
                }
            }
        }
    }

    /**
     * @param rules the End Point rules
     * @return the constructed end point, or null if not detected
     */
    protected ServiceEndpointId detectEndpoint(ServiceEndpointRules rules, EnabledFlag enabledFlag, MatchPointMatcher matcher, EntryPointHandler entryPointHandler, EntryPointResolver entryPointResolver) {
        ServiceEndpointId endpointId = null;

        // Null rules give null at once without asking any builder.
        if (null == rules) {
            return endpointId;
        }

        // Iterate over all detectors and return as soon one resolves the
        // endpoint name
        for (EndpointBuilder detector : getDetectors()) {
            // Null slots are skipped. The first builder to return a non-null id ends the loop, so
            // later builders are not called.
            if (detector != null) {
                endpointId = detector.createEndpointFor(rules, enabledFlag, matcher, entryPointHandler, entryPointResolver);
                if (endpointId != null) {
                    if (logger.isDebugEnabled()) logger.debug(messages[2] + endpointId + messages[3] + rules);
                    return endpointId;
                }
            }
        }
        // Reached only when every builder returned null, so the result here is null.
        return endpointId;
    }

    /**
     * @return the created EndPointId. May return null if no EndPoint could be resolved
     */
    public ServiceEndpointId createServiceEndpoint(TransactionContext transactionContext, TransactionContext3 transactionState, Object invokedObject,
                                            String className, String methodName, Object[] paramValues, int invocationId, AgentContext agentContext,
                                            EntryPointHandler entryPointHandler, EntryPointResolver entryPointResolver, MatchPointMatcher matcher,
                                            EnabledFlag enabledFlag) {

        ServiceEndpointId endpointId = null;

        final EndpointMetricsState metricsState = agentContext.getEndpointMetricsState();

        // When the metrics state matches this transaction context, no endpoint is created and no
        // metric is recorded.
        if (metricsState.matches(transactionContext)) {
            return null;
        }

        final ServiceEndpointRules rules = entryPointHandler.getServiceEndpoints();

        // No rules, or none of them enabled
        if (null == rules || !rules.isAnyRuleEnabled()) {
            return null;
        }

        // If there is no metric enabled flag then we can't create an endpoint
        if (null == enabledFlag) {
            return null;
        }

        // A null id from detection is still passed on, and recordEndpointMetric then returns
        // without doing anything.
        endpointId = detectEndpoint(entryPointHandler.getServiceEndpoints(), enabledFlag, matcher, entryPointHandler, entryPointResolver);

        recordEndpointMetric(transactionContext, transactionState, agentContext, metricsState, endpointId);

        return endpointId;
    }

    /**
     * @return the created EndPointId. May return null if no EndPoint could be resolved
     */
    public ServiceEndpointId createDetachedEndpoint(Object invokedObject, String className,
                                                    String methodName, Object[] paramValues, int invocationId,
                                                    CorrelationInfo correlationInfo, TransactionMonitorService transactionMonitorService,
                                                    AgentContext agentContext) {
        final EndpointMetricsState metricsState = agentContext.getEndpointMetricsState();

        // Async endpoints are built only when the metrics state enables them. Otherwise the method
        // returns null with no naming attempted.
        if (!metricsState.isAsyncEndpointEnabled()) {
            return null;
        }

        // Prefer a preset name, else the class name of the invoked object
        String name = correlationInfo.getName();
        if (name == null) {
            name = CustomActivityUtils.getClassName(invokedObject);
        }

        ServiceEndpointId endpointId = null;

        // When both sources give null or an empty string, no id is built and nothing is recorded.
        if (name != null && name.length() > 0) {
            endpointId = new ServiceEndpointId(name, ServiceEndpointType.ASYNC);

            final TransactionContext3 transactionState = correlationInfo.getTransactionContext();
            // Metrics go onto the agent's current context, while the transaction state comes from
            // the correlation info. The id and snapshot updated are therefore those of the
            // correlated transaction.
            recordEndpointMetric(agentContext.getCurrentContext(), transactionState, agentContext, agentContext.getEndpointMetricsState(), endpointId);
        }
        return endpointId;
    }

    /**
     * Passes the given flag to the current transaction's endpoint metrics, only when the context
     * reports at least one. Any Throwable, a null context included, is logged and swallowed, so
     * this never throws to its caller.
     */
    public void setEnabled(boolean enabled) {
        try {
            final TransactionContext context = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
            if (context.getServiceEndpointMetricsCount() > 0) {
                final ServiceEndpointMetrics metrics = context.getServiceEndpointMetrics();
                if (metrics != null) {
                    metrics.recordCompletion(enabled);
                }
            }
        } catch (Throwable ex) {
            logger.error(messages[1], ex);
        }
    }

    /**
     * Helpers that turn char arrays into the interned strings used for the logger name and log
     * texts, followed by the message table that the logging calls above index by position.
     */
    private static char[] stringToChars(String s) { char[] chars = s.toCharArray(); if (chars.length < 2) chars[0] ^= 79; return chars; } private static String de(char[] chars) { for (int i = 0, length = chars.length; i < length; i++) { chars[i] ^= (i % 5 == 0) ? 21 : (i % 5 == 1) ? 5 : (i % 5 == 2) ? 125 : (i % 5 == 3) ? 89 : 79;  } return new String(chars).intern(); }; private static final String[] messages = { de(stringToChars("")), de(stringToChars("")), de(stringToChars("")), de(stringToChars("")) };
}
