/*
 * Declares the contract a monitoring kernel must meet, on top of IAgentKernel. It groups four
 * kinds of operations: lifecycle (initialize, start/stop, startMonitoring/stopMonitoring,
 * setEnabled/isEnabled), wiring in collaborators (metric sender, snapshot manager, counter names,
 * error configuration), factories (call-stack contexts, transaction detector handles, performance
 * metrics, metrics collectors) and reporting of finished request segments. Only signatures are
 * declared, so no call order or shared state is fixed here. Each implementation decides both.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTPerformanceCounterType;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.PerformanceMetric2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ThresholdManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionDetectorService;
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

/**
 * Every member is abstract with no default body. An implementation must supply all of them as well
 * as whatever IAgentKernel requires.
 */
public abstract interface MonitoringKernel extends IAgentKernel
{
  public abstract String getName();

  public abstract void setMetricSender(ControllerMetricSender paramControllerMetricSender);

  /**
   * Builds a CallStackContext from a scheduler, snapshot settings and common services plus a
   * boolean flag. attachCallStack accepts the same type.
   */
  public abstract CallStackContext createCallStackContext(Scheduler paramScheduler, SnapshotConfig paramSnapshotConfig, CommonServices pf, boolean cfg);

  public abstract void setSnapshotManager(SnapshotManager paramSnapshotManager);

  /**
   * Takes two long values and a string. The interface gives them no units or meaning, so check the
   * implementation before passing values.
   */
  public abstract void configureReporting(long paramLong1, long paramLong2, String paramString);

  public abstract void initialize(KernelListener paramAgentSettings, Logger paramLogger);

  /**
   * Declared separately from start/stop. The two pairs are distinct operations, and the interface
   * does not say whether one implies the other.
   */
  public abstract void startMonitoring();

  public abstract void stopMonitoring();

  /**
   * Returns one counter per RequestCounter.Type. Callers select which counter by passing the enum
   * constant.
   */
  public abstract RequestCounter getRequestCounter(RequestCounter.Type paramType);

  public abstract void start();

  public abstract void stop();

  /**
   * Maps each BTPerformanceCounterType to a display string. Keys absent from the map get no name
   * from this call.
   */
  public abstract void setCounterNames(Map<BTPerformanceCounterType, String> paramMap);

  public abstract void setErrorConfiguration(ErrorConfiguration paramErrorConfiguration, Logger paramLogger);

  /**
   * Paired with isEnabled, which reports the flag set here.
   */
  public abstract void setEnabled(boolean paramBoolean);

  public abstract void archiveFiles(File[] paramArrayOfFile, ZipArchive paramZipArchive, File paramFile, FileFilter paramFileFilter);

  /**
   * Returns a TransactionDetectorService assembled from a scheduler, an int, a ThresholdManager,
   * an IConfigManager, a SnapshotService and CommonServices.
   */
  public abstract TransactionDetectorService createTransactionMonitorHandle(Scheduler paramScheduler, int paramInt, ThresholdManager paramThresholdManager, IConfigManager paramIConfigManager, SnapshotService paramSnapshotService, CommonServices paramCommonServices);

  public abstract PerformanceMetric2 createPerformanceMetric(List<ExitPoint> paramList);

  /**
   * Receives the same TransactionMonitorService8 type twice: as an array and as a BoundedMap keyed
   * by string. The context comes as an AgentContext.
   */
  public abstract void initHandlers(EntryPointHandler[] paramArrayOfEntryPointHandler, TransactionMonitorService8[] paramArrayOfTransactionMatcher, BoundedMap<String, TransactionMonitorService8> paramBoundedMap, AgentContext paramAgentContext);

  @Deprecated
  public abstract void configure(ApplicationConfiguration paramApplicationConfiguration, TransactionMonitorService4 paramTransactionConfigHandler, Logger paramLogger);

  public abstract TransactionMetricsCollector getMetricsCollector(Metric paramMetricDefinition);

  /**
   * Overload of getMetricsCollector with an extra trailing long argument. Otherwise it returns the
   * same collector type for the given Metric.
   */
  public abstract TransactionMetricsCollector getMetricsCollector(Metric paramMetricDefinition, long paramLong);

  public abstract AgentType getAgentType();

  public abstract BusinessTransactionType getBusinessTransactionType();

  public abstract TransactionEntryPointType getEntryPointType();

  public abstract boolean isEnabled();

  /**
   * Binds a CallStackContext to a TransactionContext3. getThread below takes the same context
   * type.
   */
  public abstract void attachCallStack(CallStackContext paramCallStackContext, TransactionContext3 paramTransactionThreadContext);

  public abstract Thread getThread(TransactionContext3 paramTransactionThreadContext);

  public abstract String getId();

  /**
   * Reports a single request segment together with its snapshot data in one call.
   */
  public abstract void reportSegment(RequestSegmentData paramRequestSegmentData, SnapshotData paramSegmentSnapshot);
}
