package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.boot.transactionmonitor.IBootTransactionContext;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorStats;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ThresholdManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorConfigListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitPointConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.rest.controller.request.ExcludedBT;
import com.fenvetra.ee.util.spi.Scheduler;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Takes over calls of a {@link GuardedTransactionMonitor} (see its setDelegate): the monitor hands
 * each call whose point is enabled to the delegate, with the same arguments as its own
 * implementation takes.
 */
public interface MonitorDelegate
{
    /** One flag per delegation point, indexed by the point's id; a missing or false flag keeps the point with the monitor. */
    boolean[] getEnabledPoints();

    /** Called once when the delegate is installed on the monitor. */
    void attach(GuardedTransactionMonitor monitor);

    /** The only thread whose calls are delegated, or null for every thread. */
    Thread getOwnerThread();

    void initialize(KernelContext ctx, MetricsService ms, CommonServices cs, SnapshotService ss, IConfigManager cm, InstrumentationContext ic, Scheduler s);

    ThresholdManager getThresholdManager();

    void setCallStack(TransactionContext3 ctx, CallStackRoot cs);

    void endTransaction(TransactionContext3 a, TransactionContext2 b, CallStackRoot c, boolean d);

    void setStartTime(TransactionContext3 ctx, long nanos);

    void onTransactionStart(TransactionContext3 ctx);

    SnapshotService getSnapshotService();

    ErrorConfigManager getErrorConfigManager();

    TransactionMonitorStats getTransactionMonitorStats();

    void setExcludedTransactions(Set<ExcludedBT> excluded);

    boolean isTransactionEnabled(String a, TransactionEntryPointType b);

    ExitPointConfig getExitPointConfig();

    MetricsService getMetricsService();

    MetricsRecorder getMetricsRecorder();

    DiagnosticMetricsReporter getDiagnosticMetricsReporter();

    MetricsRegistry getMetricsRegistry();

    IConfigurationChannel getConfigurationChannel();

    String resolveName(String bt);

    boolean isTracked(String bt);

    void applyConfig(ConfigData config);

    String[] getAliases(String bt);

    boolean isReportingEnabled();

    InstrumentationContext getInstrumentationContext();

    TransactionContext3 getTransactionContext(MonitoredTransaction mt);

    TransactionContext3 getTransactionContextForThread(MonitoredTransaction mt, Thread t);

    TransactionContext3 createTransaction(List<String> a, List<String> b, List<String> c, List<String> d, List<String> e, List<String> f, BusinessTransactionType t, TransactionEntryPointType p, List<ExitPoint> ep);

    TransactionContext3 createTrackedTransaction(List<String> a, List<String> b, List<String> c, List<String> d, List<String> e, List<String> f, BusinessTransactionType t, TransactionEntryPointType p, List<ExitPoint> ep);

    void finishTransaction(TransactionContext3 ctx);

    void cleanupTransaction(TransactionContext3 ctx);

    Collection<Long> getTransactionIds();

    MonitoredTransaction getTransaction(Long id);

    TransactionContext3 getCurrentTransaction();

    void registerMatchRule(TransactionEntryPointType type, BusinessTransactionType bt, IMatchPointRule mpr, String start);

    boolean disableTransaction(String bt);

    boolean applyParameters(Map<String, String[]> parameters);

    TransactionContext2 createRequestContext(Object o, Object o1, TransactionEntryPointType tept, BusinessTransactionType bTT);

    boolean isBackendEnabled();

    CommonServices getCommonServices();

    void registerEntryPoint(TransactionEntryPointType type, BusinessTransactionType bttype);

    TransactionContext2 getCurrentRequest();

    void flush();

    void reset();

    TransactionRegistry getTransactionRegistry();

    void updateConfig(String a, String b, Set<String> c);

    Set<String> getConfiguredValues(String a, String b);

    void suspendMonitoring();

    boolean isTimerPaused();

    boolean isTransactionTrackingEnabled();

    boolean isErrorTrackingEnabled();

    boolean isSnapshotEnabled();

    int getMaxSize();

    boolean isSamplingEnabled();

    int getThreshold();

    void servicePropertyChanged(String a, String b, String c);

    TransactionMonitorConfigListener getTransactionMonitorConfigListener();

    void removeTransaction(TransactionContext3 ctx);

    boolean removeTransactionById(long classLoaderHash);

    boolean isCollecting();

    void clearPending();

    void reloadConfig();

    TransactionMetricsCache getTransactionMetricsCache();

    EUMContextListener getEumContextListener();

    IBootTransactionContext getBootCurrentTransaction();
}
