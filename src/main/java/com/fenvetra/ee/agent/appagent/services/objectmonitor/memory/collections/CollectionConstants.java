/*
 * Holds the static tuning values and lifecycle flags for memory collection, and forwards
 * allocation and release hooks into a TrackedCollection. initialize must run first. It stores the
 * event service, initializes MemoryCollectionController, builds the MemoryCalculator, applies any
 * limit or threshold saved earlier, and creates the MemoryCollectionState. start and
 * enableCollection clear the stopped flag and make sure a collector exists. stop reverses this: it
 * stops the controller and snapshot state, disposes the collector, clears pending batches and
 * monitored objects, and sends an event. Log and event texts come from arrays filled at class load
 * through toClear.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryCollectionState;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.util.memory.MemoryCalculator;
import com.fenvetra.ee.util.memory.MemoryCalculatorBuilder;
import com.fenvetra.ee.util.memory.MemoryCalculatorFactory;
import com.fenvetra.ee.util.spi.ScheduledTask;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared settings and entry points for the memory collection subsystem.
 * Exposes public tuning fields and static helpers that coordinate event notifications
 * and the collection lifecycle.
 */
public class CollectionConstants {
    /**
     * The three logger names are built by toClear at class load, before the static block further
     * down runs.
     */
    private static final Logger infoLogger = Logger.getLogger(toClear(toXorChars("")));
    private static final Logger memoryLogger = Logger.getLogger(toClear(toXorChars("")));
    private static final Logger debugLogger = Logger.getLogger(toClear(toXorChars("")));

    /**
     * Tuning fields and their derived copies: each copy takes its value once at class init, so
     * later writes to one field do not change the other.
     */
    public static int sampleBatchCutoffSec = 30;
    public static int intervalSeconds = sampleBatchCutoffSec;

    public static int collectionTimeoutMB = 5;
    /**
     * The default is 5 * 1024 * 1024 = 5242880 bytes.
     */
    public static int limitBytes = collectionTimeoutMB * 1024 * 1024;

    public static int safeWriteBatchSize = 500;
    public static int batchSize = safeWriteBatchSize;

    public static volatile boolean enabled = false;

    public static volatile boolean paused = false;

    public static volatile int safeCollectionGapSeconds = 30;
    public static volatile int durationSeconds = safeCollectionGapSeconds;

    /** calculator for memory sizes, created on initialization */
    static MemoryCalculator calculator;

    /**
     * Starts true, so the record hooks ignore every call until start or enableCollection clears
     * it.
     */
    public static AtomicBoolean stopped = new AtomicBoolean(true);
    /**
     * Set only at the end of initialize. start, stop and the record hooks test it before touching
     * collaborators.
     */
    static volatile boolean initialized = false;

    // settings kept until the calculator exists
    private static int pendingFirstSetting = 0;
    private static int pendingSecondSetting = 0;

    /**
     * These three flags feed isFinished: started is set by start and cleared by stop, drained is
     * set by stop or by setDrained, and sinkStopped is set only when stop cancels a polling
     * handle.
     */
    private static volatile boolean drained = false;
    private static volatile boolean started = false;
    private static volatile boolean sinkStopped = false;

    private static TrackedCollection collector;
    private static ScheduledTask pollingHandle;
    private CollectionListener listener = null;

    private static CommonServices eventService;

    public static volatile int sampleLimit = 1000;


    public static volatile int retentionSeconds = 300;

    /** The name of the setting that turns the collection capture off; hidden in this build. */
    public static final String SETTING_NAME = "";

    /** Whether the collection summary is on, an agent property. */
    public static volatile boolean summaryEnabled = false;

    /** Whether the key collection is on, an agent property; turning it on forces the collection on. */
    public static volatile boolean keyCollectionEnabled = false;

    /**
     * stop clears it while holding its own monitor, so any other code touching it should lock on
     * the same list.
     */
    final static ArrayList<ArrayList<CollectionSample>> pendingBatches = new ArrayList<ArrayList<CollectionSample>>(1);

    /**
     * Initialize the memory collection subsystem.
     *
     * @param instrumentation the instrumentation instance
     * @param commonServices the common services instance
     * @param instrumentationContext the instrumentation context used by {@link MemoryCollectionController}
     */
    public static void initialize(final Instrumentation instrumentation,
                                  final CommonServices commonServices,
                                  final InstrumentationContext instrumentationContext,
                                  final String[] tracked,
                                  String[] allocations) {
        // sendMemoryEvent reads this field, so every event sent by start or stop depends on
        // initialize having run.
        eventService = commonServices;

        MemoryCollectionController.initialize(instrumentationContext, tracked, allocations);

        // The calculator uses the ADVANCED type, with a FrameCollectionContext that writes to
        // memoryLogger.
        calculator = new MemoryCalculatorBuilder(instrumentation, new FrameCollectionContext(memoryLogger), MemoryCalculatorFactory.CalculatorType.ADVANCED, null, null).build();

        // Applies values saved before the calculator existed. For example, setLimit(2000) called
        // before initialize stores 2000, and it is passed to setCacheLimit here.
        if (pendingFirstSetting > 0) calculator.setCacheLimit(pendingFirstSetting);
        if (pendingSecondSetting > 0) calculator.setThreshold(pendingSecondSetting);

        snapshotCollector = new MemoryCollectionState();
        // Written last, after every collaborator is assigned. A thread that reads true through
        // this volatile field also sees those assignments.
        initialized = true;

    }

