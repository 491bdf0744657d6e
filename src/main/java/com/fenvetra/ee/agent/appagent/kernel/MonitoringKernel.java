package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentSettings;
import com.fenvetra.ee.agent.appagent.kernel.spi.AppAgentKernel;
import com.fenvetra.ee.agent.appagent.services.snapshot.SegmentSnapshot;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitPointMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionConfigHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ThresholdManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionThreadContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.ApplicationConfiguration;
import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.runtime.util.ZipArchive;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Map;

public abstract interface MonitoringKernel extends AppAgentKernel
{
  public abstract String getName();

  public abstract void setMetricSender(ControllerMetricSender paramControllerMetricSender);

  public abstract CallStackContext createCallStackContext(Scheduler paramScheduler, SnapshotConfig paramSnapshotConfig, CommonServices pf, boolean cfg);

  public abstract void setSnapshotManager(SnapshotManager paramSnapshotManager);

  public abstract void configureReporting(long paramLong1, long paramLong2, String paramString);

  public abstract void initialize(AgentSettings paramAgentSettings, Logger paramLogger);

  public abstract void startMonitoring();

  public abstract void stopMonitoring();

  public abstract RequestCounter getRequestCounter(RequestCounter.Type paramType);

  public abstract void start();

  public abstract void stop();

  public abstract void setCounterNames(Map<BTPerformanceCounterType, String> paramMap);

  public abstract void setErrorConfiguration(ErrorConfiguration paramErrorConfiguration, Logger paramLogger);

  public abstract void setEnabled(boolean paramBoolean);

  public abstract void archiveFiles(File[] paramArrayOfFile, ZipArchive paramZipArchive, File paramFile, FileFilter paramFileFilter);

  public abstract TransactionMonitorHandle createTransactionMonitorHandle(Scheduler paramScheduler, int paramInt, ThresholdManager paramThresholdManager, IConfigManager paramIConfigManager, SnapshotService paramSnapshotService, CommonServices paramCommonServices);

  public abstract ExitPointMetrics createPerformanceMetric(List<ExitPoint> paramList);

  public abstract void initHandlers(EntryPointHandler[] paramArrayOfEntryPointHandler, TransactionMatcher[] paramArrayOfTransactionMatcher, BoundedMap<String, TransactionMatcher> paramBoundedMap, AgentContext paramAgentContext);

  @Deprecated
  public abstract void configure(ApplicationConfiguration paramApplicationConfiguration, TransactionConfigHandler paramTransactionConfigHandler, Logger paramLogger);

  public abstract TransactionMetricsCollector getMetricsCollector(Metric paramMetricDefinition);

  public abstract TransactionMetricsCollector getMetricsCollector(Metric paramMetricDefinition, long paramLong);

  public abstract AgentType getAgentType();

  public abstract BusinessTransactionType getBusinessTransactionType();

  public abstract TransactionEntryPointType getEntryPointType();

  public abstract boolean isEnabled();

  public abstract void attachCallStack(CallStackContext paramCallStackContext, TransactionThreadContext paramTransactionThreadContext);

  public abstract Thread getThread(TransactionThreadContext paramTransactionThreadContext);

  public abstract String getId();

  public abstract void reportSegment(RequestSegmentData paramRequestSegmentData, SegmentSnapshot paramSegmentSnapshot);
}
