/*
 * Adapts the AppAgentKernel2 lifecycle to a proxy that talks to agents through the
 * PHPAgentProtobufs messages, leaving config building, metric reporting, REST handling and
 * shutdown to subclasses. Most pause, resume, reset, flush, enable and update hooks forward to the
 * AgentConfigProxy held by AgentProxyService, and log a warning when that service has not been
 * created. register and configureFileLimits share the static AgentState.flipped and
 * AgentState.counter values, so the sign of the reported interval depends on how earlier calls
 * left them. All labels and log texts come from a string table that the static block decodes once,
 * before LOG exists.
 */
package com.appdynamics.ee.agent.proxy.kernel;

import appdynamics.pb.BackendCfg$BackendConfig;
import appdynamics.pb.BackendCfg$BackendRule;
import appdynamics.pb.PHPAgentProtobufs;

import com.appdynamics.ee.agent.proxy.AgentConfigProxy;
import com.appdynamics.ee.agent.proxy.AgentProxyService;
import com.appdynamics.ee.agent.proxy.CallStackPolicy;
import com.appdynamics.ee.agent.proxy.RequestStateCache;
import com.appdynamics.ee.agent.proxy.TimedRequestCounter;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.ControllerMetricSender;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentKernel2;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager4;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager5;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitCallMetricFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.JdbcTransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.runtime.util.ZipArchive;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.management.InstanceNotFoundException;

public abstract class AbstractAgentProxy extends AppAgentKernel2 {

    /**
     * Created in the static block only after the string table is decoded, because its name passes
     * through the same decoding.
     */
    static final Logger LOG;
    private static final String SPACE = " ";

    /**
     * The code uses index 0 for the agent and transaction name, 1 to 3 for severity suffixes, 4 to
     * 6 for log sections and the date pattern, and 7 to 12 for warning texts.
     */
    private static final String[] strings;

    public abstract void reportBtMetrics(TransactionContext3 btContext, PHPAgentProtobufs.BTMetrics btMetrics);

    public abstract PHPAgentProtobufs.TransactionConfig getTransactionConfig();

    public abstract void applyConfig(PHPAgentProtobufs.ConfigRequest config);

    public abstract PHPAgentProtobufs.ErrorConfig.Builder buildErrorConfig(ErrorConfiguration config);

    public abstract void handleRestRequest(ConfigChangeRequest cfgReq);

    public abstract void handleRestResponse(ConfigChangeRequest cfgReq);

    public abstract PHPAgentProtobufs.ProcessCallGraphRequest buildCallGraphRequest();

    public abstract void shutdown();

    public abstract BackendCfg$BackendConfig buildBackendConfig(Map<String, List<BackendCfg$BackendRule>> aRules);

    public abstract String formatCustomMessage(Object message, String separator, String temp, Object[] shiftedParams, int messageFlags);

    public static AbstractAgentProxy getInstance() {
        // The cast throws ClassCastException if the handler's delegate is some other kernel type.
        return (AbstractAgentProxy) ProxyRequestHandler.getDelegate();
    }

    @Override
    public String getAgentName() {
        return strings[0];
    }

    @Override
    public void registerHandlers(EntryPointHandler[] monitors, TransactionMonitorService8[] monitorInstances, BoundedMap<String, TransactionMonitorService8> monitorsByName, AgentContext context) {
        super.registerHandlers(monitors, monitorInstances, monitorsByName, context);
        // This must run after the superclass call, because it overwrites whatever the superclass
        // put in the JDBC exit-point slot.
        monitorInstances[TransactionExitPointType.JDBC.ordinal()] = new JdbcTransactionMonitor();
    }

    @Override
    public void register(ControllerMetricSender sender) {
        // flipped is read once so that the toggle at the end works from the value seen at entry.
        // The interval is positive only when the sender is enabled and flipped is false. For
        // example, an interval of 60 gives 60 when enabled and not flipped, and -60 when enabled
        // and flipped or when disabled.
        boolean flipped = AgentState.flipped;
        long l;
        if (sender.isEnabled()) {
            l = sender.getInterval().getValue();
            if (flipped) {
                l = -1L * sender.getInterval().getValue();
            }
        } else {
            l = -1L * sender.getInterval().getValue();
        }
        AgentProxyService.getInstance();
        AgentProxyService.getConfigHandler().updateVersion(l);
        // The counter only grows in configureFileLimits while flipped is set. Once it is nonzero,
        // every register call toggles flipped and so alternates the sign sent on the next call.
        if (AgentState.counter != 0) {
            AgentState.flipped = !flipped;
        }
    }

