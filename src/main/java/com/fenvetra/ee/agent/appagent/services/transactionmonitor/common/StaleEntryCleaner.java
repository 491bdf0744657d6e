/*
 * Tracks open entries and sessions with their start times and, on each scheduled run, reports to
 * the LegacyTransactionMonitor any that have outlived the entry or session timeout. Callers
 * register work through addEntry and addSession and withdraw it through removeEntry and
 * removeSession. The timestamps stored at add time are compared against Clock on every run, using
 * timeouts in seconds that come from constructor arguments or service properties. Both timeouts
 * stay live-updatable through servicePropertyChanged. Both constructors register for property
 * changes and hand the instance to the scheduler before returning, so run may execute at any point
 * after construction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * A class that cleans up stale entries from the LegacyTransactionMonitor.
 */
public class StaleEntryCleaner implements Task, ServicePropertyListener, ResettableMetrics {

    /**
     * Created last in the static block, from a name built the same way as the other string
     * constants.
     */
    private static final Logger logger;

    private static final int initialDelaySeconds = 5;
    private static final int periodSeconds        = 60;

    /**
     * Property names used to read the initial timeouts and to tell which timeout a property change
     * should update.
     */
    public static final String entryTimeoutProperty;
    public static final String sessionTimeoutProperty;

    /**
     * Both defaults are 5 * 60 = 300 seconds; they are used only when the map-based constructor
     * configures the instance.
     */
    public static final int    defaultEntryTimeout   = 5 * 60;
    public static final int    defaultSessionTimeout = 5 * 60;

    /**
     * Entry key to TimedEntry, which holds the component type, the inbound and error flags and the
     * millisecond time of addEntry; created with a size argument of 10000.
     */
    private final BoundedMap<String, TimedEntry> entries;

    /**
     * Session to a BackendIdentity whose id holds the millisecond time of addSession, which run
     * reads back through getId().
     */
    private final BoundedMap<TransactionContext3, BackendIdentity> sessions;

    /**
     * Receives the expireSession, expireInboundEntry and expireOutboundEntry callbacks from run.
     */
    private final LegacyTransactionMonitor listener;
    private final IConfigManager                 configManager;
    /**
     * Timeouts in seconds, replaced by configure or set by servicePropertyChanged, and read once
     * for each comparison in run, so a change takes effect mid-run.
     */
    private       BoundedCounter                 entryTimeout;
    private       BoundedCounter                 sessionTimeout;
    private static final String[] strings;

    static {
        String[] values = new String[7];
        entryTimeoutProperty = unscrambleToString(scrambleToChars(""));
        sessionTimeoutProperty = unscrambleToString(scrambleToChars(""));
        values[0] = unscrambleToString(scrambleToChars(""));
        values[1] = unscrambleToString(scrambleToChars(""));
        values[2] = unscrambleToString(scrambleToChars(""));
        values[3] = unscrambleToString(scrambleToChars(""));
        values[4] = unscrambleToString(scrambleToChars(""));
        values[5] = unscrambleToString(scrambleToChars(""));
        values[6] = unscrambleToString(scrambleToChars(""));
        strings = values;
        logger = Logger.getLogger(unscrambleToString(scrambleToChars("")));
    }

    /**
     * Create a new instance, and schedule it to run periodically.
     */
    public StaleEntryCleaner(LegacyTransactionMonitor listener, IConfigManager configManager, Scheduler scheduler, Map<String, String> properties) {
        // strings[0] is also the key this instance registers under with the config manager.
        entries = new BoundedCache(10000, strings[0], strings[1]);
        sessions = new BoundedMap<TransactionContext3, BackendIdentity>();
        this.listener = listener;
        this.configManager = configManager;
        // Must follow the assignment of configManager, because configure registers this instance
        // with it.
        configure(properties);
        // Scheduling comes last, so the maps and timeouts are set before run can be invoked.
        scheduler.schedule(this, periodSeconds, initialDelaySeconds, AgentTimeUnit.SECONDS);
    }

    /**
     * Create a new instance with the given timeouts.
     */
    public StaleEntryCleaner(LegacyTransactionMonitor listener, IConfigManager configManager, Scheduler scheduler, int entryTimeoutSeconds, int sessionTimeoutSeconds) {
        boolean exitEarly = AgentState.cleanerLoopFlag;
        entries = new BoundedCache(10000, strings[0], strings[1]);
        sessions = new BoundedMap<TransactionContext3, BackendIdentity>();
        this.listener = listener;
        this.configManager = configManager;
        // Taken verbatim, with none of the defaulting or negative-value check applied elsewhere.
        entryTimeout = new AtomicCounter(entryTimeoutSeconds);
        sessionTimeout = new AtomicCounter(sessionTimeoutSeconds);
        this.configManager.registerConfigPropertyChangeListener(
                strings[0],
                new String[]{entryTimeoutProperty, sessionTimeoutProperty}, this);
        scheduler.schedule(this, periodSeconds, initialDelaySeconds, AgentTimeUnit.SECONDS);
        if (exitEarly) {
            int i = AgentState.counter;
            i = i + 1;
            AgentState.counter = i;
        }
    }



    public int getEntryTimeout() {
        return entryTimeout.get();
    }

    public int getSessionTimeout() {
        return sessionTimeout.get();
    }

