package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentKernel;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciEngine;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager4;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager5;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSnapshotter;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.ThresholdCallStackTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentThreadFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PerformanceMetric2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.protocol.agent.util.BasicBciEngine;
import com.fenvetra.runtime.util.ZipArchive;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Map;

/**
 * The kernel of one kind of agent (ProxyRequestHandler loads the one for the agent's type): what
 * the agent monitors, how it names it, and the hooks the services call at their turning points.
 * The defaults are those of a plain Java agent; the kinds that forward to a native agent override
 * the hooks.
 */
public abstract class AppAgentKernel2 extends AgentKernel {

    public abstract String getAgentName();

    public abstract BusinessTransactionType getBusinessTransactionType();

    public abstract TransactionEntryPointType getEntryPointType();

    /**
     * The version of the agent: that of the jar the kernel was loaded from.
     */
    public String getAgentVersion() {
        return String.valueOf(getClass().getPackage().getImplementationVersion());
    }

    public BciEngine createBciEngine(String hardkey, String licenseKey) {
        return new BasicBciEngine();
    }

    public Thread createAgentThread(AgentThreadFactory agentThreadFactory) {
        return agentThreadFactory.createThread();
    }

    /**
     * Registers the entry and exit point handlers of this kind of agent in the given tables; the
     * base kernel has none of its own.
     */
    public void registerHandlers(EntryPointHandler[] entryPointHandlers, TransactionMonitorService8[] exitPointHandlers, BoundedMap<String, TransactionMonitorService8> handlerMap, AgentContext context) {
    }

    /**
     * Adds this kind's own performance counters to the metric names; the base kernel adds none.
     */
    public void addCounterMappings(Map<BTPerformanceCounterType, String> mappings) {
    }

    /**
     * Adds this kind's log files to a snapshot archive; the base kernel has none to add.
     */
    public void configureFileLimits(File[] files, ZipArchive archive, File tempDir, FileFilter fileFilter) {
    }

    /**
     * The node name, as the agent's identity resolver has worked it out.
     */
    public String getNodeName() {
        JavaAgent agent = JavaAgent.getInstance();
        if (agent == null || agent.getIdentityResolver() == null) {
            return null;
        }
        return agent.getIdentityResolver().getNodeName();
    }

    /**
     * The name that a transaction created for this kind of agent gets: the agent's name.
     */
    public String getTransactionName() {
        return getAgentName();
    }

    /**
     * Sets the transaction monitor's demarcator mode as the config gives it.
     */
    public void setEnabled(boolean enabled) {
        TransactionMonitorService4.newDemarcatorMode = enabled;
    }

    /**
     * Called when the agent is disabled; the Java agent's interceptors already stop on the flag.
     */
    public void disableAgent() {
    }

    /**
     * Called when the agent is enabled again, with the state of its registration; the Java
     * agent's interceptors already resume on the flag.
     */
    public void enableAgent(KernelListener registrationState, Logger logger) {
    }

    /**
     * The call stack tracking of snapshots: in abandoned mode the one that counts abandoned
     * snapshots against their limits, else the one that keeps to the thresholds.
     */
    public CallStackContext createCallStackContext(Scheduler scheduler, SnapshotManager4 snapshotManager, CommonServices commonServices, boolean abandonedMode) {
        if (abandonedMode) {
            return new CallStackSnapshotter(scheduler, snapshotManager, commonServices);
        }
        return new ThresholdCallStackTracker(scheduler, snapshotManager, commonServices);
    }

    public void registerSnapshotService(SnapshotManager5 snapshotService) {
    }

    /**
     * Whether this kind of agent takes snapshots itself; the Java agent does.
     */
    public boolean isSnapshotSupported() {
        return true;
    }

    /**
     * Called when the node's identity (node, tier, application) is known; the kinds that forward
     * to a native agent pass it on, the Java agent has it already.
     */
    public void updateConfigHandler(long nodeId, long tierId, String applicationId) {
    }

    /**
     * Called when the agent resumes after a pause; the Java agent has no handler of its own to resume.
     */
    public void resumeHandler() {
    }

    /**
     * Called when the agent pauses; the Java agent has no handler of its own to pause.
     */
    public void pauseHandler() {
    }

    /**
     * Called when the agent's state is reset; the Java agent has no handler of its own to reset.
     */
    public void resetHandler() {
    }

    /**
     * Called when the agent's pending data is to be sent; the Java agent's services send their own.
     */
    public void flushHandler() {
    }

    /**
     * The counter of requests of the given kind: a plain per-minute counter.
     */
    public RequestCounter createRequestCounter(RequestCounter.Type type) {
        return new RequestCounter(type);
    }

    /**
     * A status message of this kind of agent for the controller, or null where it has none.
     */
    public String getStatusMessage() {
        return null;
    }

    public AgentType getAgentType() {
        return AgentType.APP_AGENT;
    }

    public void onSnapshotFinished(CallStackContext callStack, TransactionContext3 transactionContext) {
        callStack.removeElement(transactionContext);
    }

    public void onSegmentPopulated(RequestSegmentData requestSegmentData, SnapshotData snapshotData) {
    }

    /**
     * The thread that runs the transaction: the current one, where the Java agent sees it.
     */
    public Thread findThread(TransactionContext3 transactionContext) {
        return Thread.currentThread();
    }

    public void applyErrorConfiguration(ErrorConfiguration errorConfiguration, Logger logger) {
    }

    public void configure(ApplicationConfiguration appConfig, TransactionMonitorService4 monitorService, Logger logger) {
    }

    public TransactionMetricsCollector createMetrics(MetricsService metricService) {
        return new TransactionMetricsCollector(metricService);
    }

    public TransactionMetricsCollector createMetricsForId(MetricsService metricService, long id) {
        return new TransactionMetricsCollector(metricService);
    }

    /**
     * A metric of the largest request memory; only kinds that measure it (PHP) have one.
     */
    public PerformanceMetric2 createMaxRequestMemoryMetric(List<ExitPoint> exitPoints) {
        return null;
    }

    public void onTransactionsChanged() {
    }

    public void register(ControllerMetricSender sender) {
    }

    /**
     * Called when backends are left unresolved; the Java agent resolves them on its next report.
     */
    public void stop() {
    }
}
