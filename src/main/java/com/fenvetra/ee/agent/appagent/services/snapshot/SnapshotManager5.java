/*
 * Decides, for each request segment, whether to take a call-graph snapshot and under which policy,
 * and sends the results on for reporting. An ordered chain of SnapshotPolicyProvider objects makes
 * the decision: the first provider whose returned config is enabled wins. A CallStackContext
 * (callStackMode) records which segments may be captured or are being captured. The constructor
 * reads cached config values, builds the reporting pipeline, registers config listeners and then
 * registers this manager with the ProxyRequestHandler delegate. A segment's snapshot is started by
 * the capture methods, filled in during the request and closed by finishSnapshot. Several loops
 * and branches also read the shared AgentState.pc flag; when it is set, provider iteration stops
 * after the first entry.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.RequestFactory;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntime;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallGraphConfigApplier;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallGraphSettings;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSampler2;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSnapshotter;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.ThresholdCallStackTracker;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.AHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotMonitor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotRecorder;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotSnapshotManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallSerializer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.PayloadResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.WebServiceUrlSegmentSetter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.DataGathererConfigBundle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.DataGathererConfigRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.ServiceCallData;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugSnapshotEvent;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.rest.controller.request.BTConfigurations;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RequestHandler so the config manager can deliver BT configuration responses to it
 * (see the registration in the constructor). It also serves as the SnapshotPublisher passed to
 * every createSnapshot call on a segment.
 */
