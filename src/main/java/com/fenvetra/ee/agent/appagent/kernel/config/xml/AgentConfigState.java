/*
 * Holds the registration and lifecycle state of one agent config owner: volatile flags, the
 * current KernelListener handler, the LifeCycleManager context, a reregistration ticket and a
 * small bounded queue of agent events. The handler starts as an UnregisteredCallback, and
 * isRegistered treats any other handler as registered. refresh asks whatever handler is current to
 * activate against this object, so replacing the handler with setState changes what refresh does
 * next. A tier name change puts the object back into reregistration with a fresh unregistered
 * handler and full registration requested, and reset later ends reregistration, drains the queued
 * events and clears the ticket.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigurationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.appagent.kernel.spi.LifeCycleManager;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedQueue;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.SystemProperties;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;

public class AgentConfigState implements ConfigurationContext {
    /**
     * Guards only the ticket; every flag and the handler rely on volatile reads and writes instead
     * of this lock.
     */
    private final Object configLock = new Object();
    private final AppAgentConfig owner;
    /**
     * Read once in the constructor from a system property, so changing the property afterwards
     * does not affect an existing instance.
     */
    private final boolean strictMode;

    /**
     * Volatile so that a handler or context installed on one thread is seen by the next getState,
     * isRegistered or refresh on another.
     */
    private volatile LifeCycleManager context;
    private volatile KernelListener handler;

    private volatile boolean enabled;
    private volatile boolean ready;
    private volatile boolean initialized;
    private volatile boolean reregistering;
    private volatile boolean stopped;
    private volatile boolean disabled;
    private volatile boolean suspended;
    /**
     * Starts true, so the first registration of a new instance is a full one until
     * setFullRegistrationNeeded(false) is called.
     */
    private volatile boolean fullRegistrationNeeded = true;

    /**
     * Not volatile; it is read and written only inside configLock, which gives the same visibility
     * across threads.
     */
    private ReregisterNodeTicket ticket;
    /**
     * Holds at most five pending events between enqueueEvent and the drain in reset; what offer
     * does once five are queued is up to BoundedQueue.
     */
    private final BoundedQueue<AgentEventData> eventQueue;

    public AgentConfigState(AppAgentConfig owner) {
        this.owner = owner;
        // Only enabled starts true; ready, initialized, reregistering, stopped, disabled and
        // suspended all start false.
        this.enabled = true;
        this.eventQueue = new BoundedQueue<AgentEventData>(5);

        final String strictProp = SystemProperties.getProperty(decodedStrings[0]);
        // The second argument is the fallback handed to parseBoolean for this property value.
        this.strictMode = StringUtils.parseBoolean(strictProp, false);

        // Starting unregistered makes isRegistered false and makes refresh run the registration
        // step until setState installs another handler.
        this.handler = new UnregisteredCallback(owner);
    }

    public KernelListener getState() {
        return handler;
    }

    public void setState(KernelListener handler) {
        // The handler must be non-null, since getClass is called for the debug message before the
        // field is assigned.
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

    /**
     * Clears the flag first, then sends out events gathered during reregistration, then drops the
     * ticket, so a caller that sees reregistering false may still find the ticket set for a short
     * time.
     */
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

    public ReregisterNodeTicket getReregisterNodeTicket() {
        // Returns whatever setTicket stored last, including null after reset.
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

    /**
     * Registered once the controller has taken the node, in any state after the unregistered one.
     */
    public boolean isRegistered() {
        // Only the handler's type counts, so a name change that installs a new
        // UnregisteredCallback makes this false again.
        return !(handler instanceof UnregisteredCallback);
    }

    /**
     * Runs the step of the current state again: registers where the node is not registered yet.
     */
    public void refresh() {
        // Delegates to the current handler with this object as its context; the result depends on
        // which handler setState installed last.
        handler.activate(this);
    }

    /**
     * A remote service engine registers in the tier of the agent that hosts it.
     */
    public boolean isRemoteAgent() {
        AppAgentContext agentContext = AppAgentContext.getInstance();
        // Both parts must hold: with no agent info the node counts as not remote, whatever the
        // agent type reports.
        return agentContext.getAgentInfo() != null && agentContext.getAgentType() == AgentType.REMOTE_SERVICE_ENGINE;
    }

    /**
     * The config channel of the agent that hosts a remote agent.
     */
    public IConfigurationChannel getParentConfiguration() {
        // Looked up through the transaction monitor on every call rather than cached here.
        return TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel();
    }

    /**
     * A node whose tier name changed registers again, in full, under the new name.
     */
    public void setComponentNameChanged(boolean changed) {
        // A false argument does nothing; it never clears an earlier reregistration or
        // full-registration request.
        if (changed) {
            beginReregistration();
            setFullRegistrationNeeded(true);
            // A new UnregisteredCallback each time, so isRegistered turns false and the next
            // refresh registers again under the new name.
            setState(new UnregisteredCallback(owner));
        }
    }

    public boolean isFullRegistrationNeeded() {
        return fullRegistrationNeeded;
    }

    public void setFullRegistrationNeeded(boolean fullRegistrationNeeded) {
        this.fullRegistrationNeeded = fullRegistrationNeeded;
    }

    public void enqueueEvent(AgentEventData eventData) {
        // Events wait here until reset drains them.
        eventQueue.offer(eventData);
    }

    // Hands every queued event over to the context; a non-zero control flag stops after the first one.
    private void drainEvents() {
        // The flag is read once before the loop, so a change while the queue is draining does not
        // alter this drain.
        int stop = AgentState.controlFlag;
        AgentEventData eventData;
        while ((eventData = eventQueue.poll()) != null) {
            // Looked up for each event; when no common services are available the event is still
            // taken off the queue and is lost.
            CommonServices services = TransactionMonitorService4.getTransactionMonitor().getCommonServices();
            if (services != null) {
                services.sendEvent(eventData);
            }
            if (stop != 0) {
                break;
            }
        }
    }

    private static final String[] decodedStrings;

    // XOR-decodes the string constants used by this class.
    static {
        // Fills two entries by XOR with a key that repeats every five characters, chosen by index
        // modulo 5, then interns them; entry 0 is the name of the strict-mode property and entry 1
        // the prefix of the handler-change debug message.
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
