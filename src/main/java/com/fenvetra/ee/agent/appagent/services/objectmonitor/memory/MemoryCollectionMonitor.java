/*
 * Tracks a set of object ids and, once per configured period, reports each tracked id to the
 * operations monitor as a start match and an end match with configured delays. The constructor
 * creates the set, registers for changes to three config properties and loads their starting
 * values; the periodic scan begins only when setCollector is called. shouldMonitor and
 * shouldIgnore add and remove ids. servicePropertyChanged updates the three values and reschedules
 * the scan when the period changes, and run keeps any scan failure from propagating.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.AppAgentOperationManager;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorFilter;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionConstants;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.BoundedHashSet;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MemoryCollectionMonitor implements ObjectMonitorFilter, ServicePropertyListener, Task {
    
    /**
     * Named by passing a literal through toXorChars and decodeChars; this initializer runs before
     * the strings table block below.
     */
    private static Logger logger = Logger.getLogger(decodeChars(toXorChars("")));
    
    /**
     * Fallback for the scan period; at 30 minutes scheduleScan uses 30 * 60 = 1800 seconds for
     * both the first delay and the period.
     */
    private static final int DEFAULT_PERIOD_MINUTES = 30;
    
    /**
     * Fallback clear delay in seconds; reportTrackedObjects multiplies it by 1000, so 60 becomes
     * 60000.
     */
    private static final int DEFAULT_CLEAR_DELAY = 60;
    
    /**
     * Fallback expiry in seconds, sent as 120 * 1000 = 120000 with each end match.
     */
    private static final int DEFAULT_EXPIRY_DELAY = 120;
    
    /**
     * A BoundedHashSet created with 500 and table entries 7 and 6; its add and remove results are
     * what shouldMonitor and shouldIgnore return.
     */
    private final Set<Long> trackedIds;
    
    private AppAgentOperationManager collector;
    
    /**
     * Null until setCollector runs; servicePropertyChanged checks it before rescheduling.
     */
    private ScheduledTask scanTask;
    
    private final KernelContext agentContext;
    
    private int scanPeriodMinutes;
    
    private int clearDelaySeconds;
    
    private int expirySeconds;
    
    /**
     * Registers for the scan period, clear delay and expiry properties under group strings[7],
     * then loads their first values from backendSettings.
     */
    public MemoryCollectionMonitor(KernelContext agentContext, Map<String, String> backendSettings) {
        this.agentContext = agentContext;
        trackedIds = new BoundedHashSet<Long>(500, strings[7], strings[6]);
        String[] properties = new String[] {
                strings[9],
                strings[8],
                strings[5]
        };
        agentContext.getKernel().getConfigManager().registerConfigPropertyChangeListener(strings[7], properties,
                this);
        
        loadSettings(backendSettings);
    }
    
    /**
     * Each value goes through StringUtils.parseInt with its default as the fallback.
     */
    private void loadSettings(Map<String, String> props) {
        scanPeriodMinutes = StringUtils.parseInt(props.get(strings[9]), DEFAULT_PERIOD_MINUTES);
        clearDelaySeconds = StringUtils.parseInt(props.get(strings[8]), DEFAULT_CLEAR_DELAY);
        this.expirySeconds = StringUtils.parseInt(props.get(strings[5]), DEFAULT_EXPIRY_DELAY);
    }
    
    /**
     * Needed before any scan, since reportTrackedObjects reads the collector; it also starts the
     * periodic schedule.
     */
    public void setCollector(AppAgentOperationManager collector) {
        this.collector = collector;
        scheduleScan();
    }
    
    private void scheduleScan() {
        // The first delay and the period are both scanPeriodMinutes * 60 seconds, so the first
        // scan runs one full period after scheduling.
        scanTask = AgentConfiguration.getScheduler().schedule(this,
                scanPeriodMinutes * 60, scanPeriodMinutes * 60,
                AgentTimeUnit.SECONDS);
    }
    
    /**
     * Returns the set's add result, true when the id was newly added.
     */
    public boolean shouldMonitor(long objectId) {
        return trackedIds.add(objectId);
    }
    
    /**
     * Returns true when the id was present and has now been removed.
     */
    public boolean shouldIgnore(long objectId) {
        return trackedIds.remove(objectId);
    }
    
    public void clearTracked() {
        trackedIds.clear();
    }
    
    @Override
    public void servicePropertyChanged(String group, String name, String value) {
        // Every change is logged, including names this method does not act on.
        logger.info(strings[11] + name + strings[12] + value + "");
        // A new period falls back to the previous one if it cannot be parsed, then cancels the
        // current task without interrupting a running scan and schedules a new one.
        if (strings[9].equals(name)) {
            scanPeriodMinutes = StringUtils.parseInt(value,
                    scanPeriodMinutes);
            // Before setCollector there is no task to replace; the new period is kept for the
            // first scheduleScan.
            if (scanTask == null) {
                return;
            }
            logger.info(strings[10] + scanPeriodMinutes);
            scanTask.cancel(false);
            scheduleScan();
        }
        
        if (strings[8].equals(name)) {
            clearDelaySeconds = StringUtils.parseInt(value,
                    clearDelaySeconds);
        }
        
        if (strings[5].equals(name)) {
            this.expirySeconds = StringUtils.parseInt(value,
                    expirySeconds);
        }
    }
    
    /**
     * Catches Throwable so that no scan failure propagates out of the task; the cause is logged
     * with strings[13].
     */
    @Override
    public void run() {
        try {
            reportTrackedObjects();
        } catch (Throwable t) {
            logger.error(strings[13], t);
        }
    }
    
    public void reportTrackedObjects() {
        // Does nothing while the config channel is not initialized or the agent is disabled.
        if (!agentContext.getKernel().getConfigManager().getIConfigChannel().isInitializedAndAgentEnabled()) {
            return;
        }
        if (trackedIds.size() > 0) {
            // Iterates over a copy, so changes made to the tracked set while the loop runs do not
            // affect it.
            Set<Long> trackedIds = new HashSet<Long>(this.trackedIds);
            logger.info(strings[1] + trackedIds + strings[4]
                    + clearDelaySeconds + strings[2]
                    + expirySeconds + "");
            for (Long objectId : trackedIds) {
                // Each id gets a start match using the clear delay and an end match using the
                // expiry, both in milliseconds with -1 as the last argument; at the defaults that
                // is 60000 and 120000.
                collector.getOperationsMonitor().matchEntryStart(objectId, strings[3],
                        clearDelaySeconds * 1000, -1L);
                collector.getOperationsMonitor().matchEntryEnd(objectId, strings[0],
                        expirySeconds * 1000, -1L);
            }
        }
    }
    
    /**
     * Fourteen entries: 5, 8 and 9 are property names, 7 is the group name, 6 goes to the set, 0
     * and 3 are match arguments and the rest are log text.
     */
    private static final String[] strings;
    static {
        final String[] values = new String[14];
        values[0] = decodeChars(
                toXorChars(""));
        values[1] = decodeChars(
                toXorChars(""));
        values[2] = decodeChars(
                toXorChars(""));
        values[3] = decodeChars(
                toXorChars(""));
        values[4] = decodeChars(
                toXorChars(""));
        values[5] = decodeChars(
                toXorChars(""));
        values[6] = decodeChars(
                toXorChars(""));
        values[7] = decodeChars(
                toXorChars(""));
        values[8] = decodeChars(
                toXorChars(""));
        values[9] = decodeChars(
                toXorChars(""));
        values[10] = decodeChars(
                toXorChars(""));
        values[11] = decodeChars(
                toXorChars(""));
        values[12] = decodeChars(
                toXorChars(""));
        values[13] = decodeChars(
                toXorChars(""));
        strings = values;
    }
    
    /**
     * Changes only a one-char input, XORing its char with 0x11 before decodeChars runs.
     */
    private static char[] toXorChars(String str) {
        final char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x11);
        }
        return chars;
    }
    
    // Reverses the XOR encoding of the string table with a five-key cycle.
    private static String decodeChars(char[] chars) {
        // i % 5 selects 34, 22, 15, 26 or 17; index 6, for example, uses 22.
        for (int i = 0, j = chars.length; i < j; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 22;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 17;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        // Interned, so equal entries share one String instance.
        return new String(chars).intern();
    }
}
