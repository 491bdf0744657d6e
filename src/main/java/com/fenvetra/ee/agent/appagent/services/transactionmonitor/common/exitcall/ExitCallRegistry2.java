/*
 * Tracks outbound calls from monitored transactions until they are matched to backend ids, then
 * hands back those ids. Calls start in pendingCalls via registerPending or assignOverflowBackend,
 * and collectUnresolved reports them. addResolution, addResolutionMap and addUnresolvedCalls later
 * move each call into resolvedCalls, or into backendsByInfo plus timedCallsByKey when a parent
 * component id is given. Metrics recorded against a call before it resolves are rewritten to the
 * backend key by notifyMetrics at that moment. applyState swaps in registry snapshots, while
 * isExpired, touch and the unresolved-id sets track per-backend activity and ids still awaiting
 * resolution.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ClassifiedMessage;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitPointMetric4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.UnresolvedBackendCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.SharedMap;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.ConcurrentStringSet;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import com.fenvetra.ee.util.spi.ElapsedTimer;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds every lookup table in one place, and most public methods read or change more than one of
 * them. A maintainer changing one table should check each method that touches it.
 */
public class ExitCallRegistry2 {

	public static final Logger LOG;
	public static final String EMPTY_STRING = "";
	public static final String FALLBACK_VALUE;

	/**
	 * Used as a set of calls that are not yet resolved: each value is EMPTY_STRING and only the
	 * keys matter. It is bounded to 500 entries and is the map watched by the observer from
	 * registerListener.
	 */
	private final BoundedMap<ExitCallInfo, String> pendingCalls;

	/**
	 * Calls resolved without a parent component. Its size counts toward the registration limit in
	 * getPendingCount.
	 */
	private final BoundedMap<ExitCallInfo, AbstractCallKey> resolvedCalls = new BoundedMap<ExitCallInfo, AbstractCallKey>();

	/**
	 * Volatile because applyState replaces the whole map instead of changing it, so readers see
	 * either the old map or the new one.
	 */
	private volatile SharedMap<ExitCallInfo, AbstractCallKey> backendsByInfo =
		new SharedMap<ExitCallInfo, AbstractCallKey>();

	/**
	 * Per-backend timing and scope entries, keyed by backend id. applyState replaces this map the
	 * same way as backendsByInfo; isExpired, touch and getScopeString read it.
	 */
	private volatile SharedMap<BackendIdentity, ExitCallState> timedCallsByKey =
		new SharedMap<BackendIdentity, ExitCallState>();
	
	/**
	 * Maps each pending call to the transactions that recorded metrics for it, and each
	 * transaction to its set of metrics. notifyMetrics reads this when the call resolves.
	 */
	private final BoundedMap<ExitCallInfo, BoundedMap<MonitoredTransaction, ConcurrentStringSet<ExitPointMetric4>>> metricsByInfo;

	private final BoundedMap<String, AbstractCallKey> backendsByName = new BoundedMap<String, AbstractCallKey>();
	private final BoundedMap<String, AbstractCallKey> backendsByAlias = new BoundedMap<String, AbstractCallKey>();

	/**
	 * Backend ids known to be unresolved. Paired with unresolvedComponentIds:
	 * markComponentUnresolved moves an id from this map into the other one.
	 */
	private final BoundedMap<Long, String> unresolvedIds;
	private final BoundedMap<Long, String> unresolvedComponentIds;

	private final AgentContext agentContext;
	private final ExitPointFilter2 nodeResolver;
	private final ExitCallRegistry backendStore;
	public static final int UNSET = -1;
	/**
	 * Starts at -1, the same value as UNSET, and reset() puts it back to UNSET.
	 */
	private ElapsedTimer timer = new IdHolderImpl(-1L);

	private static final long DEFAULT_TIMEOUT_MS = 5*60*1000;
	/**
	 * Five minutes in milliseconds: 5*60*1000 = 300000.
	 */
	private long timeoutMs = DEFAULT_TIMEOUT_MS;