    @Override
    public CallStackContext createCallStackContext(Scheduler scheduler, SnapshotManager4 snapshotManager, CommonServices commonServices, boolean handleSync) {
        // handleSync has no effect; the policy is always built from the scheduler, snapshot
        // manager and common services.
        return new CallStackPolicy(scheduler, snapshotManager, commonServices);
    }

    @Override
    public boolean isSnapshotSupported() {
        // Snapshots are reported as unsupported, yet registerSnapshotService still hands the
        // service to RequestStateCache.
        return false;
    }

    @Override
    public void registerSnapshotService(SnapshotManager5 snapshotService) {
        RequestStateCache.setSnapshotService(snapshotService);
    }

    @Override
    public void updateConfigHandler(long fileSize, long lastMod, String fileName) {
        // When the proxy service does not exist the event is dropped silently, unlike the other
        // hooks, which log through getConfigHandler.
        if (AgentProxyService.getInstance() != null)
            AgentProxyService.getConfigHandler().recordEvent(fileSize, lastMod, fileName);
    }

    @Override
    public void enableAgent(KernelListener suffix, Logger parent) {
        try {
            getConfigHandler().register(suffix);
        } catch (InstanceNotFoundException e) {
            // Failure is logged on the caller's logger rather than on LOG.
            parent.warn(strings[11], e);
        }
    }

    /**
     * Turns a missing proxy service into a checked exception, so each hook chooses its own warning
     * text from the table.
     */
    private AgentConfigProxy getConfigHandler() throws InstanceNotFoundException {
        if (AgentProxyService.getInstance() != null)
            return AgentProxyService.getConfigHandler();
        throw new InstanceNotFoundException(strings[10]);
    }

    @Override
    public void resumeHandler() {
        try {
            // Resume, reset and flush all call flush on the handler; only pause calls refresh.
            getConfigHandler().flush();
        } catch (InstanceNotFoundException e) {
            LOG.warn(strings[12], e);
        }
    }

    @Override
    public void pauseHandler() {
        try {
            getConfigHandler().refresh();
        } catch (InstanceNotFoundException e) {
            LOG.warn(strings[8], e);
        }
    }

    @Override
    public RequestCounter createRequestCounter(RequestCounter.Type errorTypes) {
        return new TimedRequestCounter(errorTypes);
    }

    @Override
    public void resetHandler() {
        try {
            getConfigHandler().flush();
        } catch (InstanceNotFoundException e) {
            LOG.warn(strings[9], e);
        }
    }

    @Override
    public void flushHandler() {
        try {
            getConfigHandler().flush();
        } catch (InstanceNotFoundException e) {
            LOG.warn(strings[7], e);
        }
    }

    /**
     * Left empty: this class applies no error configuration itself.
     */
    @Override
    public void applyErrorConfiguration(ErrorConfiguration errorConfiguration, Logger parent) {

    }

    @Override
    public Thread findThread(TransactionContext3 btContext) {
        // No thread is associated with a transaction here, so callers always get null.
        return null;
    }

    @Override
    public String getStatusMessage() {
        return null;
    }

    /**
     * Turns the transaction monitor's demarcator mode off by default.
     */
    @Override
    public void setEnabled(boolean newDemarcatorMode) {
        // The argument is not used; the static flag is set to false on every call.
        TransactionMonitorService4.newDemarcatorMode = false;
    }

