/*
 * Runs one transient business-transaction discovery session at a time. startSession sets
 * sessionId, and while it is non-null recordSample counts hits per name and context in a bounded
 * cache. handleOperation dispatches controller operations by name: it stores discovery, snapshot
 * and URL configs in AtomicReferences, or answers class and method browse requests directly.
 * saveSnapshot and addUrlData feed two bounded queues. collectResults turns the cache and the
 * drained queues into at most three events. stopSession discards all of this state, and later
 * calls see an inactive service until startSession runs again.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.ClassBrowser;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointEventPublisher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NameFormatter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.transactiondefinition.AgentMatchPointDiscoveryConfig;
import com.fenvetra.ee.agent.commonservices.TransientResultCallback;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.agent.commonservices.TransientOperationService;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.OPERATIONS;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.ClassBrowseOperationResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.ClassMethodBrowserConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.MethodBrowseOperationResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTDiscoveryResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTInfo;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTSnapshot;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTSnapshotConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTURLConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.TransientBTURLDataItem;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.events.TransientOperationEvent;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class BtDiscoveryService implements TransientOperationService, TransientBTService {
    private static final Logger LOG = Logger.getLogger(decodeString(toCharArray("")));
    /**
     * Entries are used by index: 0 and 7 as operation names matched in handleOperation, 4 and 5 as
     * the label arguments of each BoundedCache built by newDiscoveredMap, and the rest as
     * debug-log prefixes.
     */
    private static final String[] STRINGS = {decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")),
            decodeString(toCharArray("")), decodeString(toCharArray(""))};
    /**
     * A null value means no session is running. isActive and every builder check it, and volatile
     * lets threads calling recordSample see start and stop at once.
     */
    private volatile String sessionId = null;
    /**
     * Used as the bound of each discovery map created by newDiscoveredMap. setMaxEntries also
     * pushes it onto the live map.
     */
    private volatile int maxEntries = 2000;

    /**
     * Resets swap in a whole new map rather than clearing the old one. A recordSample call that
     * fetched the previous map just before a swap writes into the discarded map.
     */
    private final AtomicReference<BoundedCache<DiscoveryKey, TransientBT>> discoveredEntries;

    /**
     * Stays null until a discovery-config operation arrives. buildDiscoveryEvent sends nothing
     * while it is null, even if samples exist.
     */
    private final AtomicReference<TransientBTDiscoveryConfig> discoveryConfig;
    private final TimeSource timeSource;
    private final AtomicReference<TransientBTSnapshotConfig> snapshotConfig;
    private final AtomicReference<TransientBTURLConfig> urlConfig;
    /**
     * One listener instance is shared by both queues and by every queue recreated in stopSession
     * and the reset methods.
     */
    private final ValueAcceptor eventListener = new DiscoveryEventListener(this);
    /**
     * The queue is built with 100 as its first argument, the same number buildSnapshotEvent uses
     * as its per-collection drain limit. The field is not final because stopSession and
     * resetSnapshots replace the queue.
     */
    private BoundedEventQueue<TransientBTSnapshot> snapshotQueue = new BoundedEventQueue(100, new FrameCollectionContext(LOG), eventListener);
    private BoundedEventQueue<TransientBTURLDataItem> urlQueue = new BoundedEventQueue(100, new FrameCollectionContext(LOG), eventListener);
    private ClassBrowser classBrowser; // lazy loaded, don't call this directly, use getClassBrowser()

    /**
     * The first discovery map is sized by the default maxEntries of 2000, because newDiscoveredMap
     * reads the field. All three configs start null.
     */
    public BtDiscoveryService(TimeSource timeSource) {
        this.discoveredEntries = new AtomicReference(newDiscoveredMap());
        this.discoveryConfig = new AtomicReference();
        this.snapshotConfig = new AtomicReference();
        this.urlConfig = new AtomicReference();

        this.timeSource = timeSource;
    }

    public TransientBTDiscoveryConfig getDiscoveryConfig() {
        return (TransientBTDiscoveryConfig) this.discoveryConfig.get();
    }

    /**
     * Counts one hit per (name, servletContextName) pair. The tid and the creation time are kept
     * only from the first sample of a pair, and later samples only raise the load. For example,
     * three calls for name "a" in context "c" leave one entry with load 3.
     */
    public void recordSample(String name, String servletContextName, long tid) {
        if (LOG.isDebugEnabled()) {
            LOG.debug(STRINGS[3] + name + STRINGS[2] + servletContextName + STRINGS[1] + tid);
        }
        // The debug line is written before this check, so samples are logged even when no session
        // is active.
        if (!isActive()) {
            return;
        }

        BoundedCache discoveryTrackerMap = (BoundedCache) this.discoveredEntries.get();
        DiscoveryKey key = new DiscoveryKey(name, servletContextName);
        TransientBT transientBT = (TransientBT) discoveryTrackerMap.get(key);
        if (null == transientBT) {
            transientBT = new TransientBT(name, tid, 0, servletContextName, Clock.currentTimeMillis());
            // If another thread inserted the same key first, its entry is used instead. Every
            // concurrent hit then lands on one object and no count is lost.
            TransientBT existing = (TransientBT) discoveryTrackerMap.putIfAbsent(key, transientBT);
            if (null != existing) {
                transientBT = existing;
            }
        }
        // New entries start at load 0, so the first sample brings the count to 1.
        transientBT.incrementLoad();
    }

    public TransientOperationConstants.SESSION_TYPE getSessionType() {
        return TransientOperationConstants.SESSION_TYPE.BT_DISCOVERY;
    }

    public Set<TransientEventData> handleOperations(Set<TransientOperationEvent> events) {
        return null;
    }

    /**
     * Operation names are tested in a fixed order. Only the class-info and methods-info branches
     * return a reply event, and every other branch only changes state and returns null. Unknown
     * names, missing parameters and an inactive service all return null.
     */
    public TransientEventData handleOperation(TransientOperationEvent event) {
        if (!isActive()) return null;

        // The discovery config is applied to publishers and entry-point handlers before it is
        // stored. The snapshot and URL configs and queues are then cleared and a fresh count map
        // is started, so counts gathered under the old config do not mix with the new one.
        if (STRINGS[0].equals(event.getOperation())) {
            ITransientOperationParameters[] params = event.getNvpList();
            if ((null != params) && (params.length > 0)) {
                TransientBTDiscoveryConfig btConfig = (TransientBTDiscoveryConfig) params[0];
                applyDiscoveryConfig(btConfig);
                applyMatchPointConfigs(btConfig);

                this.discoveryConfig.set(btConfig);

                if (LOG.isDebugEnabled()) {
                    LOG.debug(STRINGS[8] + btConfig.toString());
                }
                // resetAll also nulls the snapshot and URL configs. Those configs must be sent
                // again after each new discovery config, or their builders produce nothing.
                resetAll();
                discoveredEntries.set(newDiscoveredMap());
            }
            return null;
        }

        // Replaces the snapshot config. buildSnapshotEvent keeps only queued snapshots whose op ID
        // matches this config's discovery operation ID.
        if (STRINGS[7].equals(event.getOperation())) {
            ITransientOperationParameters[] params = event.getNvpList();
            if ((null != params) && (params.length > 0)) {
                TransientBTSnapshotConfig snapshotEventConfig = (TransientBTSnapshotConfig) params[0];
                snapshotConfig.set(snapshotEventConfig);

                if (LOG.isDebugEnabled()) {
                    LOG.debug(snapshotEventConfig);
                }
            }
            return null;
        }

        // Replaces the URL config. buildUrlEvent keeps only queued items with the same transient
        // session op ID.
        if (OPERATIONS.OPERATION_GET_URLS.name().equals(event.getOperation())) {
            ITransientOperationParameters[] params = event.getNvpList();
            if ((null != params) && (params.length > 0)) {
                TransientBTURLConfig urlEventConfig = (TransientBTURLConfig) params[0];
                urlConfig.set(urlEventConfig);
            }
            return null;
        }

        // The class is browsed synchronously on the calling thread. The reply copies the session
        // and operation IDs from the request config, which is how the controller can pair it with
        // its request.
        if (OPERATIONS.OPERATION_GET_CLASS_INFO.name().equals(event.getOperation())) {
            ITransientOperationParameters[] params = event.getNvpList();
            if ((null != params) && (params.length > 0)) {
                ClassMethodBrowserConfig classEventConfig = (ClassMethodBrowserConfig) params[0];
                ClassBrowseOperationResult result = getClassBrowser().browseClass(classEventConfig);

                if (LOG.isDebugEnabled()) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(STRINGS[6] + event.getOperation());
                    msg.append(STRINGS[9] + classEventConfig);
                    msg.append(STRINGS[10] + result);
                    LOG.debug(msg.toString());
                }
                TransientEventData returnEvent = new TransientEventData();
                returnEvent.setOperation(OPERATIONS.OPERATION_GET_CLASS_INFO.name());
                returnEvent.setSessionType(TransientOperationConstants.SESSION_TYPE.BT_DISCOVERY.name());
                returnEvent.setOpId(classEventConfig.getTransientSessionOpId());
                returnEvent.setSessionId(this.sessionId);
                returnEvent.setNodeId(TransactionMonitorService4.getNodeId());
                returnEvent.setData(new ITransientOperationResult[] {result});
                returnEvent.setTransientBTSessionId(classEventConfig.getTransientSessionId());
                returnEvent.setTransientBTSessionOperationId(classEventConfig.getTransientSessionOpId());
                return returnEvent;
            }
            return null;
        }

        // Same reply shape as the class-info branch, but only the target class name is passed to
        // browseMethods.
        if (OPERATIONS.OPERATION_GET_METHODS_INFO.name().equals(event.getOperation())) {
            ITransientOperationParameters[] params = event.getNvpList();
            if ((null != params) && (params.length > 0)) {
                ClassMethodBrowserConfig classEventConfig = (ClassMethodBrowserConfig) params[0];
                MethodBrowseOperationResult result = getClassBrowser().browseMethods(classEventConfig.getTargetClassName());

                if (LOG.isDebugEnabled()) {
                    StringBuilder msg = new StringBuilder();
                    msg.append(STRINGS[6] + event.getOperation());
                    msg.append(STRINGS[9] + classEventConfig);
                    msg.append(STRINGS[10] + result);
                    LOG.debug(msg.toString());
                }
                TransientEventData returnEvent = new TransientEventData();
                returnEvent.setOperation(OPERATIONS.OPERATION_GET_METHODS_INFO.name());
                returnEvent.setSessionType(TransientOperationConstants.SESSION_TYPE.BT_DISCOVERY.name());
                returnEvent.setOpId(classEventConfig.getTransientSessionOpId());
                returnEvent.setSessionId(this.sessionId);
                returnEvent.setNodeId(TransactionMonitorService4.getNodeId());
                returnEvent.setData(new ITransientOperationResult[] {result});
                returnEvent.setTransientBTSessionId(classEventConfig.getTransientSessionId());
                returnEvent.setTransientBTSessionOperationId(classEventConfig.getTransientSessionOpId());
                return returnEvent;
            }
            return null;
        }

        // This clears the counts only and leaves every config and queue in place. Control then
        // reaches the shared null return.
        if (OPERATIONS.OPERATION_RESET_TRANSIENT_BT_SUMMARY.name().equals(event.getOperation())) {
            this.discoveredEntries.set(newDiscoveredMap());
        }

        return null;
    }

    /**
     * Has effect only when the debug sender reports listeners, and even then it changes no state
     * of this service.
     */
    private void applyDiscoveryConfig(TransientBTDiscoveryConfig btConfig) {
        if (AgentDebugEventSender.hasTransientChannelListeners) {
            TransientBTDiscoveryConfig discoveryConfig = btConfig;
            MatchPointEventPublisher.publishMatchPoints(Arrays.asList(discoveryConfig.getConfigurations()));
        }
    }

    public TransientBTSnapshotConfig getSnapshotConfig() {
        return (TransientBTSnapshotConfig) this.snapshotConfig.get();
    }

    /**
     * Producer side of the snapshot queue. Items wait until buildSnapshotEvent drains them, or are
     * dropped when the queue is replaced.
     */
    public void saveSnapshot(TransientBTSnapshot snapshot) {
        this.snapshotQueue.setValue(snapshot);
    }

    public TransientBTURLConfig getUrlConfig() {
        return (TransientBTURLConfig) this.urlConfig.get();
    }

    public void addUrlData(TransientBTURLDataItem dataItem) {
        this.urlQueue.setValue(dataItem);
    }

    public int getMaxEntries() {
        return this.maxEntries;
    }

    /**
     * The new bound is applied to the current map and is also read by every map newDiscoveredMap
     * creates later, so it survives session resets.
     */
    public void setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;

        BoundedCache discoveryTrackerMap = (BoundedCache) this.discoveredEntries.get();
        if (null != discoveryTrackerMap) {
            discoveryTrackerMap.getBounds().setMaxSize(maxEntries);
        }
    }

    /**
     * For each match-point config, this looks up the handler for its entry-point type and resolves
     * a name formatter from the naming scheme type. It wraps the controller's discovery settings
     * in an agent-side config and notifies the handler. The configs array of btConfig is changed
     * in place, so the object stored afterwards in handleOperation holds the agent-side configs.
     */
    private void applyMatchPointConfigs(TransientBTDiscoveryConfig btConfig) {
        TransactionMatchPointConfig[] configs = btConfig.getConfigurations();
        for (TransactionMatchPointConfig config : configs) {
            EntryPointHandler demarcator = TransactionMonitorService4.getEntryPointDemarcator(config.getEntryPointType());
            NamingSchemeResolver namingStrategyProvider = demarcator.getNamingSchemeResolver();
            MatchPointDiscoveryConfig discoveryConfig = config.getDiscoveryConfig();
            NameFormatter namingStrategy = namingStrategyProvider
                    .resolve(discoveryConfig.getNamingConfig().getNamingSchemeType());

            AgentMatchPointDiscoveryConfig agentDiscoveryConfig = new AgentMatchPointDiscoveryConfig(discoveryConfig
                    .isEnabled(), namingStrategy, discoveryConfig.getExcludes(), LOG);
            agentDiscoveryConfig.setDiscoveryResolution(discoveryConfig.getDiscoveryResolution());

            agentDiscoveryConfig.setNamingConfig(discoveryConfig.getNamingConfig());
            agentDiscoveryConfig.setNamingSchemeProperties(discoveryConfig.getNamingSchemeProperties());
            // Replacing the config on the object, rather than on a copy, is what lets
            // onMatchPointConfigUpdated see the formatter and excludes.
            config.setDiscoveryConfig(agentDiscoveryConfig);
            demarcator.onMatchPointConfigUpdated(config);
        }
    }

    public void scheduleOperations(Set<TransientOperationEvent> events, TransientResultCallback operationCallback) {
    }

    public void scheduleOperation(TransientOperationEvent event, TransientResultCallback operationCallback) {
    }

    /**
     * Between two runs of the session, forgets the business transactions discovered so far.
     */
    public void onSessionCleanup(String id) {
        // Requests for any other session id are ignored. Configs and queues stay, so discovery
        // resumes with empty counts.
        if (!id.equals(this.sessionId)) return;

        this.discoveredEntries.set(newDiscoveredMap());
    }

    /**
     * Any current session is replaced without the cleanup stopSession does. The discovery config
     * is cleared, so no discovery event is sent until a new config arrives, while the snapshot and
     * URL configs are left as they were.
     */
    public void startSession(String id) {
        this.sessionId = id;
        this.discoveryConfig.set(null);
        this.discoveredEntries.set(newDiscoveredMap());
    }

    /**
     * Only the current session can be stopped. Entry-point handlers drop their match-point configs
     * first, then every piece of session state is nulled or rebuilt, and anything still queued is
     * discarded with the old queues.
     */
    public void stopSession(String id) {
        if (!id.equals(this.sessionId)) return;

        clearEntryPoints();

        this.sessionId = null;
        this.discoveryConfig.set(null);
        this.discoveredEntries.set(newDiscoveredMap());
        this.snapshotConfig.set(null);
        this.urlConfig.set(null);

        this.snapshotQueue = new BoundedEventQueue(100, new FrameCollectionContext(LOG), this.eventListener);
        this.urlQueue = new BoundedEventQueue(100, new FrameCollectionContext(LOG), this.eventListener);
    }

    /**
     * Null slots in the handler array are skipped.
     */
    private void clearEntryPoints() {
        EntryPointHandler[] demarcators = TransactionMonitorService4.entryPointDemarcators;
        for (EntryPointHandler demarcator : demarcators) {
            if (null != demarcator)
                demarcator.onMatchPointConfigRemoved();
        }
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public boolean isActive() {
        return this.sessionId != null;
    }

    /**
     * Events are gathered in the order discovery, snapshot, URL, and each builder returns null
     * when it has nothing to send. The snapshot and URL builders drain their queues, so each item
     * is reported once, while the discovery map is not cleared and its counts build up across
     * collections.
     */
    public List<TransientEventData> collectResults() {
        if (!isActive()) {
            return Collections.emptyList();
        }

        List events = new ArrayList();

        TransientEventData event = buildDiscoveryEvent();
        if (null != event) {
            events.add(event);
        }

        event = buildSnapshotEvent();
        if (null != event) {
            events.add(event);
        }

        event = buildUrlEvent();
        if (null != event) {
            events.add(event);
        }
        return events;
    }

    /**
     * The bound comes from the current maxEntries, and the cache is created with the silent-fail
     * bound policy.
     */
    private BoundedCache<DiscoveryKey, TransientBT> newDiscoveredMap() {
        return new BoundedCache(getMaxEntries(),
                BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, STRINGS[5], STRINGS[4]);
    }

    /**
     * Once a config exists, an event is built on every collection, even when no samples were
     * recorded; in that case the result carries no infos. Each discover timestamp is converted to
     * server time on the TransientBTInfo produced for this event.
     */
    private TransientEventData buildDiscoveryEvent() {
        if (!isActive()) return null;

        TransientBTDiscoveryConfig config = (TransientBTDiscoveryConfig) this.discoveryConfig.get();
        if (null == config) return null;

        TransientBTDiscoveryResult result = new TransientBTDiscoveryResult();

        BoundedCache<DiscoveryKey, TransientBT> discoveredEntries = (BoundedCache) this.discoveredEntries.get();
        if ((null != discoveredEntries) && (discoveredEntries.size() > 0)) {
            // The array is sized from the map's current size. For example, two tracked pairs give
            // two infos, filled in iteration order.
            TransientBTInfo[] transientBTInfos = new TransientBTInfo[discoveredEntries.size()];

            int i = 0;
            for (TransientBT bt : discoveredEntries.values()) {
                TransientBTInfo info = bt.toTransientBTInfo();
                long originalStart = info.getDiscoverTimestamp();
                long adjustedStart = timeSource.toServerTime(originalStart);

                info.setDiscoverTimestamp(adjustedStart);

                transientBTInfos[i++] = info;
            }

            result.setTransientBTInfos(transientBTInfos);
        }

        TransientEventData data = new TransientEventData();

        data.setData(new ITransientOperationResult[]{result});
        data.setSessionId(this.sessionId);
        data.setSessionType(TransientOperationConstants.SESSION_TYPE.BT_DISCOVERY.name());
        data.setOperation(STRINGS[0]);
        data.setTransientBTSessionId(config.getTransientBTSessionId());

        return data;
    }

    private TransientEventData buildSnapshotEvent() {
        if (!isActive()) return null;

        TransientBTSnapshotConfig snapshotEventConfig = (TransientBTSnapshotConfig) this.snapshotConfig.get();
        if (null == snapshotEventConfig) return null;

        // At most 100 matching snapshots leave per call. For example, 150 matching snapshots are
        // sent as 100 now and 50 on the next collection.
        int snapshotLimit = 100;
        int snapshotCount = 0;

        List results = new ArrayList();

        // only snapshots of the configured operation count towards the limit
        TransientBTSnapshot entry;
        // Entries with another op ID have already been taken off the queue when they are skipped,
        // so they are discarded, not kept for later.
        while ((snapshotCount < snapshotLimit) && ((entry = this.snapshotQueue.getValue()) != null)) {
            if (!snapshotEventConfig.getDiscoveryOperationID().equals(entry.getOpID())) {
                continue;
            }

            long originalTimestamp = entry.getTimestamp();
            long adjustedTimestamp = timeSource.toServerTime(originalTimestamp);

            entry.setTimestamp(adjustedTimestamp);
            results.add(entry);
            snapshotCount++;
        }

        // No event is built when nothing matched, so collectResults leaves the slot out.
        if (!results.isEmpty()) {
            TransientEventData data = new TransientEventData();

            data.setOperation(OPERATIONS.OPERATION_GET_TRANSACTION_SNAPSHOT_DATA.name());
            data.setSessionType(TransientOperationConstants.SESSION_TYPE.BT_DISCOVERY.name());
            data.setOpId(snapshotEventConfig.getDiscoveryOperationID());
            data.setSessionId(this.sessionId);
            data.setNodeId(TransactionMonitorService4.getNodeId());

            data.setData((ITransientOperationResult[]) results.
                    toArray(new ITransientOperationResult[results.size()]));
            data.setTransientBTSessionId(snapshotEventConfig.getDiscoverySessionID());
            data.setTransientBTSessionOperationId(snapshotEventConfig.getDiscoveryOperationID());
            return data;
        }
        return null;
    }

    /**
     * Follows the same steps as buildSnapshotEvent: it drains at most 100 matching items, discards
     * items with other op IDs, converts timestamps to server time and builds no event when nothing
     * matched.
     */
    private TransientEventData buildUrlEvent() {
        if (!isActive()) return null;

        TransientBTURLConfig urlEventConfig = (TransientBTURLConfig) this.urlConfig.get();
        if (null == urlEventConfig) return null;

        int urlLimit = 100;
        int urlCount = 0;

        List results = new ArrayList();

        // only items of the configured operation count towards the limit
        TransientBTURLDataItem urlData;
        while ((urlCount < urlLimit) && ((urlData = this.urlQueue.getValue()) != null)) {
            if (!urlEventConfig.getTransientSessionOpId().equals(urlData.getTransientSessionOpId())) {
                continue;
            }

            long originalTimestamp = urlData.getTimestamp();
            long adjustedTimestamp = this.timeSource.toServerTime(originalTimestamp);

            urlData.setTimestamp(adjustedTimestamp);
            results.add(urlData);
            urlCount++;
        }

        if (!results.isEmpty()) {
            TransientEventData data = new TransientEventData();

            data.setOperation(OPERATIONS.OPERATION_GET_URLS.name());
            data.setSessionType(TransientOperationConstants.SESSION_TYPE.BT_DISCOVERY.name());
            data.setOpId(urlEventConfig.getTransientSessionOpId());
            data.setSessionId(this.sessionId);
            data.setNodeId(TransactionMonitorService4.getNodeId());

            data.setData((ITransientOperationResult[]) results.toArray(new ITransientOperationResult[results.size()]));
            data.setTransientBTSessionId(urlEventConfig.getTransientSessionId());
            data.setTransientBTSessionOperationId(urlEventConfig.getTransientSessionOpId());
            return data;
        }

        return null;
    }

    /**
     * Clears the config and swaps in an empty queue, so pending snapshots are dropped.
     */
    private void resetSnapshots() {
        this.snapshotConfig.set(null);
        this.snapshotQueue = new BoundedEventQueue(100, new FrameCollectionContext(LOG), this.eventListener);
    }

    private void resetUrls() {
        this.urlConfig.set(null);
        this.urlQueue = new BoundedEventQueue(100, new FrameCollectionContext(LOG), this.eventListener);
    }

    /**
     * Called when a new discovery config arrives, so snapshot and URL collection restart from an
     * empty, unconfigured state.
     */
    private void resetAll() {
        resetUrls();
        resetSnapshots();
    }

    /**
     * The browser is built on the first class or method request, from the service context's
     * instrumentation, and reused afterwards.
     */
    private ClassBrowser getClassBrowser() {
        if (null == this.classBrowser) {
            this.classBrowser = new ClassBrowser(TransactionMonitorService4.getInstance().getServiceContext().getInstrumentation());
        }
        return this.classBrowser;
    }

    /**
     * Each char is XORed in place with one of five fixed keys chosen by its position mod 5, and
     * the resulting string is interned.
     */
    private static String decodeString(char[] inputArray) {
        int i = 0;
        for (int j = inputArray.length; i < j; i++) {
            int gameLevel = inputArray[i];
            switch (i % 5) {
                case 0:
                    gameLevel ^= 43;
                    break;
                case 1:
                    gameLevel ^= 2;
                    break;
                case 2:
                    gameLevel ^= 122;
                    break;
                case 3:
                    gameLevel ^= 52;
                    break;
                default:
                    gameLevel ^= 77;
            }

            inputArray[i] = ((char) gameLevel);
        }
        return new String(inputArray).intern();
    }

    private static char[] toCharArray(String s) {
        char[] inputArray = s.toCharArray();
        if (inputArray.length < 2) {
            inputArray[0] ^= 0x4d;
        }
        return inputArray;
    }
}
