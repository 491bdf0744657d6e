package com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticEntry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.DiagnosticCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.CountingSet;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.runtime.util.ObjectUtil;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches the service endpoints registered with the endpoint registry, by key and by registry id, and counts them per
 * endpoint type to decide whether further endpoints of that type are registered.
 */
public class ServiceEndpointCache implements EndpointMetricsState {
	private static final Logger logger;
	public static final int DEFAULT_SYNC_THRESHOLD = 25;
	public static final int DEFAULT_ASYNC_THRESHOLD = 40;
	public static final int DEFAULT_MIN_WEIGHT = 1;
	public static final int DEFAULT_MAX_COUNT = 100;
	public static final int MAX_ENDPOINTS = 2000;
	private volatile int syncThreshold = DEFAULT_SYNC_THRESHOLD;
	private volatile int asyncThreshold = DEFAULT_ASYNC_THRESHOLD;
	private volatile int minWeight = DEFAULT_MIN_WEIGHT;
	private volatile int maxCount = DEFAULT_MAX_COUNT;
	private volatile boolean enabled = true;
	private volatile Long id;
	private volatile int callCount;
	private volatile int errorCount;
	private volatile int responseTime;
	private volatile int concurrency;
	private volatile boolean ready;
	/**
	 * Caches endpoints by their key.
	 */
	private final BoundedCache<String, ServiceEndpointId> endpointsById;
	/**
	 * Number of endpoints stored in {@link #endpointsById}.
	 */
	private volatile int size = 0;
	/**
	 * Caches endpoints by the id the registry returned for them.
	 */
	private final BoundedCache<Long, ServiceEndpointId> endpointsByKey;
	/**
	 * Endpoint keys counted per endpoint type.
	 */
	private final BoundedCache<ServiceEndpointType, CountingSet<String>> countsByType;
	/**
	 * Service responsible for registering new endpoints.
	 */
	private final DiagnosticCollector registry;
	/**
	 * Passed to the bounded caches.
	 */
	private final AgentContext config;

	/**
	 * Constructor that sets the default thresholds and creates the bounded caches.
	 * 
	 * @param registry used to register new endpoints
	 * @param config passed to the bounded caches
	 * @param settings passed to the bounded caches
	 */
	public ServiceEndpointCache(final DiagnosticCollector registry, final AgentContext config,
			final AgentConfiguration settings) {
		this.registry = registry;
		this.config = config;
		syncThreshold = DEFAULT_SYNC_THRESHOLD;
		asyncThreshold = DEFAULT_ASYNC_THRESHOLD;
		minWeight = DEFAULT_MIN_WEIGHT;
		maxCount = DEFAULT_MAX_COUNT;
		enabled = true;
		this.size = 0;
		endpointsById = new BoundedCache<String, ServiceEndpointId>(MAX_ENDPOINTS,
				BoundsPolicy.EXCEPTION_IF_BOUND_EXCEEDED, labels[19], labels[17], this.config, settings);
		endpointsByKey = new BoundedCache<Long, ServiceEndpointId>(MAX_ENDPOINTS,
				BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, labels[19], labels[18], this.config, settings);
		countsByType = new BoundedCache<ServiceEndpointType, CountingSet<String>>(MAX_ENDPOINTS,
				BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, labels[19], labels[16], this.config, settings);
		endpointsById.setEnabled(true);
		countsByType.setEnabled(true);
		endpointsByKey.setEnabled(true);
	}

	public void setSyncThreshold(int syncThreshold) {
		clear();
		this.syncThreshold = syncThreshold;
	}