	/**
	 * agentContext must be assigned before registerListener runs, because registerListener skips
	 * registration when it is null. pendingCalls must be built before that call too, because the
	 * observer wraps it.
	 */
	public ExitCallRegistry2(AgentContext agentContext, ExitPointFilter2 nodeResolver) {
		int breakFlag = AgentState.breakFlag;

		this.agentContext = agentContext;

		pendingCalls = new BoundedCache<ExitCallInfo, String>(
				500, strings[21], strings[20], agentContext);
		registerListener();

		metricsByInfo = new BoundedCache<ExitCallInfo, BoundedMap<MonitoredTransaction, ConcurrentStringSet<ExitPointMetric4>>>(
				500, strings[21], strings[19], agentContext);
		unresolvedIds = new BoundedCache<Long, String>(
				100, strings[21], strings[18], agentContext);
		unresolvedComponentIds = new BoundedCache<Long, String>(
				100, strings[21], strings[17], agentContext);
		backendStore = new ExitCallRegistry(nodeResolver);
		this.nodeResolver = nodeResolver;
		// A non-zero AgentState.mode increments the shared breakFlag. Many loops in this class
		// stop after their first pass once breakFlag is non-zero.
		if (AgentState.mode != 0) {
			breakFlag++;
			AgentState.breakFlag = breakFlag;
		}
	}


	/**
	 * Builds one report for each pending call, made from its type, subtype, identifying and
	 * optional properties, and display name. With reset set, each reported call is removed through
	 * the iterator, so the next call returns only calls registered since then.
	 */
	public List<UnresolvedBackendCallInfo> collectUnresolved(boolean reset) {
		int breakFlag = AgentState.breakFlag;

		List<UnresolvedBackendCallInfo> unresolved = new ArrayList<UnresolvedBackendCallInfo>();

		BoundedMap<ExitCallInfo, String> map = pendingCalls;

		CacheIterator<ExitCallInfo> iter = map.keyIterator();

		while (iter.hasNext()) {
			ExitCallInfo info = iter.next();
			UnresolvedBackendCallInfo ubi = new UnresolvedBackendCallInfo();

			ubi.setResolutionInfo(new NodeResolutionInfo(
					info.getExitPointType(),
					info.getExitPointSubtype(),
					NameValuePair.convertMap(info.getIdentifyingProperties())
			));

			ubi.setDisplayName(info.getDisplayName());
			ubi.setMetaInfo(NameValuePair.convertMap(info.getOptionalProperties()));

			if (LOG.isDebugEnabled()) {
				LOG.debug(strings[26] + ubi.getDisplayName() + strings[25] + ubi.toString());
			}

			unresolved.add(ubi);

			if (reset) {
				iter.remove();
			}
			if (breakFlag != 0) {
				break;
			}
		}

		return unresolved;
	}

	/**
	 * notifyMetrics runs first so that metrics recorded against the call are rewritten while their
	 * registration is still present. Only then is the call moved from pendingCalls to
	 * resolvedCalls.
	 */
	private void markResolved(BackendIdentity key, ExitCallInfo info) {
		notifyMetrics(key, info);
		resolvedCalls.put(info, new ClassifiedMessage(key));
		pendingCalls.remove(info);
	}

	/**
	 * Unlike markResolved, this stores the call in backendsByInfo with its parent key. It also
	 * creates a timing entry that carries the visible flag.
	 */
	private void markResolvedWithParent(BackendIdentity key, BackendIdentity parentKey, ExitCallInfo info, boolean visible) {
		notifyMetrics(key, info);
		backendsByInfo.put(info, new ClassifiedMessage(parentKey, key));
		timedCallsByKey.put(key, new ExitCallState(parentKey, visible));
		pendingCalls.remove(info);
	}

