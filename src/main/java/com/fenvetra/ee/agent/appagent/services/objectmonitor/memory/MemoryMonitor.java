/*
 * Coordinates one run of collection memory sampling. start() logs and sends an event describing
 * the limits, then stores them. It then builds a TrackedCollection sampler, hands the sampler to
 * an ObjectMemoryMonitor processor and a CollectionTracker, and starts a CollectionPruner with the
 * sample interval. The processor, tracker and pruner each receive this object. addBatch and
 * drainBatches give a locked hand-off of CollectionStats batches between threads. stop(),
 * shutdown() and broadcastStatus() tear the components down, and canProceed() reports whether an
 * active run has every created component finished.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorTask;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionConstants;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionPruner;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionStats;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionSupport;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionTracker;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.TrackedCollection;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedStackTraceList;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.events.AgentEventData;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collections;

public class MemoryMonitor {

    /**
     * Log, event and logger-name texts, each built at class load by passing a literal through
     * toChars then decode; code below indexes this array directly, so element order matters.
     */
    private static final String[] STRINGS = {decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars(""))};

    private static final Logger LOGGER = Logger.getLogger(decode(toChars("")));

    /**
     * Components created by start(); each stays null until then, which is why the ready and stop
     * helpers below check for null first.
     */
    private ObjectMemoryMonitor processor;
    private TrackedCollection sampler;
    
    private CollectionTracker tracker;
    private CollectionPruner pruner;
    
    /**
     * Task whose execute() is run as the last step of shutdown().
     */
    private final ObjectMonitorTask monitorConfig;
    
	/**
	 * Limits stored by setLimits during start() and exposed through getMaxCount and
	 * getSampleInterval.
	 */
	private int maxCount;
    private int sampleInterval;
    /**
     * Volatile so a stop on one thread is seen by threads polling isActive() or canProceed()
     * without taking a lock.
     */
    private volatile boolean active = false;
    
    
    /**
     * Batches waiting to be drained, held in a BoundedStackTraceList created with 500 and two of
     * the STRINGS labels; every access goes through the synchronized addBatch and drainBatches.
     */
    private final ArrayList<ArrayList<CollectionStats>> pendingBatches = new BoundedStackTraceList(500, STRINGS[8], STRINGS[9]);

        
    public MemoryMonitor(ObjectMonitorTask monitorConfig) {
        this.monitorConfig = monitorConfig;
    }

    // потокобезопасно
    public synchronized void addBatch(ArrayList<CollectionStats> batch) {
        pendingBatches.add(batch);
    }

    /**
     * Copies every pending batch into the caller's list and empties the queue under one lock, so a
     * batch added concurrently lands in this drain or the next and is not dropped between addAll
     * and clear.
     */
    public synchronized void drainBatches(ArrayList<ArrayList<CollectionStats>> fillFrom) {
        fillFrom.addAll(pendingBatches);
        pendingBatches.clear();
    }
    
    public ObjectMemoryMonitor getProcessor() {
        return processor;
    }
    
    // трекер свободен?
    public boolean isTrackerIdle() {
        // True before the first start() as well as once the tracker reports finished.
        return tracker == null || tracker.isFinished();
    }
    
    public int getMaxCount() { return maxCount; }
    public int getSampleInterval() { return sampleInterval; }
    
    // собирает/нет?
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    
    //запуск сбора информации
    public void start(final int maxCount, final int sampleInterval, boolean logging) {
    	// Raised before anything else, so isActive() is true even if a later step in start()
    	// throws.
    	this.active = true; // пошел старт
    	
        final StringBuilder sb = new StringBuilder();
            // Message made of the requested maxCount and sampleInterval plus
            // CollectionConstants.sampleLimit and limitBytes; it is both logged and sent as a
            // MEMORY event.
            sb.append(STRINGS[3])
            .append(maxCount).append(STRINGS[1]).append(sampleInterval)
            .append(STRINGS[4])
            .append(CollectionConstants.sampleLimit)
            .append(STRINGS[2])
            .append(CollectionConstants.limitBytes)
            .append("");      
        final String msg = sb.toString();
        LOGGER.info(msg); 
        sendEvent(msg);    
            
        //настройки
        setLimits(maxCount, sampleInterval);

        // Создаем все компоненты с правильными зависимостями
        createSampler();
        // Order matters: the sampler must exist before the processor and tracker, which take it in
        // their constructors, and the pruner reads the sampleInterval stored by setLimits.
        createProcessor(logging);
        createTracker();
        createPruner();
    }

    //остановка сбора
    public void stop() {
        // Active is cleared first so canProceed() returns true at once; components are then
        // stopped with a null cause, and any Throwable ends the sequence silently, leaving later
        // components in the list unstopped.
        try {
			// первым делом запрещаем работу
			setActive(false);

        	// стопарим
        	stopProcessor();
        	stopSampler();
        	stopTracker();
        	stopPruner();
		} catch (Throwable e) {
			// ошибки остановки игнорируются
		}
    }

    // сбор не активен или все компоненты завершили работу
    public boolean canProceed() {
        // With no active run it reports true whatever the components are doing; otherwise
        // processor, tracker and pruner must each be null or finished, e.g. active with the
        // tracker still running gives false.
        if (!active) return true;
        return isProcessorReady() && isTrackerReady() && isPrunerReady();
    }
    
    public void broadcastStatus() {
        final StringBuilder sb = new StringBuilder();
            // The cause text embeds the state reported by the memory monitor the service currently
            // holds; processor, tracker and pruner are stopped with it and the sampler disposed.
            sb.append(STRINGS[6]).append(ObjectMonitorService.getMemoryMonitor().getState()).append(STRINGS[5]);
        final String cause = sb.toString();
        processor.stop(cause);
        tracker.stop(cause);
        sampler.dispose();
        pruner.stop(cause);
     }
    
    // ЗДЕСЬ ЗОНА СТОПОВ

    
    private boolean isProcessorReady() {
        // A component that was never created counts as ready.
        return processor == null || processor.isFinished();
    }
    
    
    private boolean isTrackerReady() {
        return tracker == null || tracker.isFinished();
    }
    
    private boolean isPrunerReady() {
        return pruner == null || pruner.isFinished();
    }
    
    private void stopSampler() {
        if (sampler != null) sampler.dispose();
    }
    
    private void stopProcessor() {
        if (processor != null) processor.stop(null);
    }
    
    private void stopTracker() {
        if (tracker != null) tracker.stop(null);
    }
    
    private void stopPruner() {
        if (pruner != null) pruner.stop(null);
    }
    
    // Setup Methods
    private void setLimits(final int maxCount, final int sampleInterval) {
        // When maxCount exceeds CollectionSupport.maxCount the cap is stored and a warning logged
        // with both values; with AgentState.flowFlag at 0 it returns there, so the cap stays in
        // effect.
        if (maxCount > CollectionSupport.maxCount) {
            this.maxCount = CollectionSupport.maxCount;
            LOGGER.warn(STRINGS[14] + maxCount + STRINGS[13] + CollectionSupport.maxCount + STRINGS[12]
                    + STRINGS[10] + CollectionSupport.maxCount + STRINGS[11]);
            this.sampleInterval = sampleInterval;
            if (AgentState.flowFlag == 0) return;
        }
        this.maxCount = maxCount;
        this.sampleInterval = sampleInterval;
    }    
    
    private void createSampler() {
        // Built from the limits stored by setLimits, so it must run after it, along with the agent
        // configuration and a logger of its own.
        this.sampler = new TrackedCollection(30, 60, maxCount, sampleInterval, AgentConfiguration.getInstance(), Logger.getLogger(STRINGS[15]));

        LOGGER.info(STRINGS[16]);
    }
    
    private void createProcessor(boolean logging) {
        this.processor = new ObjectMemoryMonitor(Logger.getLogger(STRINGS[0]), this, sampler);
        // Started at once with the caller's logging flag.
        processor.start(logging);
    }
    
    private void createTracker() {
        this.tracker = new CollectionTracker(sampler, Logger.getLogger(STRINGS[7]), this);
        // Started at once; it shares the same sampler as the processor.
        tracker.start();
    }
    
    private void createPruner() {
        this.pruner = new CollectionPruner(Logger.getLogger(STRINGS[18]), this);
        // Started with the stored sampleInterval, not the raw argument to start().
        pruner.start(sampleInterval);
    }
    
    /**
     * Stops only a processor or tracker that is still running, disposes the sampler, and leaves
     * the pruner and the active flag as they are before running monitorConfig.execute().
     */
    public void shutdown() {
        if (!isProcessorReady()) stopProcessor();
        if (!isTrackerReady()) stopTracker();
        stopSampler();
        monitorConfig.execute();
    }
    

    
    // отправка eventов
    public void sendEvent(String msg) {
      
        // Each event carries the current wall-clock time, INFO severity, MEMORY type and no extra
        // properties, and is sent through the service's event sender.
        AgentEventData data = new AgentEventData(System.currentTimeMillis(), NotificationSeverity.INFO, EventType.MEMORY, Collections.<String, String>emptyMap(), msg);
        data.setSubType(STRINGS[17]);
        ObjectMonitorService.getEventSender().sendEvent(data);
    }

    // расшифровка строковых констант
    private static char[] toChars(String s) {
        // Returns the string's chars; a one-character string has that char XORed with 5 here,
        // before decode applies its own key.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 5;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        // XORs each char with a key picked by position modulo 5, so the five keys repeat every
        // five characters (positions 0 and 5 both use 26), and returns the interned result.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 90;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
