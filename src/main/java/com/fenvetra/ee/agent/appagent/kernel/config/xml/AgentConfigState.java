package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigHandler2;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigStateContract;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedQueue;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;

public class AgentConfigState implements ConfigStateContract {
    private final Object configLock = new Object();
    private final AppAgentConfig owner;
    private final boolean strictMode;

    private volatile LifeCycleManager context;
    private volatile ConfigHandler2 handler;

    private volatile boolean enabled;
    private volatile boolean ready;
    private volatile boolean initialized;
    private volatile boolean reregistering;
    private volatile boolean stopped;
    private volatile boolean disabled;
    private volatile boolean suspended;

    private ReregisterNodeTicket ticket;
    private final BoundedQueue<AgentEventData> eventQueue;

    public AgentConfigState(AppAgentConfig owner) {
        this.owner = owner;
        this.enabled = true;
        this.eventQueue = new BoundedQueue<AgentEventData>(5);

        final String strictProp = SystemProperties.getProperty(decodedStrings[0]);
        this.strictMode = StringUtils.parseBoolean(strictProp, false);

        this.handler = new XmlConfigProvider(owner);
    }

    public ConfigHandler2 getHandler() {
        return handler;
    }

    public void setHandler(ConfigHandler2 handler) {
        AppAgentConfig.logger.debug(decodedStrings[1] + ClassLoaderLookup.getClassName(handler.getClass()));
        this.handler = handler;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public AppAgentConfig getOwner() {
        return owner;
    }

    public LifeCycleManager getContext() {
        return context;
    }

    public void setContext(LifeCycleManager context) {
        this.context = context;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void markInitialized() {
        this.initialized = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isReregistering() {
        return reregistering;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void beginReregistration() {
        this.reregistering = true;
    }

    public void reset() {
        reregistering = false;
        drainEvents();
        setTicket(null);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public ReregisterNodeTicket getTicket() {
        synchronized (configLock) {
            return ticket;
        }
    }

    public void setTicket(ReregisterNodeTicket ticket) {
        synchronized (configLock) {
            this.ticket = ticket;
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public void enqueueEvent(AgentEventData eventData) {
        eventQueue.offer(eventData);
    }

    // Hands every queued event over to the context; a non-zero control flag stops after the first one.
    private void drainEvents() {
        int stop = AgentState.controlFlag;
        AgentEventData eventData;
        while ((eventData = eventQueue.poll()) != null) {
            context.getKernel().getEventService().sendEvent(eventData);
            if (stop != 0) {
                break;
            }
        }
    }

    private static final String[] decodedStrings;

    // XOR-decodes the string constants used by this class.
    static {
        String[] strArray = new String[2];
        char[] charArray;
        int length;
        int i;

        {
            charArray = "".toCharArray();
            int mask;
            if ((length = charArray.length) > (i = 0)) {
                while (true) {
                    final char c = charArray[i];
                    switch (i % 5) {
                        case 0: {
                            mask = 94;
                            break;
                        }
                        case 1: {
                            mask = 112;
                            break;
                        }
                        case 2: {
                            mask = 121;
                            break;
                        }
                        case 3: {
                            mask = 35;
                            break;
                        }
                        default: {
                            mask = 119;
                            break;
                        }
                    }
                    charArray[i] = (char) (c ^ mask);
                    if (++i >= (length = length)) {
                        break;
                    }
                }
            }
            final String str = new String(charArray).intern();
            strArray[0] = str;
        }

        {
            charArray = "".toCharArray();
            int mask;
            if ((length = charArray.length) > (i = 0)) {
                while (true) {
                    final char c = charArray[i];
                    switch (i % 5) {
                        case 0: {
                            mask = 94;
                            break;
                        }
                        case 1: {
                            mask = 112;
                            break;
                        }
                        case 2: {
                            mask = 121;
                            break;
                        }
                        case 3: {
                            mask = 35;
                            break;
                        }
                        default: {
                            mask = 119;
                            break;
                        }
                    }
                    charArray[i] = (char) (c ^ mask);
                    if (++i >= (length = length)) {
                        break;
                    }
                }
            }
            final String str2 = new String(charArray).intern();
            strArray[1] = str2;
        }
        decodedStrings = strArray;
    }
}
