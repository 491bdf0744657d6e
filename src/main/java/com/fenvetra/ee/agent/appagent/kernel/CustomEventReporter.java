package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * The kernel's event channel: the common services, whose events go to the controller through the
 * registration channel once the agent is registered.
 */
public class CustomEventReporter implements AgentRuntime {

    private static final Logger log = Logger.getLogger(CustomEventReporter.class.getName());

    /** Seconds between two sends of the queued events. */
    private static final long SEND_INTERVAL_SECONDS = 60L;

    private final CommonServices eventService;

    public CustomEventReporter(IConfigurationChannel configChannel) {
        this.eventService = new CommonServices(new ControllerRequestSender(configChannel));
        AgentConfiguration.getScheduler().schedule(eventService, SEND_INTERVAL_SECONDS, SEND_INTERVAL_SECONDS, AgentTimeUnit.SECONDS);
    }

    public CommonServices getEventService() {
        return eventService;
    }

    public void postEvent(String message, NotificationSeverity severity, EventType eventType, Map<String, String> details) {
        eventService.sendEvent(new AgentEventData(Clock.currentTimeMillis(), severity, eventType, details, message));
    }

    /**
     * An application's error event; unless it is for the controller only, the agent log shows it too.
     */
    public void postErrorEvent(String eventName, Map<String, String> details, boolean toControllerOnly) {
        postErrorEventWithDetail(eventName, details, eventName, toControllerOnly);
    }

    public void postErrorEventWithDetail(String message, Map<String, String> details, String eventName, boolean toControllerOnly) {
        if (!toControllerOnly) {
            log.error(eventName + ": " + message);
        }
        postNamedEvent(message, NotificationSeverity.ERROR, EventType.APPLICATION_ERROR, details, eventName);
    }

    public void postInfoEvent(String eventName, Map<String, String> details) {
        postInfoEventWithDetail(eventName, details, eventName);
    }

    public void postInfoEventWithDetail(String message, Map<String, String> details, String eventName) {
        postNamedEvent(message, NotificationSeverity.INFO, EventType.AGENT_EVENT, details, eventName);
    }

    private void postNamedEvent(String message, NotificationSeverity severity, EventType eventType, Map<String, String> details, String eventName) {
        AgentEventData event = new AgentEventData(Clock.currentTimeMillis(), severity, eventType, details, message);
        event.setSubType(eventName);
        eventService.sendEvent(event);
    }
}
