/*
 * Defines the debug-side contract for talking to monitored agents, keyed throughout by Node.
 * Callers read per-node views of business transactions, metric values, exit calls, thresholds and
 * errors. They register or remove a listener for each event kind through overloaded add and remove
 * methods, and they receive agent events through one handle method per event type. Lifecycle
 * methods start listening, clean up listeners on agents and shut down. Among the members declared
 * here, only the config handler and addDefaultListeners take an IDestination.
 */
package com.fenvetra.ee.agent.debug.api;

import com.appdynamics.apm.appagent.api.debug.IAgentCommunicator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTCurrentMinuteThresholds;
import com.fenvetra.ee.agent.debug.Node;
import com.fenvetra.ee.agent.debug.events.AgentDebugBTRegistrationEvent;
import com.fenvetra.ee.agent.debug.events.AgentDebugEvent;
import com.fenvetra.ee.agent.debug.events.AgentDebugSnapshotEvent;
import com.fenvetra.ee.agent.debug.events.AgentDebugTransformationEvent;
import com.fenvetra.ee.agent.debug.events.AgentDebugTransientOperationEvent;
import com.fenvetra.ee.agent.debug.nonboot.events.AgentDebugConfigEvent;
import com.fenvetra.ee.agent.debug.nonboot.events.AgentDebugLogEvent;
import com.fenvetra.ee.agent.debug.nonboot.events.AgentDebugMetricEvent;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;

import java.util.List;
import java.util.Map;

/**
 * Extends IAgentCommunicator, so implementations must also satisfy whatever that interface
 * declares.
 */
public interface AgentCommunicator extends
        IAgentCommunicator {

    List<Node> getNodes();

    /**
     * Two-level map: the outer key is the node, and the inner String key groups a list of business
     * transactions for that node.
     */
    Map<Node, Map<String, List<BusinessTransaction>>> getBusinessTransactions();

    Map<Node, Map<String, Long>> getMetrics();

    /**
     * Exit-call counts nested by node, then a String key, then ExitCallInfo.
     */
    Map<Node, Map<String, Map<ExitCallInfo, Long>>> getExits();

    Map<Node, Map<Long, BTCurrentMinuteThresholds>> getThresholds();

    /**
     * The return type is Object, so callers get no typed result from reporting a metric key and
     * value.
     */
    Object reportMetric(String key, long value);

    void addListener(SnapshotListener listener);

    void addListener(LogListener listener);

    void addListener(MetricListener listener);

    void addListener(ConfigurationListener listener);

    void addListener(BTRegistrationChannelListener listener);

    void addListener(TransformationListener listener);

    void addListener(ConfigurationNotificationListener listener);

    void addListener(TransientChannelListener transientChannelListeners);

    void removeListener(ConfigurationListener listener);

    void removeListener(TransformationListener listener);

    void removeListener(ConfigurationNotificationListener listener);

    void removeListener(MetricListener listener);

    void removeListener(SnapshotListener listener);

    void removeListener(BTRegistrationChannelListener listener);

    void removeListener(TransientChannelListener listener);

    void addListener(AgentListener listener);

    void startListeningToAgentEvents();

    void cleanupListenersOnAgents();

    void shutdown();

    Map<Node, Map<String, Long>> getErrors();

    void handleAgentEvent(AgentDebugEvent event);

    void handleTransformationEvent(AgentDebugTransformationEvent event);

    void handleLogEvent(AgentDebugLogEvent event);

    void handleMetricEvent(AgentDebugMetricEvent event);

    /**
     * Unlike the other handlers, config events carry an IDestination alongside the event.
     */
    void handleConfigEvent(AgentDebugConfigEvent event, IDestination destination);

    void handleBTRegistrationChannelEvent(AgentDebugBTRegistrationEvent event);

    void handleSnapshotEvent(AgentDebugSnapshotEvent event);

    void handleTransientChannelEvent(AgentDebugTransientOperationEvent event);
    
    void addDefaultListeners(IDestination destination);
}
