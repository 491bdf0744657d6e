package com.fenvetra.protocol.agent.util;

import java.util.Collections;

import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.ConfigPropertyListener;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

/**
 * Whether the agent monitors, as the agent-wide property that it listens to says; each change is
 * reported to the controller as an agent status event.
 */
public class MonitorState implements ConfigPropertyListener {

    private static final Logger LOG = Logger.getLogger(MonitorState.class);

    private final CommonServices events;

    private volatile boolean enabled;

    public MonitorState(CommonServices events, Scheduler scheduler, boolean enabled) {
        this.events = events;
        this.enabled = enabled;
    }

    public void update(String name, String value) {
        boolean newValue = Boolean.parseBoolean(value == null ? null : value.trim());
        if (newValue == enabled) {
            return;
        }
        enabled = newValue;
        LOG.info(name + '=' + newValue);
        events.sendEvent(new AgentEventData(System.currentTimeMillis(), NotificationSeverity.INFO,
                EventType.AGENT_STATUS, Collections.<String, String>emptyMap(), name + '=' + newValue));
    }
}