    public static MemoryCollectionState getCollector() {
        return snapshotCollector;
    }

    private static void resetState() {
    }

    /**
     * Each line is a message prefix, the current value, and where present a suffix from messages.
     */
    private static void logSettings() {
        infoLogger.info(messages[10] + intervalSeconds + messages[11]);
        // The division is integer division, done before the float cast. 5242880 logs as 5.0, and a
        // limit of 1.5 MB would log as 1.0.
        infoLogger.info(messages[6] + ((float)(limitBytes / 1048576)) + messages[5]);
        infoLogger.info(messages[4] + durationSeconds + messages[3]);
        infoLogger.info(messages[7] + sampleLimit + "");
        infoLogger.info(messages[8] + retentionSeconds + messages[9]);
    }

    /**
     * Returns true when collection has not started, which includes after stop. Once started, it
     * needs both drained and sinkStopped.
     */
    public static boolean isFinished() {
        return started ? drained && sinkStopped : true;
    }

    /**
     * With a calculator, the size is applied at once and the method returns when AgentState.flag
     * is 0. Otherwise, or with no calculator yet, the size is also kept for initialize to apply.
     */
    public static void setLimit(final int size) {
        if (null != calculator) {
            calculator.setCacheLimit(size);
            if (AgentState.flag == 0) {
                return;
            }
        }
        pendingFirstSetting = size;
    }

    /**
     * Follows the same rule as setLimit, but for the calculator threshold and
     * pendingSecondSetting.
     */
    public static void setThreshold(final int min) {
        int newMin = min;
        if (null != calculator) {
            calculator.setThreshold(newMin);
            if (AgentState.flag == 0) {
                return;
            }
        }
        pendingSecondSetting = newMin;
    }

    /**
     * Stops only the controller. The stopped flag, the collector and the snapshot state are left
     * as they are.
     */
    public static void flushBuffers() {
        MemoryCollectionController.stop();
    }

    /**
     * Start the memory collection subsystem.
     */
    public static void start() {
        // Called before initialize, start only logs a warning and returns.
        if (!initialized) {
            infoLogger.warn(messages[15]);
            return;
        }

        stopped.set(false);
        final String msg = messages[14];
        infoLogger.info(msg);
        sendMemoryEvent(msg);
        logSettings();

        // From here on, isFinished reports true only after both drained and sinkStopped are set.
        started = true;
        resetState();
        
        MemoryCollectionController.start();
        // Each start builds a new TrackedCollection, whose constructor schedules its own sampling
        // and flush tasks.
        collector = new TrackedCollection();

        snapshotCollector.start();
    }

    /**
     * Stop the memory collection subsystem.
     */
    public static void stop() {
        // stop is a no-op before initialize, and when it runs twice, because the second call sees
        // stopped already true.
        if (!initialized || stopped.get()) {
            return;
        }

        if (!stopped.get()) {
            MemoryCollectionController.stop();
            // With drained true and started false, isFinished returns true after this point.
            drained = true;
            started = false;
        }

        // Setting stopped before the teardown below makes the record hooks stop forwarding to the
        // collector while it is being disposed.
        stopped.set(true);

        snapshotCollector.stop();
        ObjectMonitorService.getCollectionTracker().reset();

        if (null != pollingHandle) {
            pollingHandle.cancel(true);
            pollingHandle = null;
            sinkStopped = true;
        }

        // dispose cancels the collector's repeating tasks and empties its buffer; dropping the
        // reference lets the next start or enableCollection make a new one.
        if (null != collector) {
            collector.dispose();
            collector = null;
        }

        CollectionSupport.getInstance().reset();

        synchronized (pendingBatches) {
            pendingBatches.clear();
        }

        ObjectMonitorService.getMemoryMonitor().clearObjects();

        final String msg = messages[12];
        infoLogger.info(msg);
        // The logged text (messages[12]) and the event text (messages[13]) are separate entries.
        sendMemoryEvent(messages[13]);
    }

    /**
     * Starts the full collection: the allocation capture and a configured sampling run of the
     * collections' contents.
     */
    public static void collectFieldValues() {
        // schedule runs even when start returned early because initialize had not run.
        start();
        CollectionSupport.getInstance().schedule(null, CollectionSupport.lowerLimit, CollectionSupport.upperLimit, true);
    }

