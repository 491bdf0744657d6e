package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryRecord;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.memory.InstanceTrackerConfiguration;
import com.fenvetra.ee.controller.api.dto.POJOObjectConfiguration;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Instance counts of the object monitor: while enabled, takes the JVM's class histogram every
 * {@link #reportInterval} seconds and hands the counts of the configured classes (at most the
 * limit) to the memory monitor, which tracks them by class name.
 */
public class InstanceCountSupport implements Runnable {

    private static final Logger log = Logger.getLogger(InstanceCountSupport.class);

    /** True while instance counting is off; the instance count interceptor then does nothing. */
    public static volatile boolean disabled = true;

    public final int defaultLimit = 20;
    /** Seconds between two histograms. */
    public volatile int reportInterval = 60;

    private final IConfigurationChannel configChannel;
    private final Scheduler scheduler;
    private final ObjectMemoryMonitor2 memoryMonitor;
    private final InstanceCounter counter;
    private volatile int limit = defaultLimit;
    private volatile Set<String> includedNames = new HashSet<String>(InstanceCountConfig.defaultIncludes);
    private volatile boolean suspended;
    private ScheduledTask future;

    public InstanceCountSupport(IConfigurationChannel configChannel, Scheduler scheduler,
                                ObjectMemoryMonitor2 memoryMonitor, CommonServices services) {
        this.configChannel = configChannel;
        this.scheduler = scheduler;
        this.memoryMonitor = memoryMonitor;
        this.counter = InstanceCounterFactory.createCounter(new FrameCollectionContext(log), services);
    }

    /** Sends an agent event telling that the JVM can't count instances. */
    static void reportUnavailable(CommonServices services, String message) {
        if (services != null) {
            services.sendEvent(new AgentEventData(Clock.currentTimeMillis(), NotificationSeverity.WARN,
                    EventType.AGENT_EVENT, null, message));
        }
    }

    public synchronized void enable() {
        if (counter == null || !counter.isSupported()) {
            return;
        }
        disabled = false;
        if (future == null) {
            future = scheduler.scheduleAtFixedRate(this, reportInterval, reportInterval, AgentTimeUnit.SECONDS);
        }
    }

    public synchronized void disable() {
        disabled = true;
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    /** Stops counting while the agent is hot-disabled, keeping the configuration. */
    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

    public void setLimit(int limit) {
        this.limit = limit;
        applyConfig();
    }

    /** Takes the classes to count, a comma-separated list of names or patterns. */
    public void configure(String classNames) {
        Set<String> names = new HashSet<String>();
        for (String name : classNames.split(",")) {
            if (name.trim().length() > 0) {
                names.add(name.trim());
            }
        }
        includedNames = names;
        applyConfig();
    }

    /** Takes the classes to count from the controller's instance tracker configurations. */
    public void applyConfigurations(InstanceTrackerConfiguration[] configurations) {
        Set<String> names = new HashSet<String>();
        for (InstanceTrackerConfiguration configuration : configurations) {
            POJOObjectConfiguration pojo = configuration.getPojoClass();
            if (configuration.isEnabled() && pojo != null && pojo.getClassField() != null) {
                names.add(pojo.getClassField().getClassName());
            }
        }
        includedNames = names;
        applyConfig();
    }

    public void run() {
        if (disabled || suspended || counter == null || counter.isRunning()
                || !configChannel.isInitializedAndAgentEnabled()) {
            return;
        }
        try {
            counter.refresh();
            for (MemoryRecord record : counter.readRecords()) {
                memoryMonitor.registerInstance(record);
            }
        } catch (Exception e) {
            log.warn("Instance counts failed", e);
        }
    }

    private void applyConfig() {
        if (counter != null) {
            counter.configure(new InstanceCountConfig(limit, limit, new HashSet<String>(), includedNames));
        }
    }
}
