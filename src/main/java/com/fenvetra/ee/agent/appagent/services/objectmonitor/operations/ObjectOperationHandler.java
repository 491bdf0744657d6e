/*
 * Routes operations sent by the controller to the memory-monitoring trackers and reports their
 * statuses back. The constructor builds a MemoryMonitorCoordinator, an OperationTracker and a
 * ContentSummaryTracker around one ObjectMemoryMonitor2, then registers the summary tracker with
 * that monitor. pickOperationsToRemove compares each operation name against entries of STRINGS and
 * dispatches it. Deep-size records and accessor targets are gathered into batches and submitted
 * once per call. flush sets paused and pauses every tracker, and most entry points then return
 * early or empty until reset. getStatuses merges the statuses of this class and of each tracker.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMemoryTracker;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ConfigurationInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.ObjectConfigRegistry;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.CacheInterceptorManager;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryEntryInfo;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryRecord;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections.CollectionSupport;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount.InstanceCountMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MemoryMonitorCoordinator;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import com.fenvetra.ee.controller.api.constants.AppAgentOperationStatus;
import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;
import com.fenvetra.ee.controller.api.dto.ActivityTraceTarget;
import com.fenvetra.ee.controller.api.dto.ActivityTraceTargetType;
import com.fenvetra.ee.controller.api.dto.AppAgentOperation;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectOperationHandler implements MemoryOperationSink {
	
	/**
	 * Filled once by the static block, so every index is fixed: STRINGS[1] is the timeout property
	 * key read by both getOperationTimeout and handlePropertyOperation, and STRINGS[3] names the
	 * logger.
	 */
	private static final String[] STRINGS = new String[12];

	static {
		// Twelve literals, one per STRINGS slot, each passed through decode at class load.
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "" };
		for (int n = 0; n < encoded.length; n++) {
			STRINGS[n] = decode(encoded[n]);
		}
	}

	// XORs each character with a key cycling over five values.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int key;
			switch (n % 5) {
				case 0:
					key = 89;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 95;
					break;
				default:
					key = 98;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		// Interning makes equal decoded texts share one instance, although the name comparisons
		// below use equals rather than identity.
		return new String(chars).intern();
	}

	/**
	 * Static initialisation finishes before any instance exists, so STRINGS[3] is already filled
	 * when this field is set.
	 */
	private final Logger log = Logger.getLogger(STRINGS[3]);

	private MemoryMonitorCoordinator memoryTracker;
	private ObjectMemoryTracker objectIndex;
	private OperationTracker objectTracker;
	private ContentSummaryTracker contentSummaryTracker;
	private CollectionSupport collectionSupport;
	/**
	 * Fallback used by getOperationTimeout when an operation carries no timeout property; 10
	 * minutes becomes 600000 ms.
	 */
	private static final int DEFAULT_TIMEOUT_MINUTES = 10;

	/**
	 * Failures found here, keyed by operation id, held until the next getStatuses or flush clears
	 * them; being a ConcurrentHashMap, puts and clears need no external lock.
	 */
	private Map<Long, AppAgentOperationStatus> statuses = new ConcurrentHashMap<Long, AppAgentOperationStatus>();
	private CacheInterceptorManager memoryMonitor;
	/**
	 * Volatile so the object callbacks see a flush or reset made on another thread.
	 */
	private volatile boolean paused = false;
	
	/**
	 * The same monitor is both objectIndex and the source for all three trackers, and
	 * memoryMonitor must exist before the coordinator that takes it.
	 */
	public ObjectOperationHandler(final ObjectMemoryMonitor2 monitor, Scheduler scheduler, CommonServices services, InstrumentationContext context) {
		this.objectIndex = monitor;
		memoryMonitor = new CacheInterceptorManager(context);
		
		memoryTracker = new MemoryMonitorCoordinator(scheduler, services, new InstanceCountMonitor(context), monitor, 
				memoryMonitor, context);
		objectTracker = new OperationTracker(monitor, context, scheduler);
		contentSummaryTracker = new ContentSummaryTracker(monitor, scheduler, services);
		collectionSupport = CollectionSupport.getInstance();
		monitor.setOperations(contentSummaryTracker);
	}
	
	public CacheInterceptorManager getMemoryTracker() {
		return memoryMonitor;
	}
	
	/**
	 * Keeps every operation; nothing is filtered here.
	 */
	public Collection<AppAgentOperation> selectOperations(Collection<AppAgentOperation> operations) {
		return operations;
	}
	
	/**
	 * Clears paused before resuming the trackers, so callbacks resume together with them.
	 */
	public void reset() {
		paused = false;
		memoryTracker.resume();
		objectTracker.enable();
		contentSummaryTracker.resume();
	}
	
	/**
	 * Sets paused first so recordObject, releaseObject and forgetObject stop feeding trackers that
	 * are about to pause, and drops failure statuses not yet reported.
	 */
	public void flush() {
		paused = true;
		statuses.clear();
		memoryTracker.pause();
		objectTracker.disable();
		contentSummaryTracker.pause();
	}
	
	/**
	 * While paused, every operation is returned for removal without being acted on. Otherwise an
	 * operation is returned only when its handler says so; a name matching none of the five
	 * comparisons leaves it out of the result.
	 */
	public Collection<AppAgentOperation> pickOperationsToRemove(Collection<AppAgentOperation> operations) {
		Collection<AppAgentOperation> result = new ArrayList<AppAgentOperation>();
		if (paused) {
			result.addAll(operations);
			return result;
		}
		
		// Accessor targets and deep-size records from the whole batch are collected here and
		// submitted in one call each after the loop.
		Map<ActivityTraceTarget, Integer> targets = new HashMap<ActivityTraceTarget, Integer>();
		Collection<OperationRecord> deepSizeRequests = new ArrayList<OperationRecord>();
		for (AppAgentOperation o: operations) {
			boolean remove = false;
			// The affected entity id is used as the object's identity hash code throughout.
			long identityHashCode = o.getAffectedEntity().getEntityId();
			long timeoutMillis = getOperationTimeout(o);
			if (STRINGS[10].equals(o.getOperationName())) {
				remove = addDeepSizeRequest(identityHashCode, deepSizeRequests, timeoutMillis, o.getId());
			} else if (STRINGS[6].equals(o.getOperationName())) {
				remove = matchEntryStart(identityHashCode, o.getOperationName(), timeoutMillis, o.getId());
			} else if (STRINGS[7].equals(o.getOperationName())) {
				remove = matchEntryExit(identityHashCode, o.getOperationName(), timeoutMillis, o.getId());
			} else if (STRINGS[5].equals(o.getOperationName())) {
				remove = handlePropertyOperation(o);
			} else if (STRINGS[9].equals(o.getOperationName())) {
				// collectAccessorTargets can throw ClassNotFoundException; any exception is logged
				// and the operation still counts as handled.
				try {
					remove = collectAccessorTargets(identityHashCode, o.getOperationName(), targets, timeoutMillis, o.getId());
				} catch (Exception e) {
					log.warn(STRINGS[8], e);
					remove = true;
				}
			}
			
			if (remove) {
				result.add(o);
			}
		}
		
		if (!targets.isEmpty()) {
			memoryTracker.addTargets(targets);
		}
		
		if (!deepSizeRequests.isEmpty()) {
			objectTracker.trackOperations(deepSizeRequests);
		}

		return result;
	}
	
	/**
	 * Schedules collection with no operation id, with startValue and endValue in the places
	 * handlePropertyOperation gives its timeout and max-reading values, and always reports true.
	 */
	public boolean isWithinRange(int startValue, int endValue) {
		collectionSupport.schedule(null, Integer.valueOf(startValue), Integer.valueOf(endValue), true);
		return true;
	}
	
	/**
	 * With no properties nothing is scheduled, yet the operation is still removed. Otherwise the
	 * STRINGS[1] and STRINGS[2] values are parsed with CollectionSupport's defaults as fallbacks.
	 */
	private boolean handlePropertyOperation(AppAgentOperation o) {
		NameValuePair[] properties = o.getProperties();
        if (null != properties && properties.length > 0) {
            Map<String, String> propertyMap = NameValuePair.convertNameValuePairsToMap(properties);
            Integer timeout = StringUtils.parseInt(propertyMap.get(STRINGS[1]), CollectionSupport.DEFAULT_INTERVAL);
            Integer maxReading = StringUtils.parseInt(propertyMap.get(STRINGS[2]), CollectionSupport.DEFAULT_MAX_READINGS);
            collectionSupport.schedule(Long.valueOf(o.getId()), timeout, maxReading, true);
        }
        return true;
	}
	
	/**
	 * Only an object with an instance record gets a request, stamped with the current time; an
	 * unknown object is dropped silently but still reported as handled.
	 */
	private boolean addDeepSizeRequest(long identityHashCode, Collection<OperationRecord> deepSizeRequests, 
			long timeoutMillis, long operationId) {
		if (null != objectIndex.getInstance(identityHashCode)) {
			deepSizeRequests.add(new OperationRecord(identityHashCode, System.currentTimeMillis(), timeoutMillis, 
					OperationInfo.OperationType.DEEP_SIZE, operationId));
		}
		return true;
	}
	
	
	/**
	 * Any Throwable from the summary is logged and the operation counted as handled, so one
	 * failure does not stop the rest of the batch.
	 */
	public boolean matchEntryStart(long identityHashCode, String operationName, long timeoutMillis, long operationId) {
		try {		
			return performSummary(identityHashCode, operationName, timeoutMillis, operationId);
		} catch (Throwable e) {
			log.error(STRINGS[4], e);
			return true;
		}

	}
	
	/**
	 * An object with no references gets a FAILED status, which the next getStatuses reports;
	 * otherwise a content-summary record is queued.
	 */
	private boolean performSummary(long identityHashCode, String operationName, long timeoutMillis, long operationId) {
		if (!objectIndex.hasReferences(identityHashCode)) {
			log.info("" + operationName + STRINGS[0] + identityHashCode + "");
			statuses.put(Long.valueOf(operationId), AppAgentOperationStatus.FAILED);
			return true;
		}
		contentSummaryTracker.addOperation(new OperationRecord(identityHashCode, System.currentTimeMillis(),
				timeoutMillis, OperationInfo.OperationType.OBJECT_CONTENT_SUMMARY, operationId));
		return true;
	}
	
	/**
	 * Same reference check as performSummary but queues a content dump, and has no catch, so an
	 * exception reaches the caller.
	 */
	public boolean matchEntryExit(long identityHashCode, String operationName, long timeoutMillis, long operationId) {
		if (!objectIndex.hasReferences(identityHashCode)) {
			log.info("" + operationName + STRINGS[0] + identityHashCode + "");
			statuses.put(Long.valueOf(operationId), AppAgentOperationStatus.FAILED);
			return true;
		}
		contentSummaryTracker.addOperation(new OperationRecord(identityHashCode, System.currentTimeMillis(),
				timeoutMillis, OperationInfo.OperationType.OBJECT_CONTENT_DUMP, operationId));
		return true;
	}
	
	public boolean matchEntryEnd(long identityHashCode, String operationName, long timeoutMillis, long operationId) {
		try {
			return buildAccessorTargets(identityHashCode, operationName, timeoutMillis, operationId);
		} catch (Throwable e) {
			log.warn(STRINGS[11], e);
			return true;
		}
	}
	
	/**
	 * Applies the same precedence as collectAccessorTargets: instance record, then no references
	 * (FAILED), then map, collection, and finally a cache target only when the tracked config is
	 * MEMORY_STRUCTURE. Unlike that method, it uses its own map and submits it at once.
	 */
	private boolean buildAccessorTargets(long identityHashCode, String operationName, 
			long timeoutMillis, long operationId) throws ClassNotFoundException {
		Map<ActivityTraceTarget, Integer> targets = new HashMap<ActivityTraceTarget, Integer>();
		MemoryRecord instanceCount = objectIndex.getInstance(identityHashCode);
		if (null != instanceCount) {
			// The millisecond timeout is narrowed to int, e.g. the default 600000 fits.
			targets.put(new ActivityTraceTarget(ActivityTraceTargetType.CONSTRUCTOR_ACCESSOR, 
					identityHashCode, instanceCount.getName(), operationId), (int) timeoutMillis);
		} else if (!objectIndex.hasReferences(identityHashCode)) {
			log.info("" + operationName + STRINGS[0] + identityHashCode + "");
			statuses.put(Long.valueOf(operationId), AppAgentOperationStatus.FAILED);
		} else {
			MemoryEntryInfo mei = objectIndex.getCache(identityHashCode);
			String className = mei.getClassName();
			
			if (mei.isMap()) {
				targets.put(new ActivityTraceTarget(ActivityTraceTargetType.MAP_PUT_ACCESSOR, 
						identityHashCode, className, operationId), (int) timeoutMillis);
			} else if (mei.isCollection()) {
				targets.put(new ActivityTraceTarget(ActivityTraceTargetType.COLLECTION_ADD_ACCESSOR, 
						identityHashCode, className, operationId), (int) timeoutMillis);
			} else {
				// The cast holds because the constructor always assigns an ObjectMemoryMonitor2 to
				// objectIndex.
				Long id = ((ObjectMemoryMonitor2) objectIndex).getTrackedId(Long.valueOf(identityHashCode));
				if (null != id && ObjectConfigRegistry.getConfig(id.longValue()).getType()
						== ConfigurationInfo.Type.MEMORY_STRUCTURE) {
					targets.put(new ActivityTraceTarget(ActivityTraceTargetType.CACHE_ACCESSOR, 
							identityHashCode, className, operationId), (int) timeoutMillis);
				}
			}
		}
		
		if (!targets.isEmpty()) {
			memoryTracker.addTargets(targets);
		}
		return true;
	}

	/**
	 * Converts minutes to milliseconds, e.g. 5 gives 300000, and submits a single named target.
	 */
	public void logEvent(String eventName, String correlationId, int ttlMinutes) {
		Map<ActivityTraceTarget, Integer> targets = new HashMap<ActivityTraceTarget, Integer>(1);
		targets.put(new ActivityTraceTarget(eventName, correlationId), ttlMinutes * 60 * 1000);
		memoryTracker.addTargets(targets);
	}
	
	public void flushPending() {
		memoryTracker.flushPending();
	}
	
	public void startMonitoring() {
		memoryTracker.startMonitoring();
	}
	
	public void stopMonitoring() {
		memoryTracker.stopMonitoring();
	}
	
	/**
	 * Adds at most one target to the caller's map, which pickOperationsToRemove submits after its
	 * loop; every path returns true.
	 */
	public boolean collectAccessorTargets(long identityHashCode, String operationName,
			Map<ActivityTraceTarget, Integer> targets, long timeoutMillis, long operationId) throws ClassNotFoundException {
		MemoryRecord instanceCount = objectIndex.getInstance(identityHashCode);
		if (null != instanceCount) {
			targets.put(new ActivityTraceTarget(ActivityTraceTargetType.CONSTRUCTOR_ACCESSOR, 
					identityHashCode, instanceCount.getName(), operationId), (int) timeoutMillis);
			return true;
		}
		if (!objectIndex.hasReferences(identityHashCode)) {
			log.info("" + operationName + STRINGS[0] + identityHashCode + "");
			statuses.put(Long.valueOf(operationId), AppAgentOperationStatus.FAILED);
			return true;
		}
		MemoryEntryInfo mei = objectIndex.getCache(identityHashCode);
		String className = mei.getClassName();
		
		if (mei.isMap()) {
			targets.put(new ActivityTraceTarget(ActivityTraceTargetType.MAP_PUT_ACCESSOR, 
					identityHashCode, className, operationId), (int) timeoutMillis);
			return true;
		}
		if (mei.isCollection()) {
			targets.put(new ActivityTraceTarget(ActivityTraceTargetType.COLLECTION_ADD_ACCESSOR, 
					identityHashCode, className, operationId), (int) timeoutMillis);
			return true;
		}
		
		Long id = ((ObjectMemoryMonitor2) objectIndex).getTrackedId(Long.valueOf(identityHashCode));
		if (null != id && ObjectConfigRegistry.getConfig(id.longValue()).getType()
				== ConfigurationInfo.Type.MEMORY_STRUCTURE) {
			targets.put(new ActivityTraceTarget(ActivityTraceTargetType.CACHE_ACCESSOR, 
					identityHashCode, className, operationId), (int) timeoutMillis);
		}
		return true;
	}
	
	/**
	 * Passes -1 to recordInstance in place of an id, whatever the object is.
	 */
	public void forgetObject(Object o) {
		if (paused) {
			return;
		}
		memoryTracker.recordInstance(-1L);
	}
	
	/**
	 * The product is int arithmetic widened to long on return: 10 minutes gives 10 * 60 * 1000 =
	 * 600000.
	 */
	private long getOperationTimeout(AppAgentOperation o) {
		int minutes = DEFAULT_TIMEOUT_MINUTES;
		NameValuePair[] nvps = o.getProperties();
		if (null != nvps && nvps.length > 0) {
			Map<String, String> properties = NameValuePair.convertNameValuePairsToMap(nvps);
			minutes = StringUtils.parseInt(properties.get(STRINGS[1]), DEFAULT_TIMEOUT_MINUTES);
		}
		return minutes * 60 * 1000;
	}
	
	/**
	 * Looks up an id for the object itself, falls back to its class name, and records nothing when
	 * neither is known.
	 */
	public void recordObject(Object o, int identityHashCode) {
		if (paused) {
			return;
		}
		Long id = objectIndex.getId(o);
		if (null == id) {
			id = objectIndex.getIdByName(o.getClass().getName()); 
			if (null == id) {
				return;
			}
		}
		memoryTracker.recordInstance(id.longValue());
	}
	
	/**
	 * Needs both an unpaused handler and an enabled MonitorConfigGate; only objects whose class id
	 * the OperationTracker tracks are handed to the monitor.
	 */
	public void releaseObject(Object o, int identityHashCode) {
		if (paused) {
			return;
		}
		if (!MonitorConfigGate.isEnabled()) {
			return;
		}
		Long id = objectIndex.getIdByName(o.getClass().getName());
		if (null != id && objectTracker.isTracked(id)) {
			objectIndex.track(o, identityHashCode, ApplicationDiagnosticDataType.TRACKED_OBJECT);
		}
	}
	
	/**
	 * Removes the ids from the content-summary tracker and marks them pending in the operation
	 * tracker.
	 */
	public void removeOperationsByIds(Collection<Long> ids) {
		if (paused) {
			return;
		}
		contentSummaryTracker.removeOperations(ids);
		objectTracker.markPending(ids);
	}
	
	/**
	 * Sources are merged in order, so for a duplicate id the later source wins, with
	 * CollectionSupport last. Local statuses are cleared after copying; when paused the map is
	 * empty and nothing is cleared.
	 */
	public Map<Long, AppAgentOperationStatus> getStatuses() {
		if (paused) {
			return Collections.emptyMap();
		}
		Map<Long, AppAgentOperationStatus> result = new HashMap<Long, AppAgentOperationStatus>();
		result.putAll(statuses);
		result.putAll(memoryTracker.getStatuses());
		result.putAll(contentSummaryTracker.getStatuses());
		result.putAll(objectTracker.drainStatuses());
		result.putAll(collectionSupport.getStatuses());
		statuses.clear();
		return result;
	}
}
