package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.events.AgentEvent;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.events.TransientOperationEvent;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Polls the controller for transient operations, hands each one to the handler of its session
 * type, and sends what the handlers have gathered back to the controller. Subclasses fetch the
 * operations and send the results over their channel.
 */
public abstract class TransientOperationServiceBase implements Task {

    /** Seconds between two polls of the controller. */
    private static final long POLL_INTERVAL = 5L;

    protected final ActivityLogger log;

    protected final TimeSource timeSource;

    private final Map<SESSION_TYPE, TransientOperationService> handlers;

    private final Scheduler scheduler;

    private volatile ScheduledTask scheduledTask;

    protected TransientOperationServiceBase(ActivityLogger log, TimeSource timeSource,
            Map<SESSION_TYPE, TransientOperationService> handlers, Scheduler scheduler) {
        this.log = log;
        this.timeSource = timeSource;
        this.handlers = handlers;
        this.scheduler = scheduler;
    }

    /** The operations the controller has for the node. */
    protected abstract List<AgentEvent> fetchTransientOperations(ActivityLogger log) throws Exception;

    /** Sends the results of the operations to the controller. */
    protected abstract List<AgentEvent> sendTransientEvents(List<TransientEventData> events, ActivityLogger log) throws Exception;

    public synchronized void start() {
        if (scheduledTask == null) {
            scheduledTask = scheduler.schedule(this, POLL_INTERVAL, POLL_INTERVAL, AgentTimeUnit.SECONDS);
        }
    }

    /**
     * One poll: runs the operations the controller has for the node, then sends the results of
     * those and of the sessions that run.
     */
    public void run() {
        try {
            List<TransientEventData> results = new ArrayList<TransientEventData>();
            for (AgentEvent operation : fetchTransientOperations(log)) {
                if (operation instanceof TransientOperationEvent) {
                    TransientEventData result = dispatch((TransientOperationEvent) operation);
                    if (result != null) {
                        results.add(result);
                    }
                }
            }
            for (TransientOperationService handler : handlers.values()) {
                if (handler.isActive()) {
                    List<TransientEventData> collected = handler.collectResults();
                    if (collected != null) {
                        results.addAll(collected);
                    }
                }
            }
            if (!results.isEmpty()) {
                sendTransientEvents(results, log);
            }
        } catch (Exception e) {
            log.warn("Transient operations not exchanged with the controller", e);
        }
    }

    /**
     * Hands the operation to the handler of its session type. An operation of another session
     * ends the session that the handler runs.
     */
    private TransientEventData dispatch(TransientOperationEvent operation) {
        TransientOperationService handler = null;
        for (Map.Entry<SESSION_TYPE, TransientOperationService> entry : handlers.entrySet()) {
            if (entry.getKey().name().equals(operation.getSessionType())) {
                handler = entry.getValue();
            }
        }
        if (handler == null) {
            if (log.isDebugEnabled()) {
                log.debug("No handler for transient operation " + operation.getOperation() + " of session type " + operation.getSessionType());
            }
            return null;
        }
        String sessionId = handler.getSessionId();
        if (sessionId != null && !sessionId.equals(operation.getSessionId())) {
            handler.stopSession(sessionId);
            handler.onSessionCleanup(sessionId);
        }
        return handler.handleOperation(operation);
    }
}