    @Override
    public void configureFileLimits(File[] archiveLogFile, ZipArchive logDirectory, File archiveDirectory, FileFilter archiveFilter) {
        boolean flipped = AgentState.flipped;
        // The pattern from the table is used to group the archived log files by date.
        SimpleDateFormat sdf = new SimpleDateFormat(strings[5]);
        // Both sections get the same limit, 128 * 1024 * 1000 = 131,072,000.
        logDirectory.addSectionByDate(archiveLogFile, 128 * 1024 * 1000, strings[6], sdf);
        // listFiles returns null if archiveDirectory is not a readable directory, and that null is
        // passed on as is.
        logDirectory.addSection(archiveDirectory.listFiles(archiveFilter), 128 * 1024 * 1000, strings[4]);
        // The counter is bumped only when flipped was set at entry, which later makes register
        // start toggling.
        if (flipped) {
            int counter = AgentState.counter;
            counter++;
            AgentState.counter = counter;
        }
    }

    @Override
    public String getTransactionName() {
        // Returns the same table entry as getAgentName.
        return strings[0];
    }

    @Override
    public TransactionMetricsCollector createMetrics(MetricsService metricName) {
        return new ExitCallMetricFactory(metricName);
    }

    @Override
    public TransactionMetricsCollector createMetricsForId(MetricsService metricName, long value) {
        return new ExitCallMetricFactory(metricName, value);
    }

    @Override
    public TransactionExitPointType getCurrentExitPointType() {
        // Always reports DB, whatever transaction is current.
        return TransactionExitPointType.DB;
    }

    @Override
    public void onSnapshotFinished(CallStackContext callStack, TransactionContext3 btContext) {
        // Removes the transaction's element once its snapshot ends, so the call stack context
        // keeps no finished transactions.
        callStack.removeElement(btContext);
    }

    @Override
    public void configure(ApplicationConfiguration controllerParams, TransactionMonitorService4 monitorService, Logger parent) {

    }

    /**
     * Returns match point configuration for the specified {@link TransactionEntryPointType}
     *
     * @return match point configuration
     */
    protected TransactionMatchPointConfig getMatchPointConfig(TransactionEntryPointType exitPoint) {
        // The cast assumes that the demarcator registered for this type is an
        // AbstractTransactionService. If the lookup returns null, the next line throws
        // NullPointerException.
        AbstractTransactionService service = (AbstractTransactionService) TransactionMonitorService4.getEntryPointDemarcator(exitPoint);
        return service.getMatchPointConfig();
    }

    // Decodes the XOR-obfuscated string table and creates the logger.
    static {
        // Each entry goes through stringToChars and then decodeChars, and strings is assigned
        // before the logger is created.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decodeChars(stringToChars(encoded[index]));
        }
        strings = decoded;
        LOG = Logger.getLogger(decodeChars(stringToChars("")));
    }

    /**
     * Appends a space and a severity label for ERROR, WARNING or NOTICE. It returns null when no
     * threshold is set or the threshold is any other value. For example, "Failed" with WARNING
     * gives "Failed" + " " + strings[1].
     */
    public static String formatErrorMessage(PHPAgentProtobufs.Error error, String msg) {
        if (error.hasPhpErrorThreshold()) {
            switch (error.getPhpErrorThreshold()) {
                case ERROR:
                    msg = msg + SPACE + strings[3];
                    break;

                case WARNING:
                    msg = msg + SPACE + strings[1];
                    break;

                case NOTICE:
                    msg = msg + SPACE + strings[2];
                    break;

                default:
                    return null;
            }

            return msg;
        }
        return null;
    }

    private static char[] stringToChars(String s) {
        // Only an array shorter than two chars has its first char XORed with 0x4C; longer inputs
        // pass through unchanged before decodeChars.
        final char[] charArry = s.toCharArray();
        if (charArry.length < 2) {
            charArry[0] ^= '\u004c';
        }
        return charArry;
    }

    private static String decodeChars(char[] chars) {
        // Each char is XORed with one of five keys chosen by its position modulo 5, so positions
        // 0, 5 and 10 share a key. The result is interned, so equal decoded strings are one
        // instance.
        for (int n = 0; n < chars.length; ++n) {
            int n2;
            switch (n % 5) {
                case 0: {
                    n2 = 102;
                    break;
                }
                case 1: {
                    n2 = 113;
                    break;
                }
                case 2: {
                    n2 = 13;
                    break;
                }
                case 3: {
                    n2 = 83;
                    break;
                }
                default: {
                    n2 = 76;
                    break;
                }
            }
            chars[n] ^= (char) n2;
        }
        return new String(chars).intern();
    }
}