	/**
	 * For every transaction that recorded metrics under this call, each metric's counter is
	 * replaced with one named by String.valueOf(key). The entry in metricsByInfo stays in place
	 * afterward.
	 */
	private void notifyMetrics(BackendIdentity key, ExitCallInfo info) {
		int breakFlag = AgentState.breakFlag;
		BoundedMap<MonitoredTransaction, ConcurrentStringSet<ExitPointMetric4>> map = metricsByInfo.get(info);
		if (map != null) {
			CacheIterator<MonitoredTransaction> iter = map.keyIterator();
			
			CacheIterator<ExitPointMetric4> metricIt = null;
			while (iter.hasNext()) {
				MonitoredTransaction env = iter.next();
				ConcurrentStringSet<ExitPointMetric4> keySet = map.get(env);
				
				metricIt = keySet.iterator();
				while (metricIt.hasNext()) {
					ExitPointMetric4 metric = metricIt.next();
					env.getMetrics().replaceCounter(metric, info, String.valueOf(key), null, metric.isFormatted());
					if (breakFlag != 0) {
						break;
					}
				}
				if (breakFlag != 0) {
					return;
				}
			}
		}
	}
	
	/**
	 * A null map is ignored. Each entry is resolved with component id 0, so it always takes the
	 * markResolved path and never creates a timing entry.
	 */
	public void addResolutionMap(Map<Long, NodeResolutionInfo> resolvedBackends) {
		int breakFlag = AgentState.breakFlag;
		if (resolvedBackends == null) {
			return;
		}

		for (Long backendId : resolvedBackends.keySet()) {
			addResolution(backendId, 0, resolvedBackends.get(backendId), false);
			if (breakFlag != 0) {
				break;
			}
		}
	}

	public void addUnresolvedCalls(Collection<UnresolvedBackendCallInfo> unresolvedBackends) {
		int breakFlag = AgentState.breakFlag;
		long backendId;
		long applicationComponentId;
		long destinationApplicationId;
		NodeResolutionInfo resolutionInfo;

		for (UnresolvedBackendCallInfo backendInfo : unresolvedBackends) {
			backendId = backendInfo.getId();

			applicationComponentId = backendInfo.getApplicationComponentId();
			destinationApplicationId = backendInfo.getDestinationApplicationId();

			resolutionInfo = backendInfo.getResolutionInfo();

			// A positive destination application id marks the call as external and becomes the
			// parent id. For example, destination 42 gives addResolution(id, 42, info, true).
			// Destination 0 with component 7 gives (id, 7, info, false), and when both are 0 the
			// call is resolved without a parent.
			boolean external = destinationApplicationId > 0;
			addResolution(backendId, external ? destinationApplicationId : applicationComponentId, resolutionInfo, external);
			if (breakFlag != 0) {
				break;
			}
		}
	}

	public void addResolution(long backendId, long componentId, NodeResolutionInfo resolutionInfo, boolean external) {

		// A missing resolution is logged and dropped, so the call stays pending.
		if (resolutionInfo == null) {
			LOG.warn(strings[1] + backendId + EMPTY_STRING + resolutionInfo + strings[0]);
			return;
		}

		TransactionExitPointType exitPointType = resolutionInfo.getExitPointType();
		String exitPointSubtype = resolutionInfo.getExitPointSubtype();
		Map<String, String> props = NameValuePair.convertNameValuePairsToMap(resolutionInfo.getProperties());

		BackendIdentity info = new BackendIdentity(backendId);
		ExitCallInfo exitCall = new ExitCallInfo(exitPointType, props);
		exitCall.setExitPointSubtype(exitPointSubtype);

		// Any positive component id stores the call under that parent with timing. Zero or
		// negative ids fall through to markResolved.
		if (componentId > 0) {

			markResolvedWithParent(info,
					new BackendIdentity(Long.valueOf(componentId)),
					exitCall, external);
			if (AgentState.breakFlag == 0) {
				return;
			}
		}

		markResolved(info, exitCall);
	}