    private void configure(Map<String, String> properties) {
        // A missing property yields null from the map, and the two-argument parseInt is handed the
        // 300-second default for that case.
        entryTimeout = new AtomicCounter(StringUtils.parseInt(properties.get(entryTimeoutProperty),
                defaultEntryTimeout));
        sessionTimeout = new AtomicCounter(StringUtils.parseInt(properties.get(sessionTimeoutProperty),
                defaultSessionTimeout));
        this.configManager.registerConfigPropertyChangeListener(strings[0],
                new String[]{entryTimeoutProperty, sessionTimeoutProperty},
                this);
    }

    /**
     * Drops all tracked entries and sessions without sending any expiry callbacks.
     */
    public void reset() {
        entries.clear();
        sessions.clear();
    }

    public void shutdown() {
    }

    void addEntry(String componentType, String key, boolean inbound, boolean error) {
        // Timestamp is taken now, so an entry expires once entryTimeout seconds pass from this
        // call.
        entries.put(key, new TimedEntry(this, componentType, inbound, error, Clock.currentTimeMillis()));
    }


    void removeEntry(String key) {
        entries.remove(key);
    }

    void addSession(TransactionContext3 identity) {
        // The current time is stored as the BackendIdentity id and later read back as the session
        // start.
        sessions.put(identity, new BackendIdentity(Clock.currentTimeMillis()));
    }

    void removeSession(TransactionContext3 identity) {
        sessions.remove(identity);
    }

    /**
     * Run the cleaner on a regular interval.
     */
    @SuppressWarnings("unchecked")
    public void run() {
        boolean exitEarly = AgentState.cleanerLoopFlag;
        // Nothing is checked or expired until the config channel reports it is initialized and the
        // agent enabled.
        if (!configManager.getIConfigChannel().isInitializedAndAgentEnabled())
            return;

        try {
            // One reference time for the whole pass, so every item is judged against the same
            // instant.
            long now = Clock.currentTimeMillis();

            if (sessions.size() > 0) {
                CacheIterator sessionKeys = sessions.keyIterator();
                while (sessionKeys.hasNext()) {
                    TransactionContext3 key = (TransactionContext3) sessionKeys.next();

                    // these objects are read without locking
                    BackendIdentity ti = sessions.get(key);
                    // A key can be removed between iteration and lookup because the map is read
                    // without locking; a null value is skipped.
                    if (ti != null) {
                        // Timeout is converted from seconds to milliseconds; with 300 s, a session
                        // added at t=0 ms is expired by a run at t=300001 ms but not at t=300000.
                        if (now - ti.getId() > (sessionTimeout.get() * 1000)) {
                            // run does not remove the expired session from the map itself.
                            listener.expireSession(key);
                            logger.warn(strings[2] + key.getName());
                        }
                    }
                    if (exitEarly) break;
                }
            }

            if (entries.size() > 0) {
                CacheIterator entryKeys = entries.keyIterator();
                do {
                    if (!entryKeys.hasNext()) break;
                    String key = (String) entryKeys.next();
                    TimedEntry te = entries.get(key);
                    if (te != null) {
                        if (now - te.timestamp > (entryTimeout.get() * 1000)) {
                            // The inbound flag picks the callback: inbound entries go to
                            // expireInboundEntry, all others to expireOutboundEntry.
                            if (te.inbound) {
                                listener.expireInboundEntry(key, te.componentType);
                                if (exitEarly) listener.expireOutboundEntry(key, te.componentType);
                            } else {
                                listener.expireOutboundEntry(key, te.componentType);
                            }
                            logger.warn(strings[4] + te);
                        }
                    }
                    if (exitEarly) break;
                } while (true);
            }
        } catch (Throwable t) {
            // Any Throwable from either pass is logged instead of leaving run; the remaining items
            // of that pass are left for the next run.
            logger.error(strings[3], t);
        }
    }

    /**
     * Configure this cleaner when its property changes
     */
    public void servicePropertyChanged(String property, String name, String value) {
        logger.info(strings[6]

                + name + strings[5]
                + value);
        // Single-argument parse of the new value; negative results are ignored, while zero is
        // accepted and expires every item on the next run.
        int newTimeout = StringUtils.parseInt(value);
        if (newTimeout < 0)
            return;

        // Update the field values -- the scheduled task uses the
        // new values next time it runs
        if (name.equals(entryTimeoutProperty)) {
            // Only the counter's value changes, so run picks up the new timeout on its next
            // comparison.
            entryTimeout.set(newTimeout);
            if (!AgentState.cleanerLoopFlag) return;
        }
        if (name.equals(sessionTimeoutProperty)) {
            sessionTimeout.set(newTimeout);
        }
    }

    /**
     * Reverses the XOR encoding of the string constants (first step).
     */
    private static char[] scrambleToChars(String chars) {

        char[] result = chars.toCharArray();

        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 89);
        }

        return result;
    }

    /**
     * Reverses the XOR encoding of the string constants (second step).
     */
    private static String unscrambleToString(char[] chars) {

        // Each char is XORed with one of five masks chosen by its position modulo 5, then the
        // result is interned.
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 22;
                    break;
                case 1:
                    mask = 76;
                    break;
                case 2:
                    mask = 126;
                    break;
                case 3:
                    mask = 59;
                    break;

                default:
                    mask = 89;
                    break;
            }

            chars[i] = (char) (chars[i] ^ mask);
        }

        return new String(chars).intern();
    }

}
