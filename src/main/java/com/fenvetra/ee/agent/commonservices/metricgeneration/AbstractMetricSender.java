package com.fenvetra.ee.agent.commonservices.metricgeneration;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.AggregatorFactory;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricEntrySet;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricRegistrationException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricTimeslice;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.MetricsListener;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricEntry;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.rest.controller.request.MetricRegistrationRequest;
import com.fenvetra.ee.rest.controller.request.NodeRequest;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.runtime.util.Clock;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the agent's metric values to the controller. A metric's values go under the id the
 * controller registered it with: names not registered yet are registered first (a registration
 * request), then each interval's values go in one upload (a node request). The agent-specific
 * parts (how the requests are made and read, and who hears of the outcome) are the hooks.
 */
public abstract class AbstractMetricSender implements MetricsListener {

    /** Slices kept for a later send when the controller did not take them. */
    private static final int MAX_PENDING = 10;

    protected final ActivityLogger logger;

    protected final int controllerPort;

    protected final String controllerHost;

    protected final CommonServices commonServices;

    /** The controller's ids of the registered metrics, by name. */
    private final Map<String, Long> metricIds = new ConcurrentHashMap<String, Long>();

    /** The names the controller refused. */
    private final Set<String> invalidNames = java.util.Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private final LinkedList<MetricTimeslice> pending = new LinkedList<MetricTimeslice>();

    /** When the last registration failed; none is tried again within the interval. */
    private volatile long lastRegistrationFailure;

    protected AbstractMetricSender(ActivityLogger logger, int controllerPort, String controllerHost, CommonServices commonServices) {
        this.logger = logger;
        this.controllerPort = controllerPort;
        this.controllerHost = controllerHost;
        this.commonServices = commonServices;
    }

    // ---- hooks

    protected abstract MetricRegistrationRequest createMachineRequest();

    /** Reads the controller's answer to the registration request. */
    protected abstract MetricRegistrationRequest sendMetricsRequest(MetricRegistrationRequest request, String answer) throws RestException;

    protected abstract NodeRequest createNodeRequest();

    /** Reads the controller's answer to a metric upload. */
    protected abstract NodeRequest createMetricsRequest(ControllerExchange answer) throws RestException;

    protected abstract AgentType getAgentType();

    /** The time after a failed registration before the next one is tried. */
    protected abstract int getIntervalMillis();

    /** The controller's answer to a registration can't be read. */
    protected abstract void failRegistration(List<Metric> metricDefinition, ControllerExchange answer) throws MetricRegistrationException;

    /** The registration request did not reach the controller. */
    protected abstract void notifyRegistrationFailed(List<Metric> metricDefinition);

    protected abstract void notifyRegistrationResult(List<RawMetricIdentifier> identifiers, Map<String, String> metricIds, List<Metric> metricDefinition, Set<String> invalidNames);

    protected abstract void onRequestComplete(NodeRequest request);

    protected abstract void onSendFailure(MetricTimeslice timeslice);

    protected abstract void onSendComplete(MetricTimeslice timeslice, NodeRequest request, NodeRequest answer);

    /** Whether slices and names that did not go through are tried again. */
    protected abstract boolean shouldRetry();

    public abstract boolean isReadyToReport();

    // ---- MetricsListener

    public boolean isEnabled() {
        return isReadyToReport();
    }

    public void onMetricsUpdate(MetricTimeslice timeslice) {
        flush();
        send(timeslice);
    }

    public void reportMetrics(List<MetricEntry> metricEntries, AggregatorFactory aggregatorFactory) throws MetricsException {
        MetricTimeslice timeslice = new MetricTimeslice(String.valueOf(getAgentType()), new Date(Clock.currentTimeMillis()),
                new MetricEntrySet(metricEntries));
        if (!send(timeslice)) {
            throw new MetricsException("Metrics not taken by the controller: " + timeslice.getSummary());
        }
    }

    /**
     * Forgets the registered ids, so that every metric is registered again (after the node is).
     */
    public void refresh() {
        metricIds.clear();
        invalidNames.clear();
        lastRegistrationFailure = 0L;
    }

    /**
     * Sends the slices kept from sends that failed.
     */
    public void flush() {
        List<MetricTimeslice> slices;
        synchronized (pending) {
            slices = new ArrayList<MetricTimeslice>(pending);
            pending.clear();
        }
        for (MetricTimeslice slice : slices) {
            send(slice);
        }
    }

    private boolean send(MetricTimeslice timeslice) {
        try {
            registerMetrics(timeslice.getEntrySet().getEntries());
            NodeRequest request = createNodeRequest();
            request.setTimestamp(timeslice.getTimestamp());
            for (MetricEntry entry : timeslice.getEntrySet().getEntries()) {
                Long id = metricIds.get(entry.getIdentifier().getName());
                if (id != null) {
                    request.addMetricValue(id, entry.getValue());
                }
            }
            ControllerExchange exchange = request.send();
            NodeRequest answer = exchange.isFailed() ? null : createMetricsRequest(exchange);
            onRequestComplete(request);
            onSendComplete(timeslice, request, answer);
            if (answer != null && answer.isAccepted()) {
                return true;
            }
        } catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.debug("Metrics not sent: " + timeslice.getSummary(), e);
            }
        }
        onSendFailure(timeslice);
        if (shouldRetry()) {
            synchronized (pending) {
                pending.add(timeslice);
                if (pending.size() > MAX_PENDING) {
                    pending.removeFirst();
                }
            }
        }
        return false;
    }

    /**
     * Registers with the controller the metrics of the entries that have no id yet.
     */
    private void registerMetrics(MetricEntry[] entries) throws RestException, MetricRegistrationException {
        List<RawMetricIdentifier> identifiers = new ArrayList<RawMetricIdentifier>();
        List<Metric> definitions = new ArrayList<Metric>();
        Set<String> names = new HashSet<String>();
        for (MetricEntry entry : entries) {
            RawMetricIdentifier identifier = entry.getIdentifier();
            String name = identifier.getName();
            if (!metricIds.containsKey(name) && !invalidNames.contains(name) && names.add(name)) {
                identifiers.add(identifier);
                definitions.add(new Metric(name, null, identifier.getTimeRollupType(), identifier.getClusterRollupType(), identifier.getHoleType()));
            }
        }
        if (identifiers.isEmpty() || Clock.currentTimeMillis() - lastRegistrationFailure < getIntervalMillis()) {
            return;
        }
        MetricRegistrationRequest request = createMachineRequest();
        request.setMetricsForType(identifiers, getAgentType());
        ControllerExchange exchange = request.send();
        if (exchange.isFailed() || exchange.getBody() == null) {
            lastRegistrationFailure = Clock.currentTimeMillis();
            if (!shouldRetry()) {
                invalidNames.addAll(names);
            }
            notifyRegistrationFailed(definitions);
            return;
        }
        MetricRegistrationRequest answer = sendMetricsRequest(request, exchange.getBody());
        if (!answer.isValid()) {
            lastRegistrationFailure = Clock.currentTimeMillis();
            failRegistration(definitions, exchange);
            return;
        }
        Map<String, String> ids = answer.readAttributes();
        Set<String> refused = answer.getNames();
        for (Map.Entry<String, String> id : ids.entrySet()) {
            if (id.getValue() != null) {
                metricIds.put(id.getKey(), Long.valueOf(id.getValue().trim()));
            }
        }
        invalidNames.addAll(refused);
        notifyRegistrationResult(identifiers, ids, definitions, refused);
    }
}