public final class SnapshotManager5 implements RequestHandler, SnapshotPublisher {
    /**
     * Table of config keys and log message fragments, built once at class load. Code refers to
     * entries only by index, and some entries are reused in many places (index 12 is the property
     * group in every property-listener registration). Inserting or reordering entries therefore
     * changes the meaning of every later index.
     */
    private static final String[] STRINGS = {xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars(""))};
    /**
     * The logger name comes from the same decoding helpers as the STRINGS table.
     */
    private static final Logger LOG = Logger.getLogger(xorToString(xorToChars("")));
    private volatile List<SnapshotPolicyProvider> processors;   // Provider chain, volatile for safe publication
    private final List<SnapshotPolicyProvider> processorList;   // Guarded source list for copy-on-write mutations
    /**
     * One settings instance is shared by the config applier, snapshotCollector and every
     * beginCapture call, so changes applied by the listener reach captures that start later.
     */
    private final CallGraphSettings callStackManager;
    private final CallGraphConfigApplier callStackListener;
    private final SnapshotService3 snapshotCollector;
    /**
     * Receives finished snapshots, stall segment data and process snapshots, and is also
     * registered as a config property listener.
     */
    private final SnapshotManager4 snapshotReporter;
    /**
     * The same populator instance is shared by snapshotDispatcher, its SnapshotQueue2 and
     * reportStallSnapshot.
     */
    private final RequestSegmentPopulator dataSender;
    private final SnapshotReporter snapshotDispatcher;
    /**
     * Volatile because switchCallStackMode replaces it at runtime. The capture methods read it
     * several times per call, so a switch during a call can split that call's reads between the
     * old and the new context.
     */
    private volatile CallStackContext callStackMode;
    /**
     * Read on every beginCapture call, so a change only affects captures that start afterwards.
     */
    private volatile boolean deepDiveEnabled;
    /**
     * Node name from the delegate, used as the thread id and thread name when createRequestContext
     * cannot find the segment's thread.
     */
    private final String nodeName;
    private final HotspotMonitor hotspotMonitor;

    public SnapshotManager5(IConfigurationChannel channel, AgentRuntime agentRuntime, Map<String, String> cachedConfig, HotspotMonitor hspotMonitor, String configId, Instrumentation instrumentation, Scheduler scheduler, IConfigManager configManager, boolean abandonedMode, boolean deepDiveEnabled) {
        // The flag is read once here; the increment at the end of the constructor depends on this
        // value, not on the flag's current value.
        boolean pc = AgentState.pc;
        this.nodeName = ProxyRequestHandler.getDelegate().getNodeName();

        // The call-graph depth is read with 0 passed as the fallback value.
        int depth2read = StringUtils.parseInt(cachedConfig.get(STRINGS[11]), 0);
        String tagCount = cachedConfig.get(STRINGS[1]);
        String tagThreshold = cachedConfig.get(STRINGS[10]);
        String startTime = cachedConfig.get(STRINGS[4]);
        String sendTimestamp = cachedConfig.get(STRINGS[8]);
        MemorySnapshotRecorder memorySnapshotRecorder = new MemorySnapshotRecorder(instrumentation);
        this.dataSender = new RequestSegmentPopulator();
        // The dispatcher and its queue are built around the same dataSender, so both populate
        // segment data the same way.
        this.snapshotDispatcher = new SnapshotReporter(channel, memorySnapshotRecorder, RequestFactory.getInstance(), this.dataSender, new SnapshotQueue2(this.dataSender), TransactionMonitorService4.getTransactionMonitor());
        this.deepDiveEnabled = deepDiveEnabled;
        this.hotspotMonitor = hspotMonitor;

        this.callStackManager = new CallGraphSettings(configId, depth2read);
        // The applier starts with the cached values for these four keys; later changes to the same
        // keys arrive through the registration below.
        this.callStackListener = new CallGraphConfigApplier(this.callStackManager, tagCount, tagThreshold, startTime, sendTimestamp);
        // The hotspot uploader shares the dispatcher and writes to the hotspot monitor's data
        // store.
        this.snapshotReporter = new SnapshotManager4(AgentConfiguration.getScheduler(), this.snapshotDispatcher, new HotspotSnapshotUploader(channel, this.snapshotDispatcher, hspotMonitor.getDataStore()));

        String expression = cachedConfig.get(STRINGS[7]);
        // This service is registered for both property and data changes and is also added to the
        // provider chain, so config updates change its decisions directly.
        TransactionSnapshotService tierListener = new TransactionSnapshotService(expression);
        configManager.registerConfigPropertyChangeListener(STRINGS[12], STRINGS[7], tierListener);
        configManager.registerConfigDataChangeListener(STRINGS[16], tierListener);

        // Boolean.parseBoolean returns false for a missing key, so the service-list policy starts
        // off unless the cached value is "true".
        boolean useServiceList = Boolean.parseBoolean(cachedConfig.get(STRINGS[14]));
        ServiceListPolicy collectionController = new ServiceListPolicy(useServiceList);
        configManager.registerConfigPropertyChangeListener(STRINGS[12], STRINGS[14], collectionController);

        this.snapshotCollector = new SnapshotService3(this.callStackManager, agentRuntime, scheduler);
        configManager.registerConfigDataChangeListener(STRINGS[5], this.callStackListener);
        // Routes the four keys read above, plus one more, to the call-graph applier as property
        // changes.
        String[] propNames = new String[]{STRINGS[4], STRINGS[10], STRINGS[1], STRINGS[8], STRINGS[6]};
        configManager.registerConfigPropertyChangeListener(STRINGS[12], propNames, this.callStackListener);

        // Registers this manager itself as a data-change listener.
        configManager.registerConfigDataChangeListener(STRINGS[9], this);

        configManager.registerConfigPropertyChangeListener(STRINGS[12], STRINGS[15], this.snapshotReporter);

        // Order matters: evaluateSnapshotPolicy and createSnapshot stop at the first provider
        // whose config is enabled, so OnDemandSnapshotPolicy is asked first and
        // CrossAppSnapshotStrategy last.
        List<SnapshotPolicyProvider> processorList = new ArrayList();
        processorList.add(new OnDemandSnapshotPolicy());
        processorList.add(this.snapshotCollector);
        processorList.add(collectionController);
        processorList.add(tierListener);
        processorList.add(new OccurrenceSampler(scheduler));
        processorList.add(new SnapshotController(channel, scheduler));
        processorList.add(new HotspotLearnSnapshotStrategy(channel, scheduler));
        processorList.add(new CrossAppSnapshotStrategy());
        // The published list is the local list itself, while the guarded field below gets a
        // separate copy. add/removeProcessor mutate only the copy and then publish a new list, so
        // a published list is never changed while readers iterate it.
        this.processors = processorList;
        this.processorList = new ArrayList(processorList);

        // The delegate builds the context from the scheduler, the reporter and the runtime's event
        // service; abandonedMode is passed straight through.
        this.callStackMode = ProxyRequestHandler.getDelegate().createCallStackContext(scheduler, this.snapshotReporter, agentRuntime.getEventService(), abandonedMode);
        if (LOG.isDebugEnabled()) {
            LOG.debug(STRINGS[13] + (abandonedMode ? STRINGS[0] : STRINGS[2]) + STRINGS[3]);
        }

        // The context is emptied before this manager is registered with the delegate.
        this.callStackMode.clear();
        ProxyRequestHandler.getDelegate().registerSnapshotService(this);

        // reportStallSnapshot reads this counter and, when it is non-zero, flips AgentState.pc.
        if (pc) {
            AgentState.counter++;
        }
    }

    public CallGraphSettings getCallStackManager() {
        return this.callStackManager;
    }

    /**
     * A Throwable from any step is logged as a warning and swallowed. A provider that throws
     * therefore stops the remaining providers and also skips reportFailures for this response.
     */
    public void handleResponse(ConfigChangeRequest response) {
        try {
            BTConfigurations btConfigurations = response.getBtConfigurations();
            if (btConfigurations != null) {
                applyConfigurations(btConfigurations);
            }

            Map matchedBts = response.getBusinessTransactions();
            // Empty or absent business-transaction maps are skipped.
            if (matchedBts != null && matchedBts.size() > 0) {
                this.snapshotCollector.reportFailures(matchedBts);
            }
        } catch (Throwable e) {
            LOG.warn(STRINGS[35], e);
        }

    }

    /**
     * Iterates the currently published list; an addProcessor or removeProcessor during the loop
     * publishes a new list and does not affect this iteration.
     */
    private void applyConfigurations(BTConfigurations btConfigurations) {
        boolean pc = AgentState.pc;
        for (SnapshotPolicyProvider sp : this.processors) {
            sp.setConfigurations(btConfigurations);
            if (pc) {
                break;
            }
        }
    }

    /**
     * Answers only from the current context's membership; it neither asks the providers nor
     * changes any state.
     */
    public boolean isSnapshotAllowed(TransactionContext3 serverRequestSegment) {
        return this.callStackMode.containsElement(serverRequestSegment);
    }

    /**
     * The segment is added to the context only when the context already contains it; otherwise
     * only the segment's flag is cleared.
     */
    public void applySnapshotDecision(TransactionContext3 serverRequestSegment) {
        if (!this.callStackMode.containsElement(serverRequestSegment)) {
            serverRequestSegment.setSnapshotted(false);
        } else {
            this.callStackMode.addElement(serverRequestSegment);
            serverRequestSegment.setSnapshotted(true);
        }
    }

    /**
     * The assertion runs only when assertions are enabled; otherwise getId is called regardless.
     */
    public SnapshotConfig2 evaluateSnapshotPolicy(TransactionContext3 serverRequestSegment) {
        boolean pc = AgentState.pc;
        assert serverRequestSegment.getOrigin().hasId() : STRINGS[28];

        long transactionId = serverRequestSegment.getOrigin().getId();
        // Example: if OnDemandSnapshotPolicy returns a disabled config and snapshotCollector
        // returns an enabled one with no policy, the result carries snapshotCollector.getPolicy2()
        // and the segment is added to the context.
        for (SnapshotPolicyProvider provider : this.processors) {
            SnapshotConfig2 snapshotConfig2 = provider.createSnapshot(serverRequestSegment, transactionId);
            if (snapshotConfig2.isEnabled()) {
                if (snapshotConfig2.getPolicy() == null) {
                    snapshotConfig2.setPolicy(provider.getPolicy2());
                }

                this.callStackMode.addElement(serverRequestSegment);
                return snapshotConfig2;
            }
            if (pc) {
                break;
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug(STRINGS[29]);
        }

        // When no provider enables a snapshot, nothing is added to the context.
        return SnapshotConfig2.NONE;
    }

    public void flushCallStack(TransactionContext3 serverRequestSegment) {
        this.callStackMode.addElement(serverRequestSegment);
    }

    /**
     * Cases are handled in order: continuation segments, active hotspot diagnostic sessions, then
     * a new snapshot chosen by the providers. A segment the context does not contain is marked not
     * snapshotted before any of them.
     */
    public void captureSnapshot(TransactionContext3 serverRequestSegment, CallStackRoot callGraphRoot) {
        boolean pc = AgentState.pc;
        if (!this.callStackMode.containsElement(serverRequestSegment)) {
            serverRequestSegment.setSnapshotted(false);
            return;
        }

        boolean snapshotted = false;
        // Each branch ends the decision unless AgentState.pc is set
        decision: {
            if (serverRequestSegment.isContinuation()) {
                // Continuing snapshot logic
                snapshotted = captureContinuingSnapshot(serverRequestSegment, callGraphRoot);
                if (!pc) {
                    break decision;
                }
            }
            // This branch marks the segment as a diagnostic session and sets its CPU collection,
            // but creates no snapshot. While the flag is unset, the segment therefore ends with
            // snapshotted false.
            if (HotspotSnapshotManager.hotspotEnabled && AHotspotInterceptor.isDiagSessionActiveForBT(serverRequestSegment.getOrigin().getId())) {
                serverRequestSegment.setDiagnosticSession(true);
                String transactionId = lookupSnapshotKey(serverRequestSegment.getOrigin().getId());
                serverRequestSegment.setDiagnosticSessionId(transactionId);
                if (LOG.isDebugEnabled()) {
                    LOG.debug(STRINGS[32] + serverRequestSegment.toString());
                }

                serverRequestSegment.setCollectCpu(AHotspotInterceptor.isGlobalCollectCPU());
                if (!pc) {
                    break decision;
                }
            }
            // Create new snapshot
            SnapshotData snapshotData = createSnapshot(serverRequestSegment);
            if (snapshotData != null) {
                int maxNodes = SnapshotService2.maxSnapshotEntries;
                // The node cap and CPU capture level are read on every call. The level is the enum
                // constant at the default index defined by CallStackSampler2.
                snapshotted = snapshotData.beginCapture(serverRequestSegment, callGraphRoot, maxNodes, SnapshotData.CpuTimeCapture.values()[CallStackSampler2.DEFAULT_CPU_CAPTURE_LEVEL], this.callStackMode, this.callStackManager, this.deepDiveEnabled);
                if (snapshotted) {
                    serverRequestSegment.setSnapshot(snapshotData);
                }
            }
        }

        // The segment is added to the context only after a capture has actually begun.
        if (snapshotted) {
            this.callStackMode.addElement(serverRequestSegment);
        }

        serverRequestSegment.setSnapshotted(snapshotted);
    }

    /**
     * Same gate and diagnostic handling as captureSnapshot, without the continuation case. The
     * diagnostic branch returns without calling setSnapshotted, so the segment keeps whatever flag
     * it already had.
     */
    public void captureSnapshotForRequest(TransactionContext3 serverRequestSegment, TransactionContext2 requestContext, CallStackRoot callGraphRoot) {
        if (!this.callStackMode.containsElement(serverRequestSegment)) {
            serverRequestSegment.setSnapshotted(false);
            return;
        }
        if (HotspotSnapshotManager.hotspotEnabled && AHotspotInterceptor.isDiagSessionActiveForBT(serverRequestSegment.getOrigin().getId())) {
            serverRequestSegment.setDiagnosticSession(true);
            String transactionId = lookupSnapshotKey(serverRequestSegment.getOrigin().getId());
            serverRequestSegment.setDiagnosticSessionId(transactionId);
            if (LOG.isDebugEnabled()) {
                LOG.debug(STRINGS[32] + serverRequestSegment.toString());
            }

            serverRequestSegment.setCollectCpu(AHotspotInterceptor.isGlobalCollectCPU());
            if (!AgentState.pc) {
                return;
            }
        }

        SnapshotData snapshotData = createSnapshot(serverRequestSegment);
        boolean snapshotted = false;
        if (snapshotData != null) {
            int maxNodes = SnapshotService2.maxSnapshotEntries;
            snapshotted = snapshotData.beginCapture(serverRequestSegment, callGraphRoot, maxNodes, SnapshotData.CpuTimeCapture.values()[CallStackSampler2.DEFAULT_CPU_CAPTURE_LEVEL], this.callStackMode, this.callStackManager, this.deepDiveEnabled);
            if (snapshotted) {
                serverRequestSegment.setSnapshot(snapshotData);
                // Here the context is updated inside the success branch rather than after the
                // decision block.
                this.callStackMode.addElement(serverRequestSegment);
            }
        }

        serverRequestSegment.setSnapshotted(snapshotted);
    }

    /**
     * A continuing snapshot takes precedence over an in-flight slow session. Only the slow-session
     * case passes stall details. If neither applies, the result is false and no snapshot is
     * attached. The caller adds the segment to the context.
     */
    private boolean captureContinuingSnapshot(TransactionContext3 serverRequestSegment, CallStackRoot callGraphRoot) {
        boolean snapshotted = false;
        SnapshotData snapshotData;
        if (serverRequestSegment.isContinuingSnapshot()) {
            snapshotData = serverRequestSegment.createSnapshot(ExitPointNames.nullSafeToString(SnapshotPolicy.CONTINUING, SnapshotPolicy.CONTINUING), null, this);
        } else if (serverRequestSegment.isInflightSlowSession()) {
            snapshotData = serverRequestSegment.createSnapshot(ExitPointNames.nullSafeToString(SnapshotPolicy.INFLIGHT_SLOW_SESSION, SnapshotPolicy.INFLIGHT_SLOW_SESSION), serverRequestSegment.getStallDetails(), this);
        } else {
            snapshotData = null;
        }

        if (snapshotData != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(STRINGS[21] + (serverRequestSegment.isInflightSlowSession() ? STRINGS[19] : "") + STRINGS[20] + serverRequestSegment + "");
            }

            int maxNodes = SnapshotService2.maxSnapshotEntries;
            snapshotted = snapshotData.beginCapture(serverRequestSegment, callGraphRoot, maxNodes, SnapshotData.CpuTimeCapture.values()[CallStackSampler2.DEFAULT_CPU_CAPTURE_LEVEL], this.callStackMode, this.callStackManager, this.deepDiveEnabled);
            if (snapshotted) {
                serverRequestSegment.setSnapshot(snapshotData);
            }
        }

        return snapshotted;
    }

    /**
     * Asks the providers in order and builds SnapshotData from the first enabled config. The
     * config's own policy name overrides the provider's, and the config's key and detail become
     * the diagnostic session id and capture settings. Returns null when no provider enables a
     * snapshot. Unlike evaluateSnapshotPolicy, it does not add the segment to the context.
     */
    private SnapshotData createSnapshot(TransactionContext3 serverRequestSegment) {
        boolean pc = AgentState.pc;
        long transactionId = serverRequestSegment.getOrigin().getId();
        for (SnapshotPolicyProvider provider : this.processors) {
            SnapshotConfig2 snapshotConfig2 = provider.createSnapshot(serverRequestSegment, transactionId);
            if (snapshotConfig2.isEnabled()) {
                String policyShortName = ExitPointNames.nullSafeToString(provider.getPolicy2(), provider.getPolicy2());
                if (snapshotConfig2.getPolicy() != null) {
                    policyShortName = ExitPointNames.nullSafeToString(snapshotConfig2.getPolicy(), snapshotConfig2.getPolicy());
                }

                if (LOG.isDebugEnabled()) {
                    LOG.debug(STRINGS[17] + serverRequestSegment + STRINGS[18] + provider.getPolicy2() + "");
                }

                SnapshotData snapshotData = serverRequestSegment.createSnapshot(policyShortName, snapshotConfig2.getTransactionName(), this);
                snapshotData.setDiagSessionId(snapshotConfig2.getKey());
                snapshotData.setCaptureSettings(snapshotConfig2.getDetail());
                return snapshotData;
            }
            if (pc) {
                break;
            }
        }

        return null;
    }

    /**
     * Acts only when the segment has no snapshot yet and the error sampler accepts the timestamp.
     * It skips both the context and beginCapture; the snapshot starts at the timer's current time
     * and the segment is marked snapshotted directly.
     */
    public void captureErrorSnapshot(TransactionContext3 serverRequestSegment, long errorTimestamp) {
        if (serverRequestSegment.getSnapshot() == null && AgentServices.getErrorSampler().shouldSnapshot(errorTimestamp)) {
            SnapshotPolicy errorPolicy = SnapshotPolicy.ERROR_SAMPLING;
            String errorPolicyName = ExitPointNames.nullSafeToString(errorPolicy, errorPolicy);

            SnapshotData snapshotData = serverRequestSegment.createSnapshot(errorPolicyName, null, this);
            serverRequestSegment.setSnapshot(snapshotData);
            snapshotData.setStartTime(serverRequestSegment.getTimer().getCurrentTime());
            serverRequestSegment.setSnapshotted(true);
        }
    }

    /**
     * Runs only when the context allows snapshots and the segment has none yet. The snapshot
     * copies the exit calls already recorded on the segment and keeps the recorder for hotspot
     * data.
     */
    public void captureHotspotSnapshot(TransactionContext3 serverRequestSegment, HotspotRecorder profilerRecorder) {
        if (this.callStackMode.allowsSnapshot()) {
            if (serverRequestSegment.getSnapshot() == null) {
                long transactionId = serverRequestSegment.getOrigin().getId();
                SnapshotPolicy hotspotPolicy = SnapshotPolicy.HOTSPOT;
                String hotspotPolicyName = ExitPointNames.nullSafeToString(hotspotPolicy, hotspotPolicy);

                SnapshotData snapshotData = serverRequestSegment.createSnapshot(hotspotPolicyName, null, this);
                serverRequestSegment.setSnapshot(snapshotData);
                // An existing diagnostic session id is reused. Without one, the snapshot is marked
                // diagnostic and takes snapshotCollector's key for the BT id, which may be null.
                if (serverRequestSegment.hasDiagSessionId()) {
                    snapshotData.setDiagSessionId(serverRequestSegment.getDiagnosticSessionId());
                    if (LOG.isDebugEnabled()) {
                        LOG.debug(STRINGS[24] + serverRequestSegment.getDiagnosticSessionId() + STRINGS[27]);
                        if (AgentState.pc) {
                            snapshotData.setDiagnostic(true);
                            snapshotData.setDiagSessionId(this.snapshotCollector.getSnapshotKey(transactionId));
                        }
                    }
                } else {
                    snapshotData.setDiagnostic(true);
                    snapshotData.setDiagSessionId(this.snapshotCollector.getSnapshotKey(transactionId));
                }

                snapshotData.setStartTime(serverRequestSegment.getTimer().getCurrentTime());
                snapshotData.getExitCalls().addAll(serverRequestSegment.getExitCalls());
                snapshotData.setHotspotRecorder(profilerRecorder);
                serverRequestSegment.setSnapshotted(true);
                if (LOG.isDebugEnabled()) {
                    LOG.debug(STRINGS[26] + snapshotData.getBusinessTransactionName() + STRINGS[25]);
                }
            }
        }

    }

    /**
     * Does nothing when the segment has no snapshot or its snapshot is already finished, so
     * repeated calls are harmless.
     */
    public void finishSnapshot(TransactionContext3 serverRequestSegment) {
        SnapshotData snapshotData = serverRequestSegment.getSnapshot();
        if (snapshotData != null) {
            if (!snapshotData.isFinished()) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug(STRINGS[34] + serverRequestSegment + "");
                }

                // A failure while recording errors or the end time is logged, but the finally
                // block still runs, so the snapshot is always released and finished.
                try {
                    if (serverRequestSegment.hasErrors()) {
                        snapshotData.setHasErrors(true);
                        snapshotData.setErrors(serverRequestSegment.getErrors());
                    }

                    snapshotData.setEndTime(serverRequestSegment.getTimer().getCurrentTime());
                } catch (Throwable e) {
                    LOG.error(STRINGS[33], e);
                } finally {
                    // Release happens before the delegate is notified, and both happen before
                    // finish(), so the delegate already sees the context without this segment.
                    if (snapshotData.isActive() && snapshotData.shouldRelease()) {
                        this.callStackMode.removeElement(serverRequestSegment);
                    }

                    ProxyRequestHandler.getDelegate().onSnapshotFinished(this.callStackMode, serverRequestSegment);
                    snapshotData.finish();
                }

            }
        }
    }

    /**
     * Reports a stalled request as a RequestSegmentData with STALL experience, without creating a
     * SnapshotData. The start time is converted to server time through the channel's skew handler.
     * A thread dump is taken only when includeDump is true.
     */
    public void reportStallSnapshot(TransactionContext3 serverRequestSegment, TransactionContext2 requestContext, IConfigurationChannel configurationChannel, Thread thread, String propertyName, int interval, boolean includeDump, long startTime, int duration) {
        boolean pc = AgentState.pc;
        MonitoredTransaction transaction = serverRequestSegment.getOrigin();
        RequestSegmentData segmentData = new RequestSegmentData();
        segmentData.setServerStartTime(configurationChannel.getSkewHandler().toServerTime(startTime));
        segmentData.setTimeTakenInMilliSecs(duration);
        RequestUserExperience experience = RequestUserExperience.STALL;
        segmentData.setUserExperience(ExitPointNames.firstNonNull(experience, experience));
        segmentData.setLocalStartTime(serverRequestSegment.getTimer().getStartTime());
        segmentData.setRequestGUID(serverRequestSegment.getRequestGuid());
        segmentData.setDelayedDeepDiveOffSet(interval);
        segmentData.setBusinessTransactionId(transaction.getId());
        if (includeDump) {
            segmentData.setStallDump(ThreadUtil.getStackDump(thread));
        }

        segmentData.setThreadID(Long.toString(ThreadUtil.getThreadId(thread)));
        segmentData.setThreadName(ThreadUtil.getThreadName(thread));
        segmentData.setSummary(propertyName);
        // This empty array is a placeholder; the segment's real exit calls replace it after the
        // business data is populated.
        segmentData.setSnapshotExitCalls(SnapshotExitCall.EMPTY);
        segmentData.setApplicationComponentId(configurationChannel.getComponentID());
        segmentData.setApplicationComponentNodeId(configurationChannel.getNodeID());
        List txMetadata = serverRequestSegment.getSegments();
        // A segment with no recorded segments is marked first in chain and, while the flag is
        // unset, gets no call chain.
        if (txMetadata.isEmpty()) {
            segmentData.setFirstInChain(true);
            if (pc) {
                segmentData.setCallChain(ExitCallSerializer.serialize(txMetadata));
            }
        } else {
            segmentData.setCallChain(ExitCallSerializer.serialize(txMetadata));
        }

        ResultSink resultSink = this.createRequestContext(serverRequestSegment, transaction, requestContext);
        resultSink.setUserExperience(RequestUserExperience.STALL);
        this.dataSender.populateBusinessData(segmentData, resultSink);
        // defaultIfNull falls back to the empty array if toArray yields null.
        SnapshotExitCall[] array = (SnapshotExitCall[]) CollectionUtils.defaultIfNull(serverRequestSegment.getExitCalls().toArray(SnapshotExitCall.EMPTY), SnapshotExitCall.EMPTY);
        segmentData.setSnapshotExitCalls(array);
        Map callEdgeProperties = serverRequestSegment.getProperties();
        // An empty property map becomes an empty NameValuePair array rather than a converted empty
        // map.
        if (callEdgeProperties.size() == 0) {
            segmentData.setBusinessData(NameValuePair.EMPTY_NAME_VALUE_PAIR_ARRAY);
            if (pc) {
                segmentData.setBusinessData(NameValuePair.convertMap(callEdgeProperties));
            }
        } else {
            NameValuePair[] nameValuePairs = NameValuePair.convertMap(callEdgeProperties);
            segmentData.setBusinessData(nameValuePairs);
        }

        this.snapshotReporter.onRequestSegment(segmentData);
        // Flips AgentState.pc relative to the value read at entry whenever AgentState.counter is
        // non-zero.
        if (AgentState.counter != 0) {
            AgentState.pc = !pc;
        }

    }

    /**
     * Builds the sink for a segment, filling data-gatherer handlers, request attributes, start
     * time, thread identity, segment attributes, the continuing flag and metrics from the origin
     * transaction.
     */
    private ResultSink createRequestContext(TransactionContext3 serverRequestSegment, MonitoredTransaction from, TransactionContext2 to) {
        ResultSink resultSink = new ResultSink(from, serverRequestSegment.getRequestGuid(), serverRequestSegment.getUniqueId());
        this.populateRequestContext(serverRequestSegment, to, from, resultSink);
        resultSink.setRequestAttributes(serverRequestSegment.getRequestAttributes());
        resultSink.setLocalStartTime(serverRequestSegment.getTimer().getStartTime());
        Thread thread = ProxyRequestHandler.getDelegate().findThread(serverRequestSegment);
        String threadId = this.nodeName;
        String threadName = this.nodeName;
        // If the delegate finds no thread, both the thread id and the thread name fall back to
        // nodeName.
        if (thread != null) {
            threadId = Long.toString(ThreadUtil.getThreadId(thread));
            threadName = ThreadUtil.getThreadName(thread);
        }

        resultSink.setThreadId(threadId);
        resultSink.setThreadName(threadName);
        resultSink.setSegmentAttributes(serverRequestSegment.getProperties());
        resultSink.setContinuingSnapshot(serverRequestSegment.isContinuingSnapshot());
        resultSink.setMetrics(from.getMetrics());
        // Stalled segments get STALL here; reportStallSnapshot also sets STALL after this call.
        if (serverRequestSegment.isStalled()) {
            resultSink.setUserExperience(RequestUserExperience.STALL);
        }

        return resultSink;
    }

    /**
     * Handlers run in list order: the payload resolver first, then a web-service URL setter when
     * the segment's EnabledFlag is ServiceCallData. Any Throwable is logged and swallowed, which
     * can leave the sink partly filled.
     */
    private void populateRequestContext(TransactionContext3 serverRequestSegment, TransactionContext2 requestContext, MonitoredTransaction to, ResultSink resultSink) {
        List<RequestSegmentHandler> updaters = new ArrayList<RequestSegmentHandler>();

        try {
            DataGathererConfigRegistry service = TransactionMonitorService4.getConfiguration().getDataGathererHolder();
            if (service != null) {
                DataGathererConfigBundle dataGathererConfigBundle = service.collectConfigs(to.getDataGathererConfigIds());
                // Without a request context, the empty resolver is still added, so the handler
                // list always has a first entry.
                PayloadResolver requestBodyReader = PayloadResolver.EMPTY_RESOLVER;
                if (requestContext != null) {
                    HttpRequestInfo requestInfo = requestContext.getRequestInfo();
                    requestBodyReader = new PayloadResolver(TransactionMonitorService4.getTransactionMonitor(), serverRequestSegment, dataGathererConfigBundle.getHttpConfigs(), requestInfo, requestContext.getRequestParameters());
                }

                updaters.add(requestBodyReader);
                if (serverRequestSegment != null) {
                    EnabledFlag exitCallData = serverRequestSegment.getEnabledFlag();
                    if (exitCallData != null && exitCallData instanceof ServiceCallData) {
                        ServiceCallData webServiceCallData = (ServiceCallData) exitCallData;
                        updaters.add(new WebServiceUrlSegmentSetter(webServiceCallData));
                    }
                }

                // Handlers are set only when a data-gatherer registry exists.
                resultSink.setSegmentHandlers(updaters);
            }

            // Business data is a new HashMap copy of the segment properties, so later changes to
            // the segment's map do not change this sink's data.
            resultSink.setBusinessData(new HashMap<String, Object>(serverRequestSegment.getProperties()));
        } catch (Throwable e) {
            LOG.warn(STRINGS[22], e);
        }

    }

    /**
     * Requests are ignored; only responses are handled.
     */
    @Override
    public void handleRequest(ConfigChangeRequest request) {
    }

    /**
     * Applies to the current context only; a later switchCallStackMode replaces it with a copy.
     */
    public void setCallStackSampling(boolean abandon) {
        this.callStackMode.setAbandoned(abandon);
    }

    public void setCallStackDeepDive(boolean exclude) {
        this.callStackMode.setExcluded(exclude);
    }

    /**
     * The reporter starts before the context; stopReporting stops only the reporter.
     */
    public void startReporting() {
        this.snapshotReporter.start();
        this.callStackMode.start();
    }

    public void stopReporting() {
        this.snapshotReporter.stop();
    }

    /**
     * Sends nothing unless snapshot listeners exist. When the current transaction has a snapshot,
     * the event carries its guid and deep-dive policy. Otherwise the event carries nulls for both.
     * Errors are logged and not rethrown.
     */
    public void sendDebugSnapshotEvents() {
        if (AgentDebugEventSender.hasSnapshotListeners) {
            try {
                TransactionContext3 currentRequest = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
                if (currentRequest != null) {
                    SnapshotData snapshot = currentRequest.getSnapshot();
                    if (snapshot != null) {
                        AgentDebugEventSender.getInstance().onEvent(new AgentDebugSnapshotEvent(STRINGS[39], this.callStackMode.toString(), currentRequest.isContinuation() ? STRINGS[38] : STRINGS[37], currentRequest.getRequestGuid(), snapshot.getGuid(), currentRequest.getOrigin().toBusinessTransaction(), snapshot.getDeepDivePolicy()));
                        if (!AgentState.pc) {
                            return;
                        }
                    }

                    AgentDebugEventSender.getInstance().onEvent(new AgentDebugSnapshotEvent(STRINGS[36], this.callStackMode.toString(), currentRequest.isContinuation() ? STRINGS[38] : STRINGS[37], currentRequest.getRequestGuid(), null, currentRequest.getOrigin().toBusinessTransaction(), null));
                }
            } catch (Throwable t) {
                LOG.error(t.toString(), t);
            }

        }
    }

    /**
     * Hands a prepared snapshot to the reporter's configure method.
     */
    public void reportSnapshot(SnapshotData prepared) {
        this.snapshotReporter.configure(prepared);
    }

    public void reportProcessSnapshot(ProcessSnapshotData processSnapshotData) {
        this.snapshotReporter.onProcessSnapshot(processSnapshotData);
    }

    public void setCallStackDepth(int depth) {
        this.callStackMode.setLimit(depth);
    }

    /**
     * Switches only in two cases: abandon is true and the context is a CallStackSnapshotter, or
     * abandon is false and it is a ThresholdCallStackTracker. Example: abandon=true with a
     * ThresholdCallStackTracker returns at the inner check. The new context comes from copy() and
     * is then cleared.
     */
    public void switchCallStackMode(boolean abandon) {
        if (!abandon || !(this.callStackMode instanceof CallStackSnapshotter)) {
            if (abandon || !(this.callStackMode instanceof ThresholdCallStackTracker)) {
                return;
            }
        }

        this.callStackMode = this.callStackMode.copy();
        this.callStackMode.clear();
        LOG.info(STRINGS[31] + (abandon ? STRINGS[0] : STRINGS[2]) + STRINGS[30]);
    }

    /**
     * Logs only when the value actually changes.
     */
    public void setDeepDiveEnabled(boolean enabled) {
        if (enabled != this.deepDiveEnabled) {
            this.deepDiveEnabled = enabled;
            LOG.info(STRINGS[23] + enabled);
        }
    }

    /**
     * Copy-on-write under the guard list's lock. Duplicate providers are allowed, and a new
     * provider goes last, so it is asked only after all the others.
     */
    public void addProcessor(SnapshotPolicyProvider processor) {
        synchronized (this.processorList) {
            this.processorList.add(processor);
            this.processors = new ArrayList(this.processorList);
        }
    }

    /**
     * ArrayList.remove(Object) removes only the first equal entry; removing a provider that is
     * absent still publishes a new identical list.
     */
    public void removeProcessor(SnapshotPolicyProvider processor) {
        synchronized (this.processorList) {
            this.processorList.remove(processor);
            this.processors = new ArrayList(this.processorList);
        }
    }

    public boolean hasSnapshotFor(long transactionId) {
        return this.lookupSnapshotKey(transactionId) != null;
    }

    /**
     * Asks snapshotCollector for its snapshot key and TransactionSnapshotService for its name for
     * this BT id, and ignores other providers. While the flag is unset, the loop stops at the
     * first non-null answer and returns null if none is found. When the flag is set, it stops
     * after the first provider.
     */
    public String lookupSnapshotKey(long transactionId) {
        boolean pc = AgentState.pc;
        String snapshotGuid = null;
        for (SnapshotPolicyProvider provider : this.processors) {
            lookup: {
                if (provider instanceof SnapshotService3) {
                    snapshotGuid = ((SnapshotService3) provider).getSnapshotKey(transactionId);
                    if (!pc) {
                        break lookup;
                    }
                }

                if (provider instanceof TransactionSnapshotService) {
                    snapshotGuid = ((TransactionSnapshotService) provider).getName(transactionId);
                }
            }

            if (snapshotGuid != null && !pc || pc) {
                break;
            }
        }

        return snapshotGuid;
    }

    public void flushReports() {
        this.snapshotReporter.runPendingTasks();
    }

    public HotspotMonitor getHotspotMonitor() {
        return this.hotspotMonitor;
    }

    /**
     * Returns whatever the dispatcher reports for the submission.
     */
    public boolean enqueueSnapshot(SnapshotData snapshotData) {
        return this.snapshotDispatcher.submitRequest(snapshotData);
    }

    /**
     * For input shorter than two characters, the first character is XORed with a fixed constant
     * before the positional pass in xorToString.
     */
    private static char[] xorToChars(String encoded) {
        char[] result = encoded.toCharArray();
        if (result.length < 2) {
            result[0] ^= 0x2B;
        }
        return result;
    }

    /**
     * XORs each character with one of five constants chosen by its index modulo 5, then interns
     * the result, so equal outputs share one String instance.
     */
    private static String xorToString(char[] buf) {
        for (int i = 0, len = buf.length; i < len; i++) {
            buf[i] ^= (char) (i % 5 == 0 ? 0x76 : i % 5 == 1 ? 0x39 : i % 5 == 2 ? 0x2C : i % 5 == 3 ? 0x6A : 0x2B);
        }
        return new String(buf).intern();
    }
}