    public static void startIfConfigured() {
        if (MonitorConfigGate.isEnabled()) {
            enableCollection();
        }
    }

    /**
     * Unlike start, it neither checks initialized nor starts the controller nor sets started. It
     * also keeps any existing collector instead of replacing it.
     */
    public static void enableCollection() {
        stopped.set(false);
        if (null == collector) collector = new TrackedCollection();
        final String msg = messages[1];
        infoLogger.info(msg);
        snapshotCollector.start();
        sendMemoryEvent(messages[0]);
    }

    /**
     * Shutdown is the same as stop.
     */
    public static void shutdown() {
        stop();
    }

    /**
     * All four record hooks behave alike. They forward the object to collector.record only when
     * the agent context is not registered, initialization has finished and collection is not
     * stopped. The label parameter is ignored.
     */
    public static void recordAllocation(final Object object) {
        if (!AppAgentContext.getInstance().isRegistered() && initialized && !stopped.get()) {
            collector.record(object);
        }
    }

    public static void recordAllocationNamed(final Object object, String label) {
        if (!AppAgentContext.getInstance().isRegistered() && initialized && !stopped.get()) {
            collector.record(object);
        }
    }

    public static void recordRelease(final Object object) {
        if (!AppAgentContext.getInstance().isRegistered() && initialized && !stopped.get()) {
            collector.record(object);
        }
    }

    public static void recordReleaseNamed(final Object object, String label) {
        if (!AppAgentContext.getInstance().isRegistered() && initialized && !stopped.get()) {
            collector.record(object);
        }
    }

    /**
     * Collects the stack trace at the call point.
     *
     * @return the stack trace elements of the current thread, one per line
     */
    public static String captureStackTrace() {
        // When AgentState.flag is non-zero, the loop breaks after the first element, so the result
        // is a single line.
        int xyz = AgentState.flag;
        final StringBuffer sb = new StringBuffer();
        for (StackTraceElement elem : Thread.currentThread().getStackTrace()){
            sb.append(elem).append("\n");
            if (0 != xyz) break;
        }
        return sb.toString();
    }

    private static void sendMemoryEvent(String message) {
        // Events are INFO severity and MEMORY type, stamped with the current time, with an empty
        // details map, and the subtype from messages[2].
        AgentEventData memoryEvent = new AgentEventData(System.currentTimeMillis(), NotificationSeverity.INFO, EventType.MEMORY, Collections.<String, String> emptyMap(), message);
        memoryEvent.setSubType(messages[2]);
        eventService.sendEvent(memoryEvent);
    }

    /**
     * Called by CollectionStartTask when a timed collection ends. It returns the value just
     * stored.
     */
    static boolean setDrained(boolean newVal) {
        drained = newVal;
        return drained;
    }

    static Logger getLogger() {
        return infoLogger;
    }

    static void notifyMemoryEvent(String message) {
        sendMemoryEvent(message);
    }

    private static final String[] messages;

    /**
     * When the array has fewer than two chars, the first char is XORed with 70; longer arrays are
     * returned unchanged.
     */
    private static char[] toXorChars(String str) {
        char[] xorChars = str.toCharArray();
        if (xorChars.length < 2) {
            xorChars[0] = (char) (xorChars[0] ^ 70);
        }
        return xorChars;
    }
    /**
     * Each char is XORed in place with a key chosen by i % 5, cycling through 31, 64, 46, 126 and
     * 70. For example, index 7 gives 7 % 5 = 2 and key 46. The result is interned.
     */
    private static String toClear(char[] xorChars) {
        for (int i = 0, xorCharsLength = xorChars.length; i < xorCharsLength; i++) {
            xorChars[i] = (char) (xorChars[i] ^ (i % 5 == 0 ? 31 : i % 5 == 1 ? 64 : i % 5 == 2 ? 20 + 26 : i % 5 == 3 ? 126 : 70));
        }
        return new String(xorChars).intern();
    }

    static {
        // Fills all 16 slots at class load, before any method reads messages.
        messages = new String[16];
        messages[10] = toClear(toXorChars(""));
        messages[6] = toClear(toXorChars(""));
        messages[4] = toClear(toXorChars(""));
        messages[7] = toClear(toXorChars(""));
        messages[8] = toClear(toXorChars(""));
        messages[0] = toClear(toXorChars(""));
        messages[2] = toClear(toXorChars(""));
        messages[3] = toClear(toXorChars(""));
        messages[5] = toClear(toXorChars(""));
        messages[9] = toClear(toXorChars(""));
        messages[11] = toClear(toXorChars(""));
        messages[1] = toClear(toXorChars(""));
        messages[12] = toClear(toXorChars(""));
        messages[13] = toClear(toXorChars(""));
        messages[14] = toClear(toXorChars(""));
        messages[15] = toClear(toXorChars(""));
    }

    /**
     * Assigned only by initialize, so getCollector returns null until then.
     */
    private static MemoryCollectionState snapshotCollector;
}