	/**
	 * Creates the per-call and per-transaction containers on first use. A metric already in the
	 * set is not added a second time.
	 */
	public void recordMetric(ExitCallInfo registration, MonitoredTransaction tx, ExitPointMetric4 metric) {
		BoundedMap<MonitoredTransaction, ConcurrentStringSet<ExitPointMetric4>> map =
				metricsByInfo.get(registration);

		if (map == null) {
			map = new BoundedMap<MonitoredTransaction, ConcurrentStringSet<ExitPointMetric4>>();
			metricsByInfo.put(registration, map);
		}

		ConcurrentStringSet<ExitPointMetric4> keySet = map.get(tx);
		if (keySet == null) {
			keySet = new ConcurrentStringSet<ExitPointMetric4>();
			map.put(tx, keySet);
		}

		if (!keySet.contains(metric)) {
			keySet.add(metric);
		}
	}

	public AbstractCallKey getResolvedCall(ExitCallInfo _info) {
		AbstractCallKey info = resolvedCalls.get(_info);
		if (info != null) {

			return info;
		}

		return null;
	}

	public long getTimerValue() {
		return timer.get();
	}

	public void setTimerValue(long value) {
		timer.set(value);
	}

	public AbstractCallKey getBackendByInfo(ExitCallInfo info) {
		if (LOG.isTraceEnabled()) {
			LOG.trace(strings[3] + info);
		}
		
		AbstractCallKey backendInfo = backendsByInfo.get(info);
		if (LOG.isTraceEnabled()) {
			LOG.trace(strings[4] + backendInfo + strings[2] + backendsByInfo);
		}

		// A stored backend whose name is null or empty is treated as absent.
		if (backendInfo != null && StringUtils.isNotEmpty(backendInfo.getName())) {
			return backendInfo;
		} else {
			return null;
		}
	}

	/**
	 * Combines the ids from both resolved maps and the two unresolved sets. The HashSet removes
	 * duplicates, so an id present in both resolvedCalls and unresolvedIds appears once in the
	 * array.
	 */
	public long[] getBackendIds() {
		int breakFlag = AgentState.breakFlag;

		Set<Long> idSet = new HashSet<Long>();
		for (AbstractCallKey info : backendsByInfo.values()) {
			idSet.add(info.getKey().getId());
			if (breakFlag != 0) {
				break;
			}
		}

		for (AbstractCallKey info : resolvedCalls.values()) {
			idSet.add(info.getKey().getId());
			if (breakFlag != 0) {
				break;
			}
		}

		idSet.addAll(unresolvedIds.keySet());
		idSet.addAll(unresolvedComponentIds.keySet());

		return CollectionUtils.toLongArray(idSet);
	}

	/**
	 * Counts resolved calls without a parent plus pending calls, the total that
	 * assignOverflowBackend compares with the agent's registration limit.
	 */
	public int getPendingCount() {
		return resolvedCalls.size() + pendingCalls.size();
	}