	public void setAsyncThreshold(int asyncThreshold) {
		clear();
		this.asyncThreshold = asyncThreshold;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public void setMinWeight(int minWeight) {
		this.minWeight = minWeight;
	}

	public int getSyncThreshold() {
		return syncThreshold;
	}

	public int getAsyncThreshold() {
		return asyncThreshold;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public int getMinWeight() {
		return minWeight;
	}

	public int getWeight() {
		return minWeight;
	}

	/**
	 * Whether asynchronous endpoints are detected: the cache is enabled and the async threshold admits any endpoint.
	 */
	public boolean isAsyncEndpointEnabled() {
		return enabled && asyncThreshold > 0;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getCallCount() {
		return callCount;
	}

	public void setCallCount(int count) {
		this.callCount = count;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int count) {
		this.errorCount = count;
	}

	public int getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(int responseTime) {
		this.responseTime = responseTime;
	}

	public int getConcurrency() {
		return concurrency;
	}

	public void setConcurrency(int concurrency) {
		this.concurrency = concurrency;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Gets the registry bridge use to register endpoints.
	 * 
	 * @return a registry
	 */
	public DiagnosticCollector getCollector() {
		return registry;
	}

	/**
	 * Registers the endpoint unless its type has reached its threshold, and stores it under the id the registry
	 * returned.
	 * 
	 * @param endpoint endpoint to register
	 * 
	 * @return the registry id, or null if the endpoint was skipped or the registry limit was reached
	 */
	public Long lookupId(final ServiceEndpointId endpoint) {
		if (shouldSkip(endpoint)) {
			return null;
		}
		final Map<String, String> properties = new HashMap<String, String>(1);
		properties.put(labels[11], endpoint.getTypeName());
		final String uniqueID = endpoint.getKey();
		final Long endpointKey = registry.lookupOrRecord(new DiagnosticEntry(uniqueID, endpoint.getName(),
				endpoint.getName(), properties));
		//max endpoints has been reached
		if (registry.isOverflowed()) {
			if (logger.isInfoEnabled()) {
				logger.info(String.format(labels[10], getMaxCount()));
			}
			return null;
		}
		endpoint.setValue(endpointKey);
		storeEndpoint(endpoint);
		if (logger.isDebugEnabled()) {
			logger.debug(String.format(labels[12] + endpointKey));
		}
		return endpointKey;
	}

	/**
	 * Remove endpoint identifiers from {@link ServiceEndpointCache} and registry.
	 * 
	 * @param endpointValue to lookup
	 */
	public void removeEndpoint(final Long endpointValue) {
		final ServiceEndpointId endpoint = findByKey(endpointValue);
		if (endpoint != null) {
			endpointsByKey.remove(endpointValue);
			registry.removeEntry(new DiagnosticEntry(endpoint.getKey(), endpoint.getKey(), endpoint.getTypeName(),
					null));
			endpointsById.remove(endpoint.getKey());
			size--;
		}
	}

	/**
	 * Determine how large the cache is currently.
	 * 
	 * @return the number of service endpoint keys stored in the cache
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Remove all endpoints stored in the local cache.
	 */
	public void clear() {
		size = 0;
		endpointsById.clear();
		endpointsByKey.clear();
		countsByType.clear();
	}

	/**
	 * Determine whether the context weight reaches the configured minimum weight.
	 * 
	 * @param context to determine weight of
	 * 
	 * @return whether the context matches the configured conditions
	 */
	public boolean matches(final TransactionContext context) {
		final boolean weightMet = context.getWeight() >= minWeight;
		if (logger.isDebugEnabled() && weightMet) {
			logger.debug(labels[8] + minWeight + labels[13] + labels[15] + labels[14]);
		}
		return weightMet;
	}

	/**
	 * Determine whether the count of endpoints stored for the endpoint's type has reached the threshold of that
	 * type. An endpoint that is already stored, or whose type has no counts yet, is not over the threshold.
	 * 
	 * @param endpoint to lookup based on type for counts tracking
	 * 
	 * @return whether the endpoint's type has reached its threshold
	 */
	public boolean isTracked(final ServiceEndpointId endpoint) {
		//get the count of the endpoint type
		final CountingSet<String> counts = countsByType.get(ObjectUtil.requireNonNull(endpoint.getType()));
		if (counts == null) {
			return false;
		}
		//already registered it
		if (endpointsById.containsKey(endpoint.getKey())) {
			return false;
		}
		final int threshold = getThreshold(endpoint.getType());
		final boolean overThreshold = counts.count() >= threshold;
		if (logger.isDebugEnabled() && overThreshold) {
			logger.debug(labels[8] + threshold + labels[9] + endpoint.getTypeName() + labels[6] +
					labels[5] + labels[7]);
		}
		return overThreshold;
	}

	private int getThreshold(final ServiceEndpointType type) {
		if (type.equals(ServiceEndpointType.ASYNC)) {
			return asyncThreshold;
		}
		return syncThreshold;

	}

	/**
	 * Determine whether the endpoint should not be registered.
	 * 
	 * @param endpoint to check for cache store
	 * 
	 * @return whether it should not be registered
	 */
	private boolean shouldSkip(final ServiceEndpointId endpoint) {
		if (isTracked(endpoint)) {
			return true;
		}
		return false;
	}

	private void storeEndpoint(final ServiceEndpointId endpoint) {
		if (endpointsById.put(endpoint.getKey(), endpoint) == null) {
			size++;
		}
		recordType(endpoint);
		if (endpoint.getValue() != null) {
			endpointsByKey.put(endpoint.getValue(), endpoint);
		}
		if (logger.isDebugEnabled()) {
			logger.debug(labels[0] + endpoint.getValue() + labels[1] +
					endpoint.getName() + labels[1] + endpoint.getType());
		}
	}

	/**
	 * Add to counts map so we can track how many endpoints are stored for a given type.
	 * 
	 * @param endpoint of the component worth tracking metricas on
	 */
	private void recordType(final ServiceEndpointId endpoint) {
		//get the count of the endpoint type
		CountingSet<String> counts = countsByType.get(ObjectUtil.requireNonNull(endpoint.getType()));
		if (counts == null) {
			counts = countsByType.putIfAbsent(ObjectUtil.requireNonNull(endpoint.getType()),
					new CountingSet<String>());
			if (counts == null) {
				counts = countsByType.get(ObjectUtil.requireNonNull(endpoint.getType()));
			}
		}
		counts.add(endpoint.getKey());
		if (logger.isDebugEnabled()) {
			logger.debug(labels[3] + endpoint.getKey() + labels[4] + endpoint.getValue());
		}
	}

	private ServiceEndpointId findByKey(final Long key) {
		final ServiceEndpointId endpoint = endpointsByKey.get(key);
		if (endpoint != null) {
			countsByType.get(ObjectUtil.requireNonNull(endpoint.getType())).remove(endpoint.getKey());
		}
		if (logger.isDebugEnabled()) {
			logger.debug(labels[2] + key + (endpoint != null ? labels[1] + endpoint : ""));
		}
		return endpoint;
	}

	public static final String NAME_LABEL;
	public static final String COUNT_LABEL;
	public static final String WEIGHT_LABEL;
	public static final String BACKEND_LABEL;
	public static final String TYPE_LABEL;
	private static final String[] labels;

	static {
		String[] strings = new String[20];
		COUNT_LABEL = decode(toChars(""));
		TYPE_LABEL = decode(toChars(""));
		WEIGHT_LABEL = decode(toChars(""));
		NAME_LABEL = decode(toChars(""));
		BACKEND_LABEL = decode(toChars(""));
		strings[0] = decode(toChars(""));
		strings[1] = decode(toChars(""));
		strings[2] = decode(toChars(""));
		strings[3] = decode(toChars(""));
		strings[4] = decode(toChars(""));
		strings[5] = decode(toChars(""));
		strings[6] = decode(toChars(""));
		strings[7] = decode(toChars(""));
		strings[8] = decode(toChars(""));
		strings[9] = decode(toChars(""));
		strings[10] = decode(toChars(""));
		strings[11] = decode(toChars(""));
		strings[12] = decode(toChars(""));
		strings[13] = decode(toChars(""));
		strings[14] = decode(toChars(""));
		strings[15] = decode(toChars(""));
		strings[16] = decode(toChars(""));
		strings[17] = decode(toChars(""));
		strings[18] = decode(toChars(""));
		strings[19] = decode(toChars(""));
		labels = strings;
		logger = Logger.getLogger(decode(toChars("")));
	}

	private static char[] toChars(String s) {
		char[] retValue;
		if ((retValue = s.toCharArray()).length >= 2) {
			return retValue;
		}
		retValue[0] = (char) (retValue[0] ^ 0x29);
		return retValue;
	}

	private static String decode(char[] input) {
		int arrayLength = input.length;
		char[] charArray = input;
		for (int index = 0; arrayLength > index; index++) {
			char c = charArray[index];
			char n;
			switch (index % 5) {
				case 0:
					n = '\007';
					break;
				case 1:
					n = 'M';
					break;
				case 2:
					n = '\034';
					break;
				case 3:
					n = 'O';
					break;
				default:
					n = ')';
			}
			charArray[index] = (char) (c ^ n);
		}
		return new String(charArray).intern();
	}
}
