package com.fenvetra.ee.agent.commonservices;

import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the kernel offers every service: the shared services registered by type (the bytecode
 * engine under InstrumentationContext, ...) and the channel that collects agent events and sends
 * them to the controller in batches.
 */
public class CommonServices implements Runnable {

    private static final Logger log = Logger.getLogger(CommonServices.class.getName());

    /** Events kept while the controller can't be reached; older ones are dropped past this. */
    private static final int MAX_PENDING_EVENTS = 1000;

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<Class<?>, Object>();

    private final List<AgentEventData> pendingEvents = new ArrayList<AgentEventData>();

    /** When an event of each type was last sent by {@link #sendEvent(EventType, String)}. */
    private final Map<EventType, Long> lastSentByType = new ConcurrentHashMap<EventType, Long>();

    private final EventDispatcher dispatcher;

    /** Sends the agent's registry limit events, at most one per registry within its interval. */
    private final LimitReporter limitReporter = new LimitReporter(this);

    private volatile boolean enabled = true;

    public CommonServices(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public LimitReporter getLimitReporter() {
        return limitReporter;
    }

    public void registerService(Class<?> type, Object service) {
        services.put(type, service);
    }

    public Object getService(Class<?> type) {
        return services.get(type);
    }

    /**
     * Queues the event for the next batch to the controller.
     */
    public void sendEvent(AgentEventData event) {
        if (!enabled) {
            return;
        }
        synchronized (pendingEvents) {
            if (pendingEvents.size() >= MAX_PENDING_EVENTS) {
                pendingEvents.remove(0);
            }
            pendingEvents.add(event);
        }
    }

    /**
     * @return whether no event of the type was sent within the last intervalMs milliseconds
     */
    public boolean canSendEvent(EventType type, long intervalMs) {
        Long lastSent = lastSentByType.get(type);
        return lastSent == null || Clock.currentTimeMillis() - lastSent.longValue() >= intervalMs;
    }

    /**
     * Queues a warning event of the type with the message, noting when it was sent.
     */
    public void sendEvent(EventType type, String message) {
        long now = Clock.currentTimeMillis();
        lastSentByType.put(type, Long.valueOf(now));
        sendEvent(new AgentEventData(now, NotificationSeverity.WARN, type, null, message));
    }

    /**
     * Sends the queued events; what the controller does not take stays queued for the next run.
     */
    public void run() {
        if (!enabled || !dispatcher.isEnabled()) {
            return;
        }
        EventRequest request;
        synchronized (pendingEvents) {
            if (pendingEvents.isEmpty()) {
                return;
            }
            request = new EventRequest(pendingEvents);
            pendingEvents.clear();
        }
        if (!dispatcher.dispatch(request)) {
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, request.getEvents());
            }
            if (log.isDebugEnabled()) {
                log.debug("Events kept for the next send: " + request);
            }
        }
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        synchronized (pendingEvents) {
            pendingEvents.clear();
        }
    }
}