	/**
	 * Each property adds its key length, its value length and 2. For example, "host"="db01" adds
	 * 4+4+2 = 10. The call is too large once the sum passes 760.
	 */
	public boolean exceedsPropertyLimit(ExitCallInfo exitCallInfo) {
		int breakFlag = AgentState.breakFlag;
		Map<String, String> props = exitCallInfo.getIdentifyingProperties();
		int length = 0;
		if (props != null && props.size() > 0) {
			for (String key : props.keySet()) {
				String value = props.get(key);
				length += key.length() + value.length() + 2;
				if (breakFlag != 0) {
					break;
				}
			}
		}

		if (length > 760) {

			if (LOG.isDebugEnabled()) {
				LOG.debug(strings[5] + length);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * A call goes to registerPending only when the registration count is under the limit and its
	 * properties fit. Otherwise it is assigned an overflow backend through resolveBackend. The
	 * property check is skipped once the count limit is reached.
	 */
	public final void assignOverflowBackend(ExitCallInfo info, String prefix) {

		boolean overLimit = getPendingCount() >= agentContext.getMaxBackendRegistrations();
		boolean exceedsPropertyLimit = !overLimit && exceedsPropertyLimit(info);

		if (!overLimit && !exceedsPropertyLimit) {

			registerPending(info);
			return;
		}


		if (LOG.isDebugEnabled()) {

			if (overLimit) {

				LOG.debug(strings[27] + info + strings[30] + agentContext.getMaxBackendRegistrations() + strings[28]);

				// This branch sets the same overflow backend as the code after the logging block,
				// so the result does not depend on whether debug logging is enabled.
				if (AgentState.breakFlag == 0) {

					info.setOverflowBackend(resolveBackend(info.getExitPointType(), info.getExitPointSubtype()));
					return;
				}

			}

			LOG.debug(strings[27] + info + strings[29]);
		}


		info.setOverflowBackend(resolveBackend(info.getExitPointType(), info.getExitPointSubtype()));

	}

	/**
	 * The display name is shortened only when the call has identifying properties, or when
	 * breakFlag is set. The call is added only if absent, so registering it twice keeps one entry.
	 */
	public void registerPending(ExitCallInfo info) {
		Map<String,String> props = info.getIdentifyingProperties();
		if (props == null || props.isEmpty()) {
			LOG.debug(strings[22] + info);
			if (AgentState.breakFlag != 0) {
				truncateDisplayName(info);
			}
		} else {
			truncateDisplayName(info);
		}
		if (!pendingCalls.containsKey(info)) {
			pendingCalls.put(info, EMPTY_STRING);
		}
	}

	/**
	 * For example, a 130-character name keeps its first 100 characters. Null, empty and short
	 * names are left unchanged.
	 */
	public void truncateDisplayName(ExitCallInfo info) {
		String displayName = info.getDisplayName();
		if (StringUtils.isNotEmpty(displayName)) {
			int MAX_SIZE = 100;
			if (displayName.length() > MAX_SIZE) {
				info.setDisplayName(displayName.substring(0, MAX_SIZE));
			}
		}
	}

	public Collection<Long> getUnresolvedIds() {
		return unresolvedIds.keySet();
	}

	public Collection<Long> getUnresolvedComponentIds() {
		return unresolvedComponentIds.keySet();
	}

	public void addUnresolvedId(Long id) {
		if (!unresolvedIds.containsKey(id)) {
			unresolvedIds.put(id, EMPTY_STRING);
		}
	}

	public void addUnresolvedComponentId(Long id) {
		if (unresolvedComponentIds.containsKey(id)) {
			return;
		}

		if (!unresolvedIds.containsKey(id)) {
			unresolvedIds.put(id, EMPTY_STRING);
		}
	}

	/**
	 * Only unresolvedIds is checked. An id that has been moved to unresolvedComponentIds returns
	 * false.
	 */
	public boolean isUnresolved(BackendIdentity key) {
		boolean unresolved = unresolvedIds.containsKey(key.getId());
		if (unresolved && LOG.isDebugEnabled()) {
			LOG.debug(strings[24] + key + strings[23]);
		}
		return unresolved;
	}

	/**
	 * Moves the id between the two sets, so it stops counting as unresolved in isUnresolved.
	 */
	public void markComponentUnresolved(Long id) {
		unresolvedIds.remove(id);
		unresolvedComponentIds.put(id, EMPTY_STRING);
	}

	/**
	 * Returns null when the backend has no timing entry, which is every backend resolved without a
	 * parent component.
	 */
	public String getScopeString(BackendIdentity key) {
		ExitCallState timedEntry = timedCallsByKey.get(key);
		if (timedEntry != null) {
			if (timedEntry.isEnabled()) {
				return EMPTY_STRING + timedEntry.getScope().toString();
			}
			return timedEntry.getScope().toString();
		}
		return null;
	}

	/**
	 * A missing entry, or one never touched (time zero or less), counts as expired. Otherwise the
	 * entry is expired when its last touch plus timeoutMs is before now. Touched at 1,000,000 and
	 * checked at 1,200,000, it gives 1,300,000 < 1,200,000, which is false, so not expired.
	 */
	public boolean isExpired(BackendIdentity key) {
		ExitCallState timedEntry = timedCallsByKey.get(key);
		if (timedEntry == null || timedEntry.getElapsedTime() <= 0) {
			return true;
		}

		long now = Clock.currentTimeMillis();
		boolean expired = timedEntry.getElapsedTime() + timeoutMs < now;
		if (LOG.isDebugEnabled()) {
			LOG.debug(strings[16] + expired);
		}

		// The first check that finds an inactive entry not expired sends a warning event and then
		// marks the entry active. Later checks send nothing until the active flag is cleared.
		if (!expired && !timedEntry.isActive()) {
			warnExpired(now, key, timedEntry);
			timedEntry.setActive(true);
		}
		return expired;
	}

	/**
	 * Logs the backend and scope, then sends the same message with both values as properties
	 * through the agent's common services.
	 */
	private void warnExpired(long now, BackendIdentity backendId, ExitCallState timedEntry) {
		final String msg = strings[9] + backendId + strings[8] + timedEntry.getScope();
		LOG.warn(msg);

		Map<String, String> map = new HashMap<String, String>();
		map.put(strings[12], backendId.toString());
		map.put(strings[10], timedEntry.getScope().toString());

		AgentEventData eventData = new AgentEventData(now,
				NotificationSeverity.WARN, EventType.AGENT_EVENT,
				map, msg);
		eventData.setSubType(strings[11]);

		agentContext.getCommonServices().sendEvent(eventData);
	}

	/**
	 * Records the current time on the timing entry, which isExpired measures from. Backends with
	 * no entry are ignored.
	 */
	public void touch(BackendIdentity key) {
		ExitCallState timedEntry = timedCallsByKey.get(key);
		if (timedEntry != null) {
			timedEntry.setElapsedTime(Clock.currentTimeMillis());
		}
	}

	public ExitCallState getTimedEntry(BackendIdentity info){

		return timedCallsByKey.get(info);
	}

	public boolean hasPending() {

		return !pendingCalls.isEmpty();
	}

	public void putBackendByName(String name, AbstractCallKey backendInfo) {
		backendsByName.put(name, backendInfo);
	}

	public AbstractCallKey getBackendByName(String name) {
		return backendsByName.get(name);
	}

	public void putBackendByAlias(String name, AbstractCallKey backendInfo) {
		backendsByAlias.put(name, backendInfo);
	}

	public AbstractCallKey getBackendByAlias(String name) {
		return backendsByAlias.get(name);
	}

	/**
	 * Puts the timer back to UNSET and clears resolvedCalls and the name caches. pendingCalls,
	 * backendsByInfo, timedCallsByKey and the unresolved-id sets are left as they are.
	 */
	public void reset() {
		timer.set(UNSET);
		resolvedCalls.clear();
		clearNameCaches();
	}

	public void clearNameCaches() {
		backendsByName.clear();
		backendsByAlias.clear();
	}	

	public Map<ExitCallInfo, AbstractCallKey> getResolvedMap() {
		return CollectionUtils.unmodifiableCopy(backendsByInfo);
	}

	public Map<ExitCallInfo, AbstractCallKey> getResolvedByInfo() {
		return CollectionUtils.unmodifiableCopy(resolvedCalls);
	}

	public Collection<ExitCallInfo> getPendingInfos() {
		return pendingCalls.keySet();
	}

	/**
	 * Drops resolved entries from both maps whose backend id is in the given set. The name and
	 * alias caches are cleared only if something was removed, because they may still point at the
	 * removed backends.
	 */
	protected void removeForBackends(Set<Long> backends) {
		int breakFlag = AgentState.breakFlag;

		boolean changed = false;

		for (CacheIterator<ExitCallInfo> iter = resolvedCalls.keyIterator(); iter.hasNext();  ) {
			ExitCallInfo info = iter.next();
			AbstractCallKey backendInfo = resolvedCalls.get(info);
			if (backendInfo == null && breakFlag == 0) {
				continue;
			}
			if (backends.contains(backendInfo.getKey().getId())) {
				resolvedCalls.remove(info);
				changed = true;
				LOG.info(strings[14] + info);
			}

			if (breakFlag != 0) {
				break;
			}
		}

		for (ExitCallInfo info : backendsByInfo.keySet()) {
			AbstractCallKey backendInfo = backendsByInfo.get(info);
			if (backendInfo == null && breakFlag == 0) {
				continue;
			}

			if (backends.contains(backendInfo.getKey().getId())) {
				backendsByInfo.remove(info);
				changed = true;
				LOG.info(strings[13] + info);
			}

			if (breakFlag != 0) {
				break;
			}
		}
		if (changed) {
			clearNameCaches();
		}
	}

	/**
	 * With backend detection off, this warns once and returns FALLBACK_VALUE. With detection on,
	 * it first looks up the alias cache, then finds or creates a placeholder call in backendStore
	 * for this type and subtype.
	 */
	public String resolveBackend(TransactionExitPointType type, String subType) {
		if (agentContext.isBackendDetectionEnabled()) {
			String resolvedName = nodeResolver.resolveName(type, subType);
			final String alias = strings[6] + resolvedName;
			String name = null;

			AbstractCallKey cachedBackend = this.getBackendByAlias(alias);
			if (cachedBackend == null) {
				ExitCallInfo info = this.backendStore.lookup(type, subType);
				// The placeholder call's only identifying property is the alias itself, and the
				// alias is also its display name. It is registered so that later lookups for the
				// same type and subtype return it.
				if (info == null) {
					Map<String, String> props = new HashMap<String, String>();
					props.put(alias, strings[7]);
					info = new ExitCallInfo(type, props);
					info.setExitPointSubtype(subType);
					info.setDisplayName(alias);
					this.backendStore.register(type, subType, info);
				}
				AbstractCallKey backendInfo = getResolvedCall(info);
				// An unresolved placeholder is queued as pending and name stays null, so
				// FALLBACK_VALUE is returned until a resolution arrives. Only resolved backends
				// are cached by alias.
				if (backendInfo == null) {
					registerPending(info);
					if (AgentState.breakFlag != 0) {
						putBackendByAlias(alias, backendInfo);
						name = backendInfo.getKeyString();
					}
				} else {
					putBackendByAlias(alias, backendInfo);
					name = backendInfo.getKeyString();
				}
			} else {
				name = cachedBackend.getKeyString();
			}

			return name == null ? FALLBACK_VALUE : name;
		}

		AbstractExitCall.warnOnce();
		return FALLBACK_VALUE;
	}

	/**
	 * Lets the agent context watch the bounded pending map.
	 */
	protected void registerListener() {
		if (agentContext != null) {
			BoundedSetObserver observer =
				new BoundedSetObserver(pendingCalls);
			agentContext.addObserver(observer);
		}
	}

	public void applyState(RegistryState state) {
		int breakFlag = AgentState.breakFlag;
		if (LOG.isDebugEnabled()) {
			LOG.debug(strings[15] + state + EMPTY_STRING);
		}
			
		// The state's registry replaces both shared maps and clears the name caches. Every call
		// that the registry now holds is removed from resolvedCalls.
		ExitCallRegistry3 allBackendsState = state.getRegistry();
		if (allBackendsState != null) {
			backendsByInfo = new SharedMap<ExitCallInfo, AbstractCallKey>(
				allBackendsState.getExitCallDetails());
			timedCallsByKey = new SharedMap<BackendIdentity, ExitCallState>(
				allBackendsState.getDefinitionMap());
			backendsByName.clear();
			backendsByAlias.clear();
			for (ExitCallInfo info : allBackendsState.getExitCallInfos()) {
				resolvedCalls.remove(info);

				if (breakFlag != 0) {
					break;
				}
			}
			
			boolean enabled = allBackendsState.isEnabled();
			// When enabled, the component set is rebuilt from the state's ids. Each id also leaves
			// unresolvedIds through markComponentUnresolved.
			if (enabled) {
				unresolvedComponentIds.clear();
				for (Long id : allBackendsState.getIds()) {
					markComponentUnresolved(id);
					if (breakFlag != 0) {
						break;
					}
				}
			}
			// When not enabled, each component id missing from the state's ids is also added to
			// unresolvedIds. It stays in the component set as well.
			if (!enabled || breakFlag != 0) {
				CacheIterator<Long> iter = unresolvedComponentIds.keyIterator();
				while (iter.hasNext()) {
					Long id = iter.next();
					if (!allBackendsState.getIds().contains(id)) {
						addUnresolvedId(id);
					}
					if (breakFlag != 0) {
						break;
					}
				}
			}

		}
		// Runs in every case, even without a registry, and drops resolved calls for the state's
		// pending ids.
		removeForBackends(state.getPendingIds());
	}

	// Decoding of the XOR-encoded string constants.
	private static char[] decodeChars(String encoded) {

		// An input shorter than two characters has its first character XORed once more before
		// decodeString runs.
		char[] value = encoded.toCharArray();

		if (value.length < 2) {
			value[0] ^= 72;
		}

		return value;
	}

	private static String decodeString(char[] chars) {

		// Each character is XORed with a key chosen by its index modulo 5, so the key repeats
		// every five characters. The result is interned, so equal texts share one instance.
		for (int i = 0, len = chars.length ; i < len; i++) {
			chars[i] ^= i % 5 == 0?46:
					i % 5 == 1?41:
							i % 5 == 2?97:
									i % 5 == 3?123:
											72;
		}

		return new String(chars).intern();
	}

	private static final String[] strings;
	static {
		// Fills all 31 entries used by index across the class, then FALLBACK_VALUE. LOG is
		// assigned last.
		String[] decoded = new String[31];
		FALLBACK_VALUE = decodeString(decodeChars(""));
		decoded[0] = decodeString(decodeChars(""));
		decoded[1] = decodeString(decodeChars(""));
		decoded[2] = decodeString(decodeChars(""));
		decoded[3] = decodeString(decodeChars(""));
		decoded[4] = decodeString(decodeChars(""));
		decoded[5] = decodeString(decodeChars(""));
		decoded[6] = decodeString(decodeChars(""));
		decoded[7] = decodeString(decodeChars(""));
		decoded[8] = decodeString(decodeChars(""));
		decoded[9] = decodeString(decodeChars(""));
		decoded[10] = decodeString(decodeChars(""));
		decoded[11] = decodeString(decodeChars(""));
		decoded[12] = decodeString(decodeChars(""));
		decoded[13] = decodeString(decodeChars(""));
		decoded[14] = decodeString(decodeChars(""));
		decoded[15] = decodeString(decodeChars(""));
		decoded[16] = decodeString(decodeChars(""));
		decoded[17] = decodeString(decodeChars(""));
		decoded[18] = decodeString(decodeChars(""));
		decoded[19] = decodeString(decodeChars(""));
		decoded[20] = decodeString(decodeChars(""));
		decoded[21] = decodeString(decodeChars(""));
		decoded[22] = decodeString(decodeChars(""));
		decoded[23] = decodeString(decodeChars(""));
		decoded[24] = decodeString(decodeChars(""));
		decoded[25] = decodeString(decodeChars(""));
		decoded[26] = decodeString(decodeChars(""));
		decoded[27] = decodeString(decodeChars(""));
		decoded[28] = decodeString(decodeChars(""));
		decoded[29] = decodeString(decodeChars(""));
		decoded[30] = decodeString(decodeChars(""));
		strings = decoded;
		LOG = Logger.getLogger(decodeString(decodeChars("")));
	}

}
