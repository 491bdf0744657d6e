package com.fenvetra.ee.agent.debug;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.debug.api.AgentDebugger;
import com.fenvetra.ee.agent.debug.events.AgentDebugEvent;
import com.fenvetra.ee.agent.debug.nonboot.events.AgentDebugMetricEvent;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import org.apache.log4j.Logger;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sends the agent's debug events to the attached debugger. The has...Listeners flags let the
 * code that makes an event skip that work while no debugger listens.
 */
public class AgentDebugEventSender {

    private static final Logger log = Logger.getLogger(AgentDebugEventSender.class.getName());

    public static volatile boolean hasAgentListeners;
    public static volatile boolean hasBTChannelListeners;
    public static volatile boolean hasConfigChannelListeners;
    public static volatile boolean hasEventListeners;
    public static volatile boolean hasMetricListeners;
    public static volatile boolean hasSnapshotListeners;
    public static volatile boolean hasTSSListeners;
    public static volatile boolean hasTransactionEventListeners;
    public static volatile boolean hasTransientChannelListeners;

    private static final AgentDebugEventSender instance = new AgentDebugEventSender();

    private volatile AgentDebugger debugger;

    public static AgentDebugEventSender getInstance() {
        return instance;
    }

    /**
     * Sends the agent's log records to the debugger too, once one is attached.
     */
    public static void initLogger(AgentDebugLogger logger) {
        Logger.getRootLogger().addAppender(logger);
    }

    /**
     * Attaches the debugger (it calls this from its init): from now on every kind of event goes to it.
     */
    public void setDebugger(AgentDebugger debugger) {
        this.debugger = debugger;
        boolean listening = debugger != null;
        hasAgentListeners = listening;
        hasBTChannelListeners = listening;
        hasConfigChannelListeners = listening;
        hasEventListeners = listening;
        hasMetricListeners = listening;
        hasSnapshotListeners = listening;
        hasTSSListeners = listening;
        hasTransactionEventListeners = listening;
        hasTransientChannelListeners = listening;
    }

    public boolean hasDebugger() {
        return debugger != null;
    }

    /**
     * @return the debugger's answer to the event, or null when none is attached or it has none
     */
    public AgentDebugEvent onEvent(AgentDebugEvent event) {
        AgentDebugger current = debugger;
        if (current == null) {
            return null;
        }
        try {
            return current.onEvent(event);
        } catch (Throwable t) {
            log.warn("Debugger failed on " + event, t);
            return null;
        }
    }

    public void sendMetricRegistrationEvent(List<Metric> definitions) {
        onEvent(new AgentDebugMetricEvent(AgentDebugMetricEvent.TYPE_REG, definitions));
    }

    public void sendMetricRegistrationFailedEvent(List<Metric> definitions) {
        onEvent(new AgentDebugMetricEvent(AgentDebugMetricEvent.TYPE_REG_FAILURE, definitions));
    }

    public void sendInvalidMetricsEvent(Set<String> invalidNames) {
        onEvent(new AgentDebugMetricEvent(AgentDebugMetricEvent.TYPE_REG_INVALID_METRICS, invalidNames));
    }

    public void sendRegisteredMetricsEvent(Map<String, String> metricIds, List<RawMetricIdentifier> identifiers) {
        onEvent(new AgentDebugMetricEvent(AgentDebugMetricEvent.TYPE_REG_DATA, metricIds, identifiers));
    }

    public void sendMetricSendEvent(MetricTimeslice snapshot) {
        onEvent(new AgentDebugMetricEvent(AgentDebugMetricEvent.TYPE_DATA_SENT, snapshot));
    }

    public void sendMetricSendFailureEvent(MetricTimeslice snapshot) {
        onEvent(new AgentDebugMetricEvent(AgentDebugMetricEvent.TYPE_DATA_SEND_FAILURE, snapshot));
    }
}
