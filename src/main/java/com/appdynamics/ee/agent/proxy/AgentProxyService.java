/*
 * Takes protobuf messages sent by a proxy agent and applies them to the host agent's transaction
 * monitoring, metrics, error reporting and snapshot services. processBTInfoRequest decides per
 * request ID whether a snapshot is wanted and stores that decision in a SnapshotRequestContext
 * held by RequestStateCache. processBTDetails later reads that context, checks that its message ID
 * matches, and reports BT metrics, backend exit calls, errors, info points and the snapshot
 * itself. Both paths bind the request to a MonitoredTransaction through getOrCreateTransaction,
 * install a TransactionContext3 with getCTC, and clear it with resetCTC in a finally block.
 * Per-request work on the same ID is serialized by locking on a shared String from
 * getRequestIDLock. setServiceContext must run before configure and start, which register the
 * config listeners.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.EPType$EntryPointType;
import appdynamics.pb.Instrumentation$CustomMetricDefinition$Rollup;
import appdynamics.pb.PHPAgentProtobufs;
import appdynamics.pb.PHPAgentProtobufs.BTDetails;
import appdynamics.pb.PHPAgentProtobufs.BTIdentifier;
import appdynamics.pb.PHPAgentProtobufs.BTInfoRequest;
import appdynamics.pb.PHPAgentProtobufs.BTInfoResponse;
import appdynamics.pb.PHPAgentProtobufs.BackendIdentifier;
import appdynamics.pb.PHPAgentProtobufs.ConfigRequest;
import appdynamics.pb.PHPAgentProtobufs.Correlation;
import appdynamics.pb.PHPAgentProtobufs.CustomMetric;
import appdynamics.pb.PHPAgentProtobufs.ExceptionInfo;
import appdynamics.pb.PHPAgentProtobufs.InstanceInfo;
import appdynamics.pb.PHPAgentProtobufs.InstanceTrackingInfo;
import appdynamics.pb.PHPAgentProtobufs.ProcessSnapshot;
import appdynamics.pb.PHPAgentProtobufs.SelfReResolution;
import appdynamics.pb.PHPAgentProtobufs.SnapshotInfo;
import appdynamics.pb.PHPAgentProtobufs.UnRegisteredRemoteBT;

import com.appdynamics.ee.agent.proxy.ProxyHealthDataHolder.METRIC;
import com.appdynamics.ee.agent.proxy.kernel.AbstractAgentProxy;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.ObjectMonitorService;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.config.MonitorConfigGate;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryRecord;
import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.ObjectMemoryMonitor2;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractCallKey;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionProcessor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTCurrentMinuteThresholds;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitCallMetricFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.ExitCallMetricRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.MetricsRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.DelegatingErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.ErrorLogEvent;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.CustomLoggerException;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.MethodMatchPoint;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.MetricEngine;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.BoundedLruMap;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.ComponentIdParser;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.PHPExitCallCustomMetricName;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotDataSummary;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.AllocationElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchCriteria;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ProcessSnapshotNodeRequest;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.ResultList;
import com.fenvetra.ee.util.javaspecific.CompatArrayList;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as a kernel service with lifecycle callbacks, as a listener for two service properties,
 * and as the handler for each proxy request type. The last object passed through setServiceContext
 * is published statically through getInstance.
 */
public class AgentProxyService implements ProxyRequestHandler, IAgentService,
		ServicePropertyListener {
	/**
	 * Filled once by the static block below and read by index for log messages, service names and
	 * property names. The array has 65 entries, so the valid indexes are 0 to 64.
	 */
	private static final String[]											STRINGS;

	static {
		// the class's encrypted string table
		final String[] strings = new String[65];
		// Each entry is passed through prepare and then decode, so every slot holds an interned
		// String.
		for (int i = 0; i < strings.length; i++) {
			strings[i] = decode(prepare(""));
		}
		STRINGS = strings;
	}

	static final Logger			  logger				 = Logger
																 .getLogger(decode(prepare("")));


	/**
	 * Read once when the class loads, together with txMonitor, componentExitCallMethodDataHolder
	 * and customMetricAggregatorFactory. The transaction monitor service must therefore be
	 * reachable before this class is first touched, or class initialization fails.
	 */
	private static final TransactionRegistry								btRegistry							= TransactionMonitorService4
																												.getTransactionMonitor()
																												.getTransactionRegistry();

	/**
	 * Receives each PHP error from processErrorInfo, both for errors attached to BT details and
	 * for errors carried inside a snapshot.
	 */
	private static final ProxyErrorLogger									loggerErrorMsgHandler	  = new ProxyErrorLogger();

	/**
	 * Receives exit-call data in reportBackendExitCallMetrics, but only when a backend metric has
	 * a known category and its backend resolved to a name.
	 */
	private static final ExitCallMetricRecorder								componentExitCallMethodDataHolder	  = new ExitCallMetricRecorder(
																												TransactionMonitorService4
																														.getTransactionMonitor()
																														.getMetricsService());

	private static final TransactionMonitor									txMonitor							= TransactionMonitorService4
																												.getTransactionMonitor();

	/**
	 * Maps a request ID's decimal string to the first String instance stored for it.
	 * getRequestIDLock returns that instance so that concurrent handlers for one request
	 * synchronize on the same object.
	 */
	private static final BoundedCache<String, String>						requestIDMap						= RequestStateCache
																												.getPendingKeys();



	/**
	 * The cast makes class initialization fail if the diag-session counter is not a
	 * TimedRequestCounter. Its generation becomes a context's sequence number in
	 * processBTInfoRequest, and resetOldBTInfo later expires that sequence.
	 */
	private static final TimedRequestCounter								diagSessionReqCounter;

	/**
	 * Limits slow snapshots per BT ID. isLimitReached decides whether thresholds go into a BT info
	 * response, and tryIncrement claims a slot when a slow trigger arrives in processSnapshot.
	 */
	private static final RequestCounter slowRequestCounter;

	/**
	 * Limits error snapshots per BT ID, through isLimitReached when the response is built and
	 * tryIncrement when an error trigger arrives in processSnapshot.
	 */
	private static final RequestCounter errorRequestCounter;

	static {
		diagSessionReqCounter = (TimedRequestCounter) RequestCounter.getDiagSessionCounter();
		slowRequestCounter = RequestCounter.getSlowRequestCounter();
		errorRequestCounter = RequestCounter.getErrorRequestCounter();
	}

	/**
	 * Serializes the config returned by getConfig and keeps the instance-tracking and analytics
	 * flags set by servicePropertyChanged. start registers it as a listener for config data
	 * changes.
	 */
	private static final AgentConfigProxy									configHandler						= new AgentConfigProxy();

	/**
	 * Creates a fresh aggregator for every custom metric that processCustomMetric receives.
	 */
	private static final MetricEngine							customMetricAggregatorFactory		= TransactionMonitorService4
																												.getAgentContext()
																												.getMetricEngine();

	/**
	 * Stays null until setServiceContext runs, so getInstance can return null before the kernel
	 * wires the service.
	 */
	private static AgentProxyService										instance;

	private KernelContext serviceContext;

	/**
	 * The same value is used in configure as the service name for the instance-tracking property
	 * listener.
	 */
	public String getName() {
		return STRINGS[31];
	}

	public static AgentProxyService getInstance() {
		return instance;
	}

	/**
	 * Must run before configure and start, because both of them dereference serviceContext.
	 */
	public void setServiceContext(
			KernelContext osgiContext) {
		instance = this;
		serviceContext = osgiContext;
	}

	/**
	 * Starts the ZMQ proxy with the config's properties, then registers this object for one
	 * property under each of two service names. servicePropertyChanged checks exactly those two
	 * property names.
	 */
	public void configure(
			com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData config)
			throws com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartupException {
		ZmqAgentProxy.start(config.getProperties());
		serviceContext
				.getKernel()
				.getConfigManager()
				.registerConfigPropertyChangeListener(
						STRINGS[31],
						new String[] { STRINGS[8] },
						this);

		serviceContext
		.getKernel()
		.getConfigManager()
		.registerConfigPropertyChangeListener(
				STRINGS[35],
				new String[] { STRINGS[11] },
				this);
	}

	/**
	 * Registers configHandler so that config data changes reach the proxy's config view. It
	 * depends on serviceContext having been set earlier.
	 */
	public void start() throws com.fenvetra.ee.agent.appagent.kernel.spi.AgentStartException {
		serviceContext
				.getKernel()
				.getConfigManager()
				.registerConfigDataChangeListener(STRINGS[36],
						configHandler);
		
	}

	public void allServicesStarted() {
	}

	/**
	 * Shuts down the shared AbstractAgentProxy instance. Nothing in this class restarts it.
	 */
	public void stop() throws com.fenvetra.ee.agent.appagent.kernel.spi.AgentStopException {
		AbstractAgentProxy.getInstance().shutdown();
	}

	public void hotDisable() {
	}

	public void hotEnable() {
	}

	/**
	 * Dispatches on the property name alone and ignores serviceName. The STRINGS[8] property
	 * switches both MonitorConfigGate and instance tracking in configHandler, while the
	 * STRINGS[11] property switches analytics. Both values go through parseBoolean with false as
	 * the fallback.
	 */
	@Override
	public void servicePropertyChanged(String serviceName, String propertyName,
			String newValue) {
		if (STRINGS[8].equals(propertyName)) {
			AgentProxyService.logger.debug(STRINGS[10]
					+ propertyName + STRINGS[9] + newValue);
			boolean enable = StringUtils.parseBoolean(newValue,
					false);
			MonitorConfigGate.setEnabled(enable);
			AgentProxyService.configHandler.setInstanceTrackingEnabled(enable);
		}
		if (STRINGS[11].equals(propertyName)) {
			AgentProxyService.logger.debug(STRINGS[10]
					+ propertyName + STRINGS[9] + newValue);
			boolean enable = StringUtils.parseBoolean(newValue,
					false);
			AgentProxyService.configHandler.setAnalyticsEnabled(enable);
		}
	}
	
	/**
	 * Translates the proto rollup settings into controller metric settings, asks the metric engine
	 * for an aggregator built with an AVERAGE aggregator type, and adds the metric's value to it.
	 * If the aggregator cannot be created, the error is logged and the value is dropped.
	 */
	@Override
	public void processCustomMetric(CustomMetric metric) {
		MetricAggregator custom;
		Label_0170: {
			final MetricTimeRollupType timeRollupType;
			// SwitchMaps turns the proto enum's ordinal into a case number. A value that maps to 2
			// becomes SUM, and anything without a mapped case falls back to AVERAGE.
			switch (SwitchMaps.timeRollup[metric.getTimeRollup().ordinal()]) {
			case 1: {
				timeRollupType = MetricTimeRollupType.AVERAGE;
				break;
			}
			case 2: {
				timeRollupType = MetricTimeRollupType.SUM;
				break;
			}
			case 3: {
				timeRollupType = MetricTimeRollupType.CURRENT;
				break;
			}
			default: {
				timeRollupType = MetricTimeRollupType.AVERAGE;
				break;
			}
			}
			final MetricClusterRollupType clusterRollupType;
			// Any cluster rollup other than the two mapped cases falls back to INDIVIDUAL.
			switch (SwitchMaps.clusterRollup[metric.getClusterRollup()
					.ordinal()]) {
			case 1: {
				clusterRollupType = MetricClusterRollupType.INDIVIDUAL;
				break;
			}
			case 2: {
				clusterRollupType = MetricClusterRollupType.COLLECTIVE;
				break;
			}
			default: {
				clusterRollupType = MetricClusterRollupType.INDIVIDUAL;
				break;
			}
			}
			final MetricHoleHandlingType holeHandlingType;
			// Any hole-handling value other than the two mapped cases falls back to
			// REGULAR_COUNTER.
			switch (SwitchMaps.holeHandling[metric.getHoleHandling()
					.ordinal()]) {
			case 1: {
				holeHandlingType = MetricHoleHandlingType.RATE_COUNTER;
				break;
			}
			case 2: {
				holeHandlingType = MetricHoleHandlingType.REGULAR_COUNTER;
				break;
			}
			default: {
				holeHandlingType = MetricHoleHandlingType.REGULAR_COUNTER;
				break;
			}
			}
			try {
				final Metric definition = new Metric(metric.getName(),
						MetricAggregatorType.AVERAGE, timeRollupType,
						clusterRollupType, holeHandlingType);
				custom = AgentProxyService.customMetricAggregatorFactory
						.createAggregator(definition);
			} catch (MetricCreationException ex) {
				AgentProxyService.logger.error(STRINGS[47]);
				// Leaving the labelled block skips custom.add, so nothing is recorded for this
				// metric when creation or collection fails.
				break Label_0170;
			} catch (MetricCollectionException ex2) {
				AgentProxyService.logger.error(STRINGS[48]);
				break Label_0170;
			}
			custom.add(metric.getValue());
		}
	}

	/**
	 * Handles the details message that follows a BT info request for the same request ID. It binds
	 * or creates the transaction, checks the cached request state against the message, then
	 * reports metrics, snapshot, errors and info points in that order. Each early exit marks its
	 * own health metric. The finally block clears the installed transaction context on every path,
	 * and transactionContext is still null there when the method leaves before getCTC runs.
	 */
	@Override
	public void processBTDetails(PHPAgentProtobufs.BTDetails details) {
		HealthDataCollector.markStart();
		TransactionContext3 transactionContext = null;

		final PHPAgentProtobufs.BTInfoRequest request = details
				.getBtInfoRequest();
		final long txId = request.getRequestID();
		try {
			if (AgentProxyService.logger.isDebugEnabled()) {
				AgentProxyService.logger.debug(BTDetailsFormatter
						.appendDetails(details, null));
			}

			boolean createMatchPoint = true;
			if (request.hasCorrelation()) {
				final Correlation dcr = request.getCorrelation();
				createMatchPoint = !dcr.getDoNotSelfResolve();
			}
			// Unlike processBTInfoRequest, this call may create the transaction, because
			// isCreateTransaction is true.
			final TransactionBinding binding = getOrCreateTransaction(request,
					createMatchPoint, true);
			if (binding == null) {
				AgentProxyService.logger
						.warn(STRINGS[28]);
				// The request's cached state goes through getStateForRequest, the same call made
				// for a RESPONSE_RECEIVED detail at the end of the method, before the message is
				// dropped.
				RequestStateCache.getStateForRequest(txId);
				HealthDataCollector.markEnd(METRIC.BTDETAILS1);
				return;
			}

			final long messageID = request.getMessageID();

			SnapshotRequestContext context = null;
			PHPAgentProtobufs.BTInfoResponse snapshotDecision = null;
			final PHPAgentProtobufs.BTDetails.BTInfoState state = details
					.getBtInfoState();
			// In case 1 the handler makes sure a context exists and marks it requested, which
			// makes a later processBTInfoRequest for this ID return null. In case 2 the handler
			// needs the stored response from processBTInfoRequest and rejects the message if the
			// message IDs differ.
			switch (SwitchMaps.btInfoState[state.ordinal()]) {
			case 1: {
				// Takes the same lock object that processBTInfoRequest uses for this request ID,
				// so the two handlers cannot create or reset the context at the same time.
				synchronized (this.getRequestIDLock(txId)) {
					context = RequestStateCache.getState(txId);
					if (logger.isDebugEnabled()) {
						logger.debug(STRINGS[29] + txId
								+ STRINGS[27] + messageID);
					}

					// When no BT info response was stored for this ID, a new empty context
					// replaces whatever was cached, so the snapshot steps later have a context to
					// attach to.
					if (context == null || context.getBtInfoResponse() == null) {
						logger.warn(STRINGS[24] + txId
								+ STRINGS[22]);
						context = new SnapshotRequestContext();
						RequestStateCache.putState(txId, context);
						if (AgentState.flag != 0) {
							// Reset old requested BTInfo
							this.resetOldBTInfo(txId, context);
						}
					} else {
						// Reset old requested BTInfo
						this.resetOldBTInfo(txId, context);
					}
					context.setRequested(true);
				}
				break;
			}
			case 2: {
				context = RequestStateCache.getState(txId);
				if (context == null || context.getBtInfoResponse() == null) {
					AgentProxyService.logger
							.error(STRINGS[25] + txId + STRINGS[20]);
					HealthDataCollector.markEnd(METRIC.BTDETAILS2);
					return;
				}
				snapshotDecision = context.getBtInfoResponse();
				// The stored response and this details message must share a message ID. For
				// example, a stored ID of 3 and an incoming ID of 2 give a difference of 1, so the
				// message is logged and dropped.
				final long messageDiff = snapshotDecision.getMessageID()
						- messageID;
				if (messageDiff != 0) {
					AgentProxyService.logger
							.error(STRINGS[30] + txId
									+ STRINGS[21] + snapshotDecision.getMessageID()
									+ STRINGS[26] + messageID);

					RequestStateCache.getStateForRequest(txId);
					HealthDataCollector.markEnd(METRIC.BTDETAILS3);
					return;
				}
				break;
			}
			default:
				break;		
			}

			// Bindings built from a correlation carry its component links as handlers. Those links
			// are recorded here as incoming exit points because getOrCreateTransaction skipped
			// that step.
			if (!createMatchPoint) {				
				List handlers = binding.handlers;
				if(handlers != null){					
				ExitPoint lastExitPoint = (ExitPoint) handlers.get(handlers.size() - 1);
				String exitPointName = lastExitPoint.getIdentifier();
				TransactionExitPointType lastExitPointType = lastExitPoint.getType();
				TransactionMonitorService4.getTransactionMonitor()
						.recordIncomingExitPoints(handlers);
				}
			}

			// The cross-app backend ID is queued as unresolved in the exit-call registry so that
			// it will be resolved again.
			if (request.hasCrossAppCorrelationBackendId()) {
				final long cabeID = request.getCrossAppCorrelationBackendId();
				txMonitor.getTransactionRegistry().getExitCallRegistry().addUnresolvedId(cabeID);
			}

			// Installs a fresh context as the monitor's current transaction. Everything from here
			// to the end of the try block runs against it, and the finally block removes it.
			transactionContext = getCTC(binding, request);
			final MonitoredTransaction transaction = binding.monitor;
			final PHPAgentProtobufs.BTMetrics mdata = details.getBtMetrics();

			final SnapshotInfo snapshotInfo = details.hasSnapshotInfo() ? details
					.getSnapshotInfo() : null;

			// Must run before reportBTMetric so that transaction processing sees the proxy's start
			// time rather than the default one.
			setStartTime(transactionContext, mdata, snapshotInfo);

			reportBTMetric(transaction, transactionContext, mdata);

			if (AgentProxyService.logger.isDebugEnabled()) {
				AgentProxyService.logger.debug(printBTDetailsSummary(
						transaction, details, snapshotDecision,
						transactionContext));
			}

			// Snapshots are processed only for transactions with a positive ID. A snapshot
			// attached to a transaction with ID 0 or less is ignored.
			if (snapshotInfo != null && transaction.getId() > 0L) {
				this.processSnapshot(txId, context, snapshotInfo, transaction,
						transactionContext);
			}

			if (details.hasErrors()) {
				this.reportBTErrors(details.getErrors());
			}

			if (details.getInfoPointMetricsCount() > 0) {
				reportInfoPointMetrics(details.getInfoPointMetricsList());
			}

			// A detail in the RESPONSE_RECEIVED state is the last message for its request, so the
			// cached state goes through getStateForRequest here.
			if (state == PHPAgentProtobufs.BTDetails.BTInfoState.RESPONSE_RECEIVED) {
				RequestStateCache.getStateForRequest(txId);
			}
		} catch (Exception ex2) {
			// The exception is logged and swallowed, so BTDETAILS4 is still marked after a failure
			// partway through processing.
			AgentProxyService.logger.error(STRINGS[23], ex2);
		} finally {
			
			resetCTC(transactionContext);

		}
		HealthDataCollector.markEnd(METRIC.BTDETAILS4);
	}

	/**
	 * Prefers the timestamp in the BT metrics and falls back to the snapshot's timestamp. With
	 * neither one present, the processor's start time is left as it was.
	 */
	private void setStartTime(
			TransactionContext3 transactionContext,
			PHPAgentProtobufs.BTMetrics mdata,
			SnapshotInfo snapshotInfo) {
		TransactionProcessor transactionProcessor = transactionContext.getProcessor();
		if (mdata.hasTimestamp()) {
			transactionProcessor.setStartTime(mdata.getTimestamp());
		} else if (snapshotInfo != null) {
			transactionProcessor.setStartTime(snapshotInfo.getSnapshot().getTimestamp());
		}
	}

	/**
	 * Queues the backend ID as unresolved so that the exit-call registry resolves it again.
	 */
	@Override
	public void processSelfBackendReResolution(SelfReResolution snapshot) {
		txMonitor.getTransactionRegistry().getExitCallRegistry().addUnresolvedId(snapshot.getBackendId());
	}

	/**
	 * Builds a ProcessSnapshotData from a process-level snapshot and reports it to the snapshot
	 * service. A negative snapshot request ID marks a snapshot the proxy sent unasked, and its
	 * summary time is taken from the snapshot. Otherwise the summary uses the pending request from
	 * ProcessSnapshotQueue, and the snapshot is dropped when no request is pending. The finally
	 * block clears that pending request only for IDs of 0 or more.
	 */
	@Override
	public void processProcSnapshot(final ProcessSnapshot snapshot) {
		final ProcessSnapshotNodeRequest r = ProcessSnapshotQueue
				.getCurrentRequest();
		final String summary;

		// The proxy's local timestamp is converted to server time through the skew handler before
		// it goes into the summary text. For example, a snapshot with request ID -1 uses its own
		// timestamp.
		if (snapshot.getSnapshotRequestID() < 0L) {
			final long tx = snapshot.getTimestamp();
			final long endtx = txMonitor.getConfigurationChannel().getSkewHandler()
					.toServerTime(tx);
			final Date end = new Date(endtx);
			summary = STRINGS[14]
					+ end;
		} else if (r != null) {
			final long tx2 = r.getTimestamp();
			final long endtx2 = txMonitor.getConfigurationChannel().getSkewHandler()
					.toServerTime(tx2);
			final Date end2 = new Date(endtx2);
			summary = STRINGS[18]
					+ end2;
		} else {
			AgentProxyService.logger
					.warn(STRINGS[19] + snapshot.getSnapshotRequestID());
			return;
		}

		try {
			final ProcessSnapshotData data = new ProcessSnapshotData();
			try {
				final ProcessSnapshotDataSummary summaryDto = new ProcessSnapshotDataSummary();
				data.setProcessSnapshotDataSummary(summaryDto);
				summaryDto.setSummary(summary);
				final ProcessAllocationGraphData deepDiveData = new ProcessAllocationGraphData();
				data.setAllocationData(deepDiveData);
				final ProcessAllocationGraph graph = new ProcessAllocationGraph();
				deepDiveData.setAllocationGraph(graph);
				final List allocs = snapshot
						.getProcessAllocationGraph().getAllocationElementsList();
				final int rcount = snapshot.getProcessAllocationGraph()
						.getNumOfRootElements();
				// The total count is the raw number of proto elements and is set even when the
				// list is empty.
				graph.setTotalElementCount(allocs.size());
				final ProtoConverter allocConverter = new ProtoConverter(allocs);
				// The first rcount entries of the converted list are taken as the roots, so the
				// converter has to emit the root elements first.
				if (!allocs.isEmpty()) {
					final ResultList elements = allocConverter.convertAllocationElements();
					final AllocationElement[] rootAllocs = new AllocationElement[rcount];
					for (int i = 0; i < rcount; ++i) {
						rootAllocs[i] = (AllocationElement) elements.get(i);
						if (AgentState.flag != 0) {
							break;
						}
					}
					graph.setRoots(rootAllocs);
					graph.setAllocationElementQueue(elements);
					graph.setNumRoots(rcount);
				}
				
				final ProcessCallGraphData callDataObject = new ProcessCallGraphData();
				data.setSnapshotData(callDataObject);
				final ProcessCallGraph callGraph = new ProcessCallGraph();
				callDataObject.setCallGraph(callGraph);

				if (snapshot.getBtCallsCount() > 0) {
					data.setBtCalls(ProtoConverter2.toBTCallsArray(snapshot
							.getBtCallsList()));
				}

				final List processCallGraph = snapshot
						.getProcessCallGraph().getCallElementsList();
				final int count = snapshot.getProcessCallGraph()
						.getNumOfRootElements();
				final long snapRequestId = snapshot.getSnapshotRequestID();
				callGraph.setTotalElementCount(processCallGraph.size());
				
				// No transaction context is passed here because a process snapshot does not belong
				// to a single BT. The call graph is converted with the true flag, while
				// processSnapshot uses false.
				final SnapshotConverter converter = new SnapshotConverter(processCallGraph, null);
				if (!processCallGraph.isEmpty()) {
					final ResultList elements = converter.convertCallElements(true);
					final CallElement[] rootcalls = new CallElement[count];
					for (int i = 0; i < count; ++i) {
						rootcalls[i] = (CallElement) elements.get(i);
						if (AgentState.flag != 0) {
							break;
						}
					}
					callGraph.setRoots(rootcalls);
					callGraph.setCallElementQueue(elements);
					callGraph.setNumRoots(count);
				}
				
				// The summary is filled only after both graphs are set, because sumRootTimeSpent
				// reads the roots of the call data built above.
				summaryDto.setSnapshotRequestID(snapRequestId);
				summaryDto.setApplicationComponentId(txMonitor.getConfigurationChannel()
						.getComponentID());
				summaryDto.setApplicationComponentNodeId(txMonitor.getConfigurationChannel()
						.getNodeID());
				final String appName = txMonitor.getConfigurationChannel().getApplicationID();
				// The configuration channel keeps the application ID as a string, which parseLong
				// converts for the summary.
				summaryDto.setApplicationId(StringUtils.parseLong(appName));
				summaryDto.setHasDeepDiveData(true);
				summaryDto.setHasDeepDiveAllocationData(true);
				summaryDto.setRequestGUID(snapshot.getGuid());
				summaryDto.setTimeTakenInMilliSecs(ProcessSnapshotQueue
						.sumRootTimeSpent(callDataObject));
				final long tx3 = snapshot.getTimestamp();
				final long endtx3 = txMonitor.getConfigurationChannel().getSkewHandler()
						.toServerTime(tx3);
				summaryDto.setServerStartTime(endtx3);
				summaryDto.setLocalStartTime(snapshot.getTimestamp());
				// The process ID travels as the one transaction property of a process snapshot.
				final NameValuePair[] props = {
						new NameValuePair(
								STRINGS[16],
								snapshot.getProcessID()) };
				data.setTransactionProperties(props);
				RequestStateCache.getSnapshotService().reportProcessSnapshot(data);
			} catch (Exception ex2) {
				AgentProxyService.logger.error(STRINGS[13], ex2);
			}
		} finally {
			// Runs even when building or reporting failed. That frees the pending process snapshot
			// request so that the next one can be handled, while an unasked snapshot with a
			// negative ID leaves any pending request in place.
			final boolean debug = AgentProxyService.logger.isDebugEnabled();
			final long id = snapshot.getSnapshotRequestID();
			if (id >= 0L) {
				ProcessSnapshotQueue.clearCurrentRequest();
				if (debug) {
					AgentProxyService.logger
							.debug(STRINGS[17] + String.valueOf(id));
					if (AgentState.flag != 0) {
						AgentProxyService.logger.debug(STRINGS[15]);
					}
				}
			} else if (debug) {
				AgentProxyService.logger.debug(STRINGS[15]);
			}
		}
	}

	@Override
	public void processAppException(final ExceptionInfo exceptionInfo) {
		this.reportAppException(exceptionInfo);
	}

	/**
	 * Turns each reported instance count and size into a MemoryRecord, with no second constructor
	 * argument, and registers it with the object memory monitor.
	 */
	@Override
	public void processInstanceTrackingData(InstanceTrackingInfo instanceInfo) {
		final ObjectMemoryMonitor2 mmonitor = ObjectMonitorService
				.getMemoryMonitor();
		for (int i = 0; i < instanceInfo.getInstancesCount(); ++i) {
			final InstanceInfo data = instanceInfo.getInstances(i);
			final MemoryRecord r = new MemoryRecord(data.getName(), null,
					data.getCount(), data.getSize());
			mmonitor.registerInstance(r);
			if (AgentState.flag != 0) {
                break;
            }
		}
	}

	/**
	 * Builds debug text for a details message. Without a stored decision, it gives only the BT ID.
	 * With one, it also shows whether the slow threshold sent in the decision differs from the
	 * transaction's current threshold.
	 */
	private String printBTDetailsSummary(final MonitoredTransaction tx,
			BTDetails details, BTInfoResponse decision,
			TransactionContext3 transactionContext) {
		if (decision == null) {
			return STRINGS[46] + tx.getId();
		}
		boolean changed = false;
		final BTCurrentMinuteThresholds metrics = txMonitor.getThresholdManager()
				.getThresholds(tx);
		if (metrics != null) {
			changed = (decision.getCurrentSlowThreshold() != metrics
					.getSlowThreshold());
		}
		return BTDetailsFormatter.appendSlowDecision(
				details, null, decision, changed,
				String.valueOf(transactionContext.getUserExperience())).toString();
	}

	/**
	 * Feeds one BT completion into the transaction processor. The slow and error flags on the
	 * context are set before processTransaction runs so that it sees them. After that, the proxy's
	 * own BT metrics and then the per-backend exit calls are reported.
	 */
	private void reportBTMetric(MonitoredTransaction tx,
			TransactionContext3 context,
			PHPAgentProtobufs.BTMetrics metrics) {
		final int time = metrics.getTimeTaken();
		final ThresholdCheckResult result = TransactionMonitorService4
				.getTransactionMonitor().getThresholdManager()
				.getMetrics(tx, time);
		if (result != null) {
			// The two threshold results that map to cases 1 and 2 mark the request as slow. Any
			// other result, or no result at all, leaves the flag unchanged.
			switch (SwitchMaps.thresholdResult[result.getResult().ordinal()]) {
			case 1:
			case 2: {
				context.setSlow(true);
				break;
			}
			default:
				break;
			}
		}
		if (metrics.getIsError()) {
			context.getProcessor().getEvaluator().recordError();
		}
		context.getProcessor().processTransaction(context, null, time);
		AbstractAgentProxy.getInstance().reportBtMetrics(context, metrics);
		reportBackendExitCallMetrics(tx, metrics.getBackendMetricsList());
	}

	/**
	 * The starting response for processBTInfoRequest asks for no snapshot of any kind. That method
	 * then turns individual flags on, and the exception path returns a new copy of this response.
	 */
	private BTInfoResponse.Builder makeNoSnapshotRequiredBTInfoResponse(
			final int messageID, final long txID) {
		final BTInfoResponse.Builder response = BTInfoResponse.newBuilder();
		response.setMessageID(messageID);
		response.setRequestID(txID);
		response.setIsSnapshotRequired(false);
		response.setSendSnapshotIfError(false);
		response.setSendSnapshotIfContinuing(false);
		return response;
	}

	@Override
	public byte[] getConfig(final ConfigRequest configRequest) {
		return AgentProxyService.configHandler.serializeConfig(configRequest);
	}

	public static AgentConfigProxy getConfigHandler() {
		return AgentProxyService.configHandler;
	}

	/**
	 * Decides how the proxy should snapshot one request and caches that decision for the following
	 * processBTDetails. The request's transactions to cancel are reset first. Under the per-ID
	 * lock, the cached context is checked against the message order, the transaction is found but
	 * not created, and the snapshot policy or the thresholds are written into the response.
	 * Returning null tells the caller that the details message has already started for this ID.
	 */
	@Override
	public BTInfoResponse processBTInfoRequest(final BTInfoRequest request) {
		HealthDataCollector.markStart();
		try {
			// Cancelled requests have their snapshot state undone. resetOldBTInfo accepts the null
			// state of an ID that has nothing cached.
			for (final Long toCancel : request.getTransactionsToCancelList()) {
				final long txID = toCancel;
				final SnapshotRequestContext context = RequestStateCache
						.getStateForRequest(txID);
				this.resetOldBTInfo(txID, context);
				if (AgentState.flag != 0) {
                    break;
                }
			}
			boolean cleanupLastBTInfo = false;
			final long txID2 = request.getRequestID();
			final int messageID = request.getMessageID();
			SnapshotRequestContext context2 = null;
			TransactionContext3 transactionContext2 = null;
			final BTInfoResponse.Builder defaultResponse = this
					.makeNoSnapshotRequiredBTInfoResponse(messageID, txID2);
			try {
				if (AgentProxyService.logger.isDebugEnabled()) {
					AgentProxyService.logger.debug(BTDetailsFormatter
							.appendRequest(request, null));
				}

				synchronized (this.getRequestIDLock(txID2)) {
					context2 = RequestStateCache.getState(txID2);
					Label_0818: {
						// A newly created context has no stored response yet. The break on a zero
						// AgentState.flag skips the requested and message-order checks, which read
						// that response.
						if (context2 == null) {
							if (AgentProxyService.logger.isDebugEnabled()) {
								AgentProxyService.logger
										.debug(STRINGS[40] + txID2
												+ STRINGS[42]
												+ messageID);
							}

							context2 = new SnapshotRequestContext();
							RequestStateCache.putState(txID2, context2);
							if (AgentState.flag == 0) {
								break Label_0818;
							}
						}
						// processBTDetails sets requested when it begins handling a details
						// message for this ID, so a BT info request that arrives late gets no
						// response.
						if (context2.getRequested()) {
							if (AgentProxyService.logger.isDebugEnabled()) {
								AgentProxyService.logger
										.debug(STRINGS[45] + txID2
												+ STRINGS[42]
												+ messageID);
								
							}
							RequestStateCache.getStateForRequest(txID2);
							HealthDataCollector
									.markEnd(METRIC.BTINFOREQUEST2);
							return null;
						}
						final long lastMessageID = context2
								.getBtInfoResponse().getMessageID();
						// A message older than the stored one is answered with the default
						// response, and the cached state is left alone. For example, a stored ID
						// of 5 and an incoming ID of 4 are handled this way.
						if (lastMessageID > messageID) {
							if (AgentProxyService.logger.isDebugEnabled()) {
								AgentProxyService.logger
										.debug(STRINGS[44] + txID2);
							}
							final BTInfoResponse response = defaultResponse
									.build();
							HealthDataCollector
									.markEnd(METRIC.BTINFOREQUEST3);
							return response;
						}
						// Message 1 is the first for a request, so only later messages need the
						// previous snapshot state undone.
						if (messageID > 1) {
							this.resetOldBTInfo(txID2, context2);
						}
					}
					// Here the transaction is only looked up. It is not created, and no exit
					// points are recorded, because both flags are false.
					TransactionBinding binding = this
							.getOrCreateTransaction(request, false, false);
					// When the BT is unknown and active plus pending transactions have reached the
					// limit, the request is charged to a catch-all transaction created under the
					// STRINGS[38] name. The context is then marked ready and its timeSpent is set
					// to that transaction's ID, which resetOldBTInfo later uses as the base time
					// for expiry.
					if (binding == null
							&& (txMonitor.getTransactionRegistry().getActiveCount() + txMonitor
									.getTransactionRegistry().getPendingCount()) >= txMonitor.getTransactionLimit()) {
						final MonitoredTransaction otherTransaction = btRegistry
								.createTransaction(STRINGS[38], AbstractAgentProxy
										.getInstance().getEntryPointType(), null);
						if (otherTransaction != null) {
							if (txMonitor.isTransactionTrackingEnabled()) {
								binding = new TransactionBinding(
										otherTransaction);
								if (binding != null) {
									context2.setReady(true);
									context2.setTimeSpent(binding.monitor.getId());
								}
							}
						}
					}
					// With no transaction to charge, the reply is the default no-snapshot response
					// passed through the context.
					if (binding == null) {
						if (AgentProxyService.logger.isDebugEnabled()) {
							AgentProxyService.logger
									.debug(STRINGS[43]);
						}
						final BTInfoResponse response2 = context2
								.buildBtInfoResponse(defaultResponse);
						HealthDataCollector
								.markEnd(METRIC.BTINFOREQUEST4);
						return response2;
					}

					final MonitoredTransaction transaction = binding.monitor;
					final long id = transaction.getId();
					// The value -1 means the monitor has no current thresholds for the BT, and in
					// that case the threshold fields stay out of the response.
					int slow = -1;
					int verySlow = -1;
					BTCurrentMinuteThresholds metrics = txMonitor
							.getThresholdManager().getThresholds(transaction);
					if (metrics != null) {
						slow = metrics.getSlowThreshold();
						verySlow = metrics.getVerySlowThreshold();
					}
					transactionContext2 = this.getCTC(binding, request);
					// The average response time is sent only for origin requests that already have
					// calls this minute. A value of 0 calls per minute leaves the field unset.
					if (!transactionContext2.isContinuation()) {
						final TransactionMetricsCollector transactionMetrics = transaction
								.getMetrics();
						if (transactionMetrics.getCallsPerMinValue() > 0) {
							defaultResponse
									.setAverageResponseTimeForLastMinute(transactionMetrics
											.getAverageResponseTimeValue());
						}
					}

					// When the snapshot service refuses, the reply goes out without thresholds or
					// the send-if-error flag, so the proxy collects nothing for this request.
					if (!RequestStateCache.getSnapshotService().isSnapshotAllowed(transactionContext2)) {
						transactionContext2.setCollectSnapshot(false);
						if (AgentProxyService.logger.isDebugEnabled()) {
							AgentProxyService.logger
									.debug(STRINGS[41]);
						}
						return context2.buildBtInfoResponse(defaultResponse);
					}

					// The second argument tells the context whether this request is an origin
					// request or a continuation of another one.
					context2.start(transaction.getId(),
							!transactionContext2.isContinuation());
					Label_0950: {
						if (!transactionContext2.isContinuation()) {
							if (request.hasIncomingCrossAppSnapshotEnabled()) {
								final boolean processSettings = request
										.getIncomingCrossAppSnapshotEnabled();
								txMonitor.getCrossAppSnapshotSettings()
										.setIncomingSnapshotEnabled(processSettings);
							}
							final SnapshotConfig2 policy = RequestStateCache.getSnapshotService()
									.evaluateSnapshotPolicy(transactionContext2);
							context2.setPolicy(policy);
							if (policy.isEnabled()) {
								// Once snapshotting is enabled, an exception later in the method
								// must undo it. The catch block checks this flag for that.
								cleanupLastBTInfo = true;
								defaultResponse.setIsSnapshotRequired(true);
								context2.setSnapshotEnabled(true);
								context2.setPolicy(policy);
								// A policy with a key, or a cross-app policy, takes a sequence
								// number from the diag-session counter. resetOldBTInfo expires
								// that number when the request ends.
								if (policy.getKey() != null
										|| policy.getPolicy() == SnapshotPolicy.CROSS_APP_POLICY) {
									context2.setSequenceNumber(AgentProxyService.diagSessionReqCounter
											.getGeneration());
								}
								return context2.buildBtInfoResponse(defaultResponse);
							}
							if (AgentState.flag == 0) {
								break Label_0950;
							}
						}
						// This point is reached by continuations, which are expected to carry a
						// correlation, so the proxy is asked to snapshot when the upstream request
						// does.
						assert request.hasCorrelation() : STRINGS[39];
						defaultResponse.setSendSnapshotIfContinuing(true);
					}
					// Thresholds are sent only while the slow counter has room for this BT. The
					// error counter decides the send-if-error flag in the same way.
					if (slow != -1 && !AgentProxyService.slowRequestCounter.isLimitReached(id)) {
						defaultResponse.setCurrentSlowThreshold(slow);
					}
					if (verySlow != -1
							&& !AgentProxyService.slowRequestCounter.isLimitReached(id)) {
						defaultResponse.setCurrentVerySlowThreshold(verySlow);
					}
					if (!AgentProxyService.errorRequestCounter.isLimitReached(id)) {
						defaultResponse.setSendSnapshotIfError(true);
					}
					return context2.buildBtInfoResponse(defaultResponse);
				}
			} catch (Exception ex2) {
				// Any failure falls back to a fresh no-snapshot response. Snapshot state enabled
				// earlier in this call is undone first, so the cached context does not keep a
				// policy the proxy never received.
				AgentProxyService.logger.error(ex2.getMessage(), ex2);
				if (cleanupLastBTInfo) {
					this.resetOldBTInfo(txID2, context2);
				}
				return this.makeNoSnapshotRequiredBTInfoResponse(messageID,
						txID2).build();
			} finally {
				this.resetCTC(transactionContext2);
			}

		} finally {
			// The outer finally marks BTINFOREQUEST5 on every exit, including the paths that
			// already marked their own health metric.
			HealthDataCollector.markEnd(METRIC.BTINFOREQUEST5);

		}
	}

	/**
	 * Returns the first String instance stored for the ID, so two threads handling request 42 both
	 * lock on the same "42" object. When putIfAbsent stores the new key, it returns null, and the
	 * freshly built string becomes the lock.
	 */
	private String getRequestIDLock(final long txID) {
		final String id = String.valueOf(txID);
		final String curIdLock = AgentProxyService.requestIDMap.putIfAbsent(
				id, id);
		if (curIdLock == null) {
			return id;
		}
		return curIdLock;
	}

	/**
	 * Undoes a request's snapshot decision. It completes the request in RequestStateCache, expires
	 * its diag-session sequence if it has one, and puts the policy and flags back to their idle
	 * values. A null state is only logged. For example, a ready context with timeSpent 7 and
	 * sequence 3 calls expire(7, 3), while a context that is not ready uses its timestamp instead.
	 */
	private void resetOldBTInfo(final long txID,
			final SnapshotRequestContext state) {
		if (AgentProxyService.logger.isDebugEnabled()) {
			AgentProxyService.logger
					.debug(STRINGS[33] + txID);
		}
		if (state == null) {
			if (AgentProxyService.logger.isDebugEnabled()) {
				AgentProxyService.logger
						.debug(STRINGS[32]);
			}
			return;
		}
		RequestStateCache.completeRequest(state);
		final long sequence = state.getSequenceNumber();
		if (sequence > 0L) {
			final long basetime = state.getReady() ? state.getTimeSpent()
					: state.getTimestamp();
			AgentProxyService.diagSessionReqCounter.expire(basetime, sequence);
		}
		state.setPolicy(SnapshotConfig2.NONE);
		state.setSnapshotEnabled(false);
		state.setSequenceNumber(0L);
		state.setReady(false);
		state.setTimeSpent(-1L);
	}

	/**
	 * Joins the snapshot's process snapshot GUIDs in order. It returns null when there are none,
	 * so the attached snapshot then carries no GUID text.
	 */
	private final String processSnapshotGUIDsToString(
			final PHPAgentProtobufs.Snapshot snapshot) {
		final int count = snapshot.getProcessSnapshotGUIDsCount();
		if (count <= 0) {
			return null;
		}

		final StringBuilder buffer = new StringBuilder();
		for (int idx = 0; idx < count; ++idx) {
			if (idx != 0) {
				buffer.append(""); /* Separator */
			}

			buffer.append(snapshot.getProcessSnapshotGUIDs(idx));
			if (AgentState.flag != 0) {
				break;
			}
		}
		return buffer.toString();
	}

	/**
	 * Attaches a BT snapshot sent by the proxy to the request's context. Errors and exceptions in
	 * the snapshot are reported first. Any trigger other than REQUIRED must pass the snapshot
	 * service and produce an enabled policy from the error or slow counters, or the snapshot is
	 * dropped. The call graph, HTTP data and segment populator are then handed to
	 * context.attachSnapshot. Failures are logged with the request ID and not rethrown.
	 */
	private void processSnapshot(final long txID,
			final SnapshotRequestContext context,
			final SnapshotInfo protoSnapshotInfo,
			final MonitoredTransaction transaction,
			final TransactionContext3 transactionContext) {
		try {
			final PHPAgentProtobufs.Snapshot snapshot = protoSnapshotInfo
					.getSnapshot();
			final long txniID = transaction.getId();
			if (snapshot.hasErrorInfo()) {
				this.processErrorInfo(snapshot.getErrorInfo());
			}
			if (snapshot.hasExceptionInfo()) {
				this.processExceptionInfo(snapshot.getExceptionInfo());
			}

			final SnapshotInfo.Trigger bit = protoSnapshotInfo.getTrigger();
			// A REQUIRED snapshot was already asked for in the BT info response, so the allowance
			// check and policy choice apply only to snapshots the proxy decided to send on its
			// own.
			if (bit != SnapshotInfo.Trigger.REQUIRED) {
				if (!RequestStateCache.getSnapshotService().isSnapshotAllowed(
						transactionContext)) {
					AgentProxyService.logger
							.info(STRINGS[64] + txID + STRINGS[52] + txniID + STRINGS[58]);
					return;
				}
				SnapshotConfig2 policy = SnapshotConfig2.NONE;
			Label_1117: {
				Label_1118: {
					// Case 1 is an error trigger: it needs recorded errors and a free
					// error-counter slot. Case 2 leaves the switch and enters the slow path below.
					// Case 3 takes the sentinel policy. Any other trigger keeps NONE, which the
					// isEnabled check below then faces.
					switch (SwitchMaps.snapshotTrigger[bit.ordinal()]) {
					case 1: {
						if (transactionContext.hasErrors()
								&& AgentProxyService.errorRequestCounter
										.tryIncrement(transactionContext.getOrigin().getId())) {
							policy = new SnapshotConfig2(true,
									null,
									SnapshotPolicy.ERROR_SAMPLING, null, null);
							if (AgentState.flag != 0) {
								break;
							}
						}
						break Label_1117;
					}
					case 2: {
						break;
					}
					case 3: {
						break Label_1118;
					}
					default: {
						break Label_1117;
					}
					}
					// When the slow counter for the origin BT is full, the policy stays NONE and
					// the snapshot is dropped below.
					if (!AgentProxyService.slowRequestCounter
							.tryIncrement(transactionContext.getOrigin().getId())) {
						break Label_1117;
					}
					transactionContext.setSlowReason(transactionContext
							.getStallDetails());
					transactionContext.setSlow(true);
					policy = new SnapshotConfig2(true,
							transactionContext.getStallDetails(),
							SnapshotPolicy.INFLIGHT_SLOW_SESSION, null, null);
					if (AgentState.flag == 0) {
						break Label_1117;
					}
				}
				policy = SnapshotSentinels.getSentinel();
			}
				if (!policy.isEnabled()) {
					if (AgentProxyService.logger.isInfoEnabled()) {
						AgentProxyService.logger
								.info(STRINGS[64] + txID + STRINGS[52] + txniID
										+ STRINGS[50] + bit.toString() + STRINGS[51]);
					}
					return;
				}
				// The context's snapshotEnabled flag is cleared while the policy chosen here is
				// stored, so this snapshot is known as one the proxy decided to send.
				RequestStateCache.getSnapshotService().applySnapshotDecision(
						transactionContext);
				context.setSnapshotEnabled(false);
				context.setPolicy(policy);
			}
			transactionContext.setCollectSnapshot(true);
			transactionContext.setRequestId(txID);
			transactionContext.setRequestGuid(snapshot.getSnapshotGUID());
			if (snapshot.hasUpstreamCrossAppSnapshotGUID()) {
				final String upstream = snapshot.getUpstreamCrossAppSnapshotGUID();
				txMonitor.getCrossAppSnapshotSettings().setUpstreamSnapshotGUID(upstream);
			}
			
			if(logger.isDebugEnabled()){
				logger.debug(STRINGS[49]
						+ txniID + STRINGS[55] + txID + STRINGS[53] + snapshot.getTimestamp());
			}					

			final List calls = snapshot
					.getCallGraph().getCallElementsList();
			final SnapshotConverter converter = new SnapshotConverter(calls, transactionContext);
			CallGraph callGraph = null;
			// The first converted element becomes the root of the call graph. An empty call list
			// leaves callGraph null for attachSnapshot.
			if (!calls.isEmpty()) {
				ResultList callElementQueue = converter.convertCallElements(false);
				callGraph = new CallGraph();
				callGraph.setCpuTimeEnabled(false);
				callGraph.setTotalElementCount(calls.size());
				callGraph.setRoot((CallElement) callElementQueue.get(0));
				callGraph.setCallElementQueue(callElementQueue);
				if (AgentState.flag != 0) {
					callGraph = null;
				}
			}

			final PHPAgentProtobufs.HTTPRequestData httpRequestData = snapshot
					.getHttpRequestData();
			final String url = httpRequestData.getUrl().toStringUtf8();
			final String aguid = httpRequestData.getSessionID().toStringUtf8();
			final List<Common$NameValuePair> parameters = httpRequestData
					.getHttpParamsList();
			final List<Common$NameValuePair> headers = httpRequestData
					.getHeadersList();
			final List<Common$NameValuePair> sessions = httpRequestData
					.getSessionEntriesList();

			final List<NameValuePair> props = new ArrayList<NameValuePair>(
					parameters.size() + headers.size() + sessions.size());

			// Parameters, headers and session entries end up in one property list. A parameter
			// whose upper-cased name starts with STRINGS[57] gets the STRINGS[61] prefix, and
			// headers and session entries each get their own fixed prefix. The request method and
			// response code are added last.
			for (final Common$NameValuePair param : parameters) {
				String name = param.getName();

				if (name.toUpperCase().startsWith(STRINGS[57])) {
					name = STRINGS[61] + name;
				}
				props.add(new NameValuePair(name, param.getValue()));
				if (AgentState.flag != 0) {
                    break;
                }
			}
			for (final Common$NameValuePair header : headers) {
				final String value = header.getValue();
				props.add(new NameValuePair(STRINGS[59]
						+ header.getName(), value));
				if (AgentState.flag != 0) {
                    break;
                }
			}
			for (final Common$NameValuePair session : sessions) {
				final String value2 = session.getValue();
				props.add(new NameValuePair(STRINGS[63]
						+ session.getName(), value2));
				if (AgentState.flag != 0) {
                    break;
                }
			}
			props.add(new NameValuePair(STRINGS[54],
					httpRequestData.getRequestMethod()));
			props.add(new NameValuePair(STRINGS[60],
					httpRequestData.getResponseCode()));
					
			TransactionProcessor transactionProcessor = transactionContext.getProcessor();
			// converter.processSnapshot has to run before getSnapshotCollector is read in the
			// attachSnapshot call.
			final RequestSegmentDataPopulator segmentDataPopulator = new RequestSegmentDataPopulator(this, transactionProcessor, snapshot , url , aguid,  httpRequestData, props);
			converter.processSnapshot(snapshot);
			transactionContext.setRequestGuid(snapshot.getSnapshotGUID());
			String eumGuid = snapshot.hasEumGUID() ? snapshot.getEumGUID() : null;
			String procSnapGuids = processSnapshotGUIDsToString(snapshot);
			context.attachSnapshot(transactionContext, callGraph, converter.getSnapshotCollector(),
					String.valueOf(snapshot.getProcessID()), eumGuid, procSnapGuids, segmentDataPopulator, snapshot.getTotalTimeMS());	
			
		} catch (Exception ex2) {
			AgentProxyService.logger
					.error(STRINGS[62] + txID, ex2);
		} finally {
			if (AgentProxyService.logger.isDebugEnabled()) {
				AgentProxyService.logger.debug(STRINGS[56] + txID);
			}
		}
	}

	/**
	 * Flags a deep dive that started after its transaction and records how late it began. For
	 * example, a transaction that starts at 1000 and a snapshot at 1250 give an offset of 250. A
	 * gap larger than Integer.MAX_VALUE is clamped to it, and a snapshot that starts at or before
	 * the transaction leaves the segment unchanged.
	 */
	public static void markPartialSnapshotIfDelayed(
			RequestSegmentData ci, TransactionProcessor cxInfo,
			PHPAgentProtobufs.Snapshot snapshot) {
		long cxStartTime = cxInfo.getStartTime();
		long snapshotStartTime = snapshot.getTimestamp();
		
		if (snapshotStartTime > cxStartTime) {
			long delta = snapshotStartTime - cxStartTime;
			int startOffset = (int)Math.min(Integer.MAX_VALUE, delta);
			
			ci.setDelayedDeepDive(true);
			ci.setDelayedDeepDiveOffSet(startOffset);
		}
	}

	/**
	 * The cast requires the entry point's demarcator to be an AbstractTransactionService, or a
	 * ClassCastException is thrown.
	 */
	public static TransactionMatchPointConfig getTransactionConfig(
			final TransactionEntryPointType entryPointType) {
		return ((AbstractTransactionService) TransactionMonitorService4
				.getEntryPointDemarcator(entryPointType)).getMatchPointConfig();
	}

	/**
	 * Chooses the lookup by the kind of BT identifier: registered by ID, remote registered, local
	 * unregistered, or remote unregistered. runActivator and isCreateTransaction are passed
	 * through to the methods that use them. An identifier type without a mapped case gives null.
	 */
	private TransactionBinding getOrCreateTransaction(
			final PHPAgentProtobufs.BTInfoRequest request,
			final boolean runActivator, final boolean isCreateTransaction) {
		final BTIdentifier btI = request.getBtIdentifier();
		switch (SwitchMaps.btIdentifierType[btI.getType().ordinal()]) {
		case 1: {
			return this.getRegisteredTransaction(request);
		}
		case 2: {
			return this.getRemoteRegisteredTransaction(request, runActivator,
					isCreateTransaction);
		}
		case 3: {
			return this.getTransaction(request, isCreateTransaction);
		}
		case 4: {
			return this.getRemoteUnRegisteredTransaction(request, runActivator,
					isCreateTransaction);
		}
		default: {
			return null;
		}
		}
	}

	/**
	 * Converts the correlation into component links, records them as incoming exit points if
	 * asked, and registers the BT by its ID with those links. Creation through registerEvents
	 * happens only when allowed. An IllegalArgumentException while building the binding gives
	 * null.
	 */
	private TransactionBinding getRemoteRegisteredTransaction(
			final PHPAgentProtobufs.BTInfoRequest request,
			final boolean runActivator, final boolean isCreateTransaction) {
		final Correlation dcr = request.getCorrelation();

		try {
			final CompatArrayList correlations = ProtoConverter2
					.toComponentLinks(dcr);
			if (runActivator) {
				txMonitor.recordIncomingExitPoints(correlations);
			}

			final long btID = request.getBtIdentifier().getBtID();
			MonitoredTransaction tx = btRegistry.registerTransaction(btID,
					correlations);
			if (tx == null && isCreateTransaction) {
				tx = btRegistry.registerEvents(btID, correlations);
			}
			if (tx == null) {
				return null;
			}
			return new TransactionBinding(tx, correlations);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Looks the BT up by name and entry point type, and it creates the BT only when
	 * isCreateTransaction is set. A DISCOVERED match criteria type creates a named transaction
	 * with a discovery naming config that has no name-value pairs. Other match types create a
	 * plain transaction, and both kinds record the correlation's incoming backend ID.
	 */
	private TransactionBinding getRemoteUnRegisteredTransaction(
			final PHPAgentProtobufs.BTInfoRequest request,
			final boolean runActivator, final boolean isCreateTransaction) {
		try {

			final Correlation dcr = request.getCorrelation();

			final CompatArrayList correlations = ProtoConverter2
					.toComponentLinks(dcr);
			if (runActivator) {
				txMonitor.recordIncomingExitPoints(correlations);
			}

			final BTIdentifier btI = request.getBtIdentifier();
			final UnRegisteredRemoteBT unRegRemoteBT = btI
					.getUnregisteredRemoteBT();
			final boolean createMatchPoint = unRegRemoteBT
					.getMatchCriteriaType() == UnRegisteredRemoteBT.MatchCriteriaType.DISCOVERED;
			final String name = unRegRemoteBT.getBtName().toStringUtf8();
			final TransactionEntryPointType entryPointType = (TransactionEntryPointType) ExitPointNames
					.enumValueOf(TransactionEntryPointType.class,
							unRegRemoteBT.getEntryPointType());

			final Long btId = btRegistry.findTransactionId(name, entryPointType);
			MonitoredTransaction tx = btId == null ? null : btRegistry.getTransaction(btId);
			if (tx == null && !isCreateTransaction) {
				return null;
			}
			if (tx != null) {
				return new TransactionBinding(tx, correlations);
			}
			if (!isCreateTransaction) {
				return null;
			}
			final long backendId = dcr.getIncomingBackendId();
			if (createMatchPoint) {
				final String discoverySchemeId = unRegRemoteBT
						.getNamingSchemeType();
				final DiscoveryNamingConfig config = new DiscoveryNamingConfig(
						discoverySchemeId, new NameValuePair[0]);
				tx = btRegistry.createNamedTransactionFromEvents(name, config, entryPointType,
						backendId, correlations);
				if (tx == null) {
					AgentProxyService.logger
							.warn(STRINGS[0] + name);
					return null;
				}
				return new TransactionBinding(tx, correlations);
			}
			tx = btRegistry.createTransactionFromEvents(name, entryPointType, backendId,
					correlations);
			if (tx == null) {
				AgentProxyService.logger
						.warn(STRINGS[0] + name);
				return null;
			}
			return new TransactionBinding(tx, correlations);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * Looks up an already registered BT by ID and never creates one. The binding carries no
	 * correlation links.
	 */
	private TransactionBinding getRegisteredTransaction(
			final PHPAgentProtobufs.BTInfoRequest request) {
		final long btID = request.getBtIdentifier().getBtID();
		final MonitoredTransaction transaction = btRegistry.findTransaction(btID);
		if (transaction == null) {
			return null;
		}
		return new TransactionBinding(transaction);
	}

	/**
	 * Resolves a local BT by its internal name. Without a match point config or discovery config
	 * for the entry type, it logs a fatal message and returns null. When creating, it goes through
	 * the entry point resolver with the discovery naming config, or with null for a custom match
	 * point, and it copies a custom match point definition ID onto the match rule. Without
	 * creation, it only looks the BT up in the registry.
	 */
	private TransactionBinding getTransaction(
			final PHPAgentProtobufs.BTInfoRequest request,
			final boolean createIfMissing) {
		final BTIdentifier btIdentifier = request.getBtIdentifier();
		final PHPAgentProtobufs.UnRegisteredBT unRegisteredBT = btIdentifier
				.getUnregisteredBT();
		final PHPAgentProtobufs.BTInfo btInfo = unRegisteredBT.getBtInfo();
		final EPType$EntryPointType entryPointType = btInfo.getEntryPointType();
		final String name = btInfo.getInternalName().toStringUtf8();

		final TransactionEntryPointType txType = ProtoConverter2
				.toTransactionEntryPointType(entryPointType);
		final boolean customMatch = unRegisteredBT
				.hasCustomMatchPointDefinitionId();
		final TransactionMatchPointConfig txConfig = getTransactionConfig(txType);
		if (txConfig == null || txConfig.getDiscoveryConfig() == null) {
			AgentProxyService.logger
					.fatal(STRINGS[37] + txType);
			return null;
		}
		final DiscoveryNamingConfig discoveryConfig = customMatch ? null
				: txConfig.getDiscoveryConfig().getNamingConfig();
		final EntryPointResolver demarcator = TransactionMonitorService4
				.getEntryPointDemarcator(txType).getEntryPointResolver();
		if (createIfMissing) {
			final MonitoredTransaction tx = demarcator.getOrCreateTransaction(name,
					discoveryConfig, false);
			if (tx == null) {
				AgentProxyService.logger
						.warn(STRINGS[0] + name);
				return null;
			}
			// Internal entry points are returned before the custom match rule ID is applied.
			if (tx.isInternalEntryPoint()) {
				return new TransactionBinding(tx);
			}
			if (customMatch) {
				final MatchCriteria txdef = tx.getMatchCriteria();
				if (txdef != null && txdef.getMatchRule() != null) {
					txdef.getMatchRule().setId(
							unRegisteredBT.getCustomMatchPointDefinitionId());
				}
			}
			return new TransactionBinding(tx);
		} else {
			final Long btId = btRegistry.findTransactionId(name, txType);
			final MonitoredTransaction tx = btId == null ? null : btRegistry.getTransaction(btId);

			if (tx == null) {
				return null;
			}

			return new TransactionBinding(tx);
		}
	}

	/**
	 * A correlated request becomes a continuation that starts at the correlation's exit-call
	 * sequence. The assertion, when enabled, expects correlated bindings to carry handlers and
	 * uncorrelated bindings to carry none. The new context becomes the monitor's current
	 * transaction until resetCTC runs.
	 */
	private TransactionContext3 getCTC(final TransactionBinding binding,
			final PHPAgentProtobufs.BTInfoRequest request) {
		final MonitoredTransaction txInfo = binding.monitor;
		final boolean isDiscoveryRequest = request.hasCorrelation();
		assert isDiscoveryRequest == !binding.handlers.isEmpty();

		final TransactionContext3 ctc = new TransactionContext(
				txInfo);
		ctc.setExitCalls(binding.handlers);
		if (isDiscoveryRequest) {
			PHPAgentProtobufs.Correlation dcr = request.getCorrelation();
			ctc.setStartSequence(dcr.getExitCallSequence());
		}
		ctc.setContinuation(isDiscoveryRequest);

		TransactionMonitorService4.getTransactionMonitor().setCurrentTransaction(ctc);
		return ctc;
	}

	/**
	 * Clears the current transaction even when ctc is null, so it can be called from exits that
	 * never reached getCTC. A non-null context is also unregistered from the registry.
	 */
	private void resetCTC(final TransactionContext3 ctc) {
		TransactionMonitorService4.getTransactionMonitor().clearCurrentTransaction();
		if (ctc != null) {
			TransactionMonitorService4.getTransactionRegistry().unregisterContext(
					ctc);
		}
	}

	/**
	 * Looks up each info point by its ID, widened to a long key, in the POJO map of the current
	 * config snapshot, and records its time, calls and errors. If the map is missing, all of these
	 * metrics are dropped with a warning. Unknown IDs are skipped. A custom metric with SUM rollup
	 * is recorded as calls per minute, and any other rollup is added as a bulk value with its call
	 * count, minimum and maximum.
	 */
	private void reportInfoPointMetrics(
			final List<PHPAgentProtobufs.InformationPointMetrics> infoPointMetrics) {
		final AgentConfigSnapshot agentConfig = (AgentConfigSnapshot) AgentConfigProxy.getState()
				.get();
		final BoundedLruMap pojoMap = agentConfig.getPojoMap();
		if (pojoMap == null) {
			AgentProxyService.logger.warn(STRINGS[12]);
			return;
		}
		final MetricsRegistry mr = TransactionMonitorService4
				.getTransactionMonitor().getMetricsRegistry();
		for (final PHPAgentProtobufs.InformationPointMetrics proxyInfo : infoPointMetrics) {
			final int infoPointID = proxyInfo.getInfoPointID();
			final MethodMatchPoint pojo = (MethodMatchPoint) pojoMap
					.get((long) infoPointID);
			if (pojo == null) {
				if (AgentState.flag == 0) {
					continue;
				}
			}
			mr.recordCall(proxyInfo.getTimeTaken(),
					proxyInfo.getNumOfCalls(), proxyInfo.getNumOfErrors(),
					pojo.getName(), pojo);
			final List<PHPAgentProtobufs.InformationPointMetrics.Custom> customMetrics = proxyInfo
					.getCustomMetricsList();
			for (final PHPAgentProtobufs.InformationPointMetrics.Custom customMetric : customMetrics) {
				if (customMetric.getRollup() == Instrumentation$CustomMetricDefinition$Rollup.SUM) {
					mr.recordCallsPerMin(customMetric.getName(),
							(long) customMetric.getValue(), pojo.getName(), pojo);
					if (AgentState.flag != 0) {
						mr.getAverageResponseTime(customMetric.getName(),
										pojo.getName(), pojo).addBulk(
												(long) customMetric.getValue(),
												customMetric.getNumOfCalls(),
												(long) customMetric.getMinValue(),
												(long) customMetric.getMaxValue());
					}
				} else {
					mr.getAverageResponseTime(customMetric.getName(),
									pojo.getName(), pojo).addBulk(
											(long) customMetric.getValue(),
											customMetric.getNumOfCalls(),
											(long) customMetric.getMinValue(),
											(long) customMetric.getMaxValue());
				}
				if (AgentState.flag != 0) {
					break;
				}
			}
			if (AgentState.flag != 0) {
				break;
			}
		}
	}

	/**
	 * Wraps the reporting in ERRORS health markers. Exception info is handled before error info
	 * here, whereas processSnapshot handles them in the opposite order.
	 */
	private void reportBTErrors(final PHPAgentProtobufs.BTErrors errors) {
		HealthDataCollector.markStart();
		try {
			if (errors.hasExceptionInfo()) {
				this.processExceptionInfo(errors.getExceptionInfo());
			}
			if (errors.hasErrorInfo()) {
				this.processErrorInfo(errors.getErrorInfo());
			}
		} finally {
			HealthDataCollector.markEnd(METRIC.ERRORS);
		}
	}

	private void reportAppException(final PHPAgentProtobufs.ExceptionInfo appEx) {
		HealthDataCollector.markStart();
		try {
			processExceptionInfo(appEx);
		} finally {
			HealthDataCollector.markEnd(METRIC.ERRORS);
		}
	}

	/**
	 * Converts the proto into custom logger exceptions and sends each one, as an ErrorInfo
	 * carrying its own error level, through the exception filter of the error config manager.
	 */
	private void processExceptionInfo(
			final PHPAgentProtobufs.ExceptionInfo exceptionInfo) {
		for (final CustomLoggerException r : ProtoConverter2
				.toExceptionLogs(exceptionInfo)) {
			final ErrorInfo err = getPHPErrorObject(r, null, r.getErrorLevel());
			TransactionMonitorService4.getTransactionMonitor()
					.getErrorConfigManager().getExceptionFilter().reportError(err);
			if (AgentState.flag != 0) {
                break;
            }
		}
	}

	/**
	 * The error is marked only when the monitor has no current transaction. processBTDetails
	 * installs one through getCTC before it reports errors, and processAppException does not.
	 */
	private static ErrorInfo getPHPErrorObject(final CustomLoggerException r,
			final String url, final int errorLevel) {
		final AgentContext monitor = TransactionMonitorService4
				.getTransactionMonitor();
		final ErrorLogEvent mr = new ErrorLogEvent(
				r, url, errorLevel);
		final DelegatingErrorInfo errorInfo = new DelegatingErrorInfo(mr);
		if (monitor.getCurrentTransaction() == null) {
			errorInfo.setMarked(true);
		}
		return errorInfo;
	}

	/**
	 * Passes each PHP error to the shared ProxyErrorLogger.
	 */
	private void processErrorInfo(
			final PHPAgentProtobufs.ErrorInfo errorsInfo) {
		final List<PHPAgentProtobufs.Error> errorsList = errorsInfo
				.getErrorsList();
		for (final PHPAgentProtobufs.Error error : errorsList) {
			AgentProxyService.loggerErrorMsgHandler.logError(error);
			if (AgentState.flag != 0) {
                break;
            }
		}
	}

	/**
	 * Records each backend metric of a BT. It resolves the backend to a name, registering it as
	 * pending when unresolved, and skips metrics with no calls. With a known category, a resolved
	 * backend is recorded both in the component holder and in the BT's metric factory. Without a
	 * category, a resolved backend is recorded in the factory and in the monitor's overall
	 * exit-call metrics. An unresolved backend is recorded in the factory through its exit-call
	 * info. A prefixed name also gets an extra call-level recordExitCall.
	 */
	private static void reportBackendExitCallMetrics(
			final MonitoredTransaction transaction,
			final List<PHPAgentProtobufs.BackendMetric> backendMetricsList) {
		for (final PHPAgentProtobufs.BackendMetric backendMetric : backendMetricsList) {
			try {
				final PHPAgentProtobufs.BackendIdentifier bi = backendMetric
						.getBackendIdentifier();
				// Exit-call info exists only for unregistered backends, and resolveBackend uses it
				// to find or queue the backend.
				final ExitCallInfo ci = (bi.getType() == BackendIdentifier.Type.REGISTERED) ? null
						: ProtoConverter2.toExitCallInfo(bi
								.getUnregisteredBackend().getExitCallInfo());
				final TransactionExitPointType exitPointType = ProtoConverter2
						.exitPointTypeOfBackend(bi);
				// Without an explicit subtype, the exit point type's enum name serves as the
				// subtype.
				final String exitPointSubtype = bi.hasExitPointSubtype() ? bi
						.getExitPointSubtype() : exitPointType.name();
				final boolean fromSchema = bi.getType() == BackendIdentifier.Type.REGISTERED;
				LabeledName labeled = resolveBackend(fromSchema, bi,
						true, ci);
				// A backend counts as schema-matched only when it resolved and its name was marked
				// prefixed.
				final boolean matchesSchema = (labeled != null) ? labeled.prefixed : false;
				if (ci != null && ci.isOverflowBackend()) {
					if (!ci.isOverflowBackendRegistered()) {
						return;
					}
					final String cname = ComponentIdParser.toName(ci
							.getOverflowBackend());
					// An overflow backend is reported under the overflow component's name, without
					// the prefixed mark.
					labeled = new LabeledName(cname, false, null);
					if (AgentState.flag != 0) {
						return;
					}
				}
				final int times = backendMetric.getNumOfCalls();
				// A metric with zero or negative calls is logged with its backend and skipped, so
				// no exit call with an empty count is recorded.
				if (times <= 0) {
					AgentProxyService.logger
							.error(STRINGS[3] + labeled + STRINGS[5]);
					if (AgentState.flag == 0) {
						continue;
					}
				}
				assert times > 0 : STRINGS[4];
				final PHPExitCallCustomMetricName categoryMetricName = getCategoryMetricName(backendMetric);
				final ExitCallMetricFactory ecMetricFactory = (ExitCallMetricFactory) transaction
						.getMetrics();
				if (categoryMetricName != null) {
					if (labeled != null) {

						componentExitCallMethodDataHolder.recordExitCall(labeled.name, 
								matchesSchema, exitPointType, exitPointSubtype,
								backendMetric.getTimeTaken(),
								backendMetric.getNumOfCalls(),
								backendMetric.getNumOfErrors(), false,
								categoryMetricName, backendMetric.getMinCallTime(),
								backendMetric.getMaxCallTime());
								
						ecMetricFactory.recordPhpExitCall(labeled.name, 
								matchesSchema, exitPointType, exitPointSubtype,
								backendMetric.getTimeTaken(),
								backendMetric.getNumOfCalls(),
								backendMetric.getNumOfErrors(), false,
								categoryMetricName, backendMetric.getMinCallTime(),
								backendMetric.getMaxCallTime(), transaction.getEndpointConfigs());
				
					} else {
						ecMetricFactory.recordPhpExitCall(transaction, ci,
								exitPointType, exitPointSubtype,
								backendMetric.getTimeTaken(),
								backendMetric.getNumOfCalls(),
								backendMetric.getNumOfErrors(), false,
								categoryMetricName, backendMetric.getMinCallTime(),
								backendMetric.getMaxCallTime(), matchesSchema);
					}
				} else {
					if (labeled != null) {
						ecMetricFactory.recordPhpExitCall(labeled.name, 
								matchesSchema, exitPointType, exitPointSubtype,
								backendMetric.getTimeTaken(),
								backendMetric.getNumOfCalls(),
								backendMetric.getNumOfErrors(), false,
								categoryMetricName, backendMetric.getMinCallTime(),
								backendMetric.getMaxCallTime(), transaction.getEndpointConfigs());
								

						TransactionMonitorService4.getTransactionMonitor().getTransactionMetrics().recordExitCall(
									labeled.name,
									exitPointType, exitPointSubtype,
									true, backendMetric.getTimeTaken(),
									times,
									backendMetric.getNumOfErrors(),
									backendMetric.getNumOfErrors() > 0,
									backendMetric.getMinCallTime(),
									backendMetric.getMaxCallTime());
									
						if (AgentState.flag != 0) {
							ecMetricFactory.recordPhpExitCall(transaction, ci,
									exitPointType, exitPointSubtype,
									backendMetric.getTimeTaken(),
									backendMetric.getNumOfCalls(),
									backendMetric.getNumOfErrors(), false,
									categoryMetricName, backendMetric.getMinCallTime(),
									backendMetric.getMaxCallTime(), matchesSchema);
						}
					} else {
						ecMetricFactory.recordPhpExitCall(transaction, ci,
								exitPointType, exitPointSubtype,
								backendMetric.getTimeTaken(),
								backendMetric.getNumOfCalls(),
								backendMetric.getNumOfErrors(), false,
								categoryMetricName, backendMetric.getMinCallTime(),
								backendMetric.getMaxCallTime(), matchesSchema);
					}
				}

				if (matchesSchema) {
					String calledBackend = labeled.name;
					txMonitor.getTransactionMetrics()
								.recordExitCall(calledBackend, exitPointType,
									exitPointSubtype, false,
									backendMetric.getTimeTaken(),
									backendMetric.getNumOfCalls(),
									backendMetric.getNumOfErrors(),
									false,
									backendMetric.getMinCallTime(),
									backendMetric.getMaxCallTime()); 
				}
			} catch (MetricCreationException ex) {
				// A metric that cannot be created is logged, and the loop moves on to the next
				// backend metric.
				AgentProxyService.logger
						.error(STRINGS[2]);
			} catch (MetricCollectionException ex2) {
				AgentProxyService.logger
						.error(STRINGS[1]);

				if (AgentState.flag == 0) {
					return;
				}
			}
			if (AgentState.flag != 0) {
				return;
			}
		}
	}

	/**
	 * Resolves the backend of an exit call. When it can't be resolved and
	 * {@code register} is set, the exit call is recorded as unresolved.
	 * 
	 * @return the backend's name and flag, or null when it is not resolved
	 */
	public static LabeledName resolveBackend(
			final boolean isRegistered, final BackendIdentifier bi,
			final boolean register, final ExitCallInfo exitCallInfo) {
		// A registered backend with component ID 0 is named by its backend ID and is never
		// prefixed. Any other component ID is used as the name, and the prefixed mark comes from
		// the foreign-app flag, which defaults to false when absent.
		if (isRegistered) {
			final PHPAgentProtobufs.RegisteredBackend
			rb = bi.getRegisteredBackend();
			final long componentID = rb.getComponentID();
			if (componentID == 0L) {
				final String backendIdStr = String.valueOf(rb
						.getBackendID());
				final String cname = ComponentIdParser
						.toName(backendIdStr);
				return new LabeledName(cname, false, null);
			}
			boolean prefixed = rb.hasComponentIsForeignAppID() ? rb
					.getComponentIsForeignAppID() : false;
			return new LabeledName(String.valueOf(componentID),
					prefixed, null);

		}

		assert (exitCallInfo != null) : STRINGS[34];
		ExitCallRegistry2 exitCallInterceptor = AbstractExitCallInterceptor.getStore();

		// A call the registry has already resolved wins over an active backend that matches the
		// same info.
		final AbstractCallKey registeredBackend = exitCallInterceptor.getResolvedCall(exitCallInfo);
		if (registeredBackend != null) {
			String cname2 = registeredBackend.getKeyString();
			cname2 = ComponentIdParser
					.toName(cname2);
			return new LabeledName(cname2, false, null);
		}

		final AbstractCallKey activeBackend = exitCallInterceptor.getBackendByInfo(exitCallInfo);
		if (activeBackend != null) {
			// For an active backend, the prefixed mark is the backend's isActive flag.
			return new LabeledName(activeBackend.getDisplayName(),
					activeBackend.isActive(), null);
		}

		// If no registration requested, simply return.
		if (!register) {
			return null;
		}

		// Remember the unresolved exit call once
		if (!exitCallInterceptor.getPendingInfos().contains(exitCallInfo)) {
			exitCallInterceptor.registerPending(exitCallInfo);
		}

		return null;
	}

	/**
	 * Maps the category of a backend metric to its
	 * {@link PHPExitCallCustomMetricName}.
	 * 
	 * @param backendMetric
	 *            backend metric sent by the proxy agent
	 * @return the matching {@link PHPExitCallCustomMetricName}, or null when
	 *         the category is missing, empty or unknown
	 */
	private static PHPExitCallCustomMetricName getCategoryMetricName(
			final PHPAgentProtobufs.BackendMetric backendMetric) {
		final String category = backendMetric.getCategory();
		if (!backendMetric.hasCategory() || StringUtils.isBlank(category)) {
			return null;
		}
		assert category != null : STRINGS[6];
		// Matching ignores case, so a category of "read_write" gives READ_WRITE. Any other value
		// is logged as unknown.
		if (category.equalsIgnoreCase(PHPExitCallCustomMetricName.READ.name())) {
			return PHPExitCallCustomMetricName.READ;
		}
		if (category
				.equalsIgnoreCase(PHPExitCallCustomMetricName.WRITE.name())) {
			return PHPExitCallCustomMetricName.WRITE;
		}
		if (category.equalsIgnoreCase(PHPExitCallCustomMetricName.READ_WRITE
				.name())) {
			return PHPExitCallCustomMetricName.READ_WRITE;
		}
		if (category
				.equalsIgnoreCase(PHPExitCallCustomMetricName.MISC.name())) {
			return PHPExitCallCustomMetricName.MISC;
		}
		AgentProxyService.logger
				.error(STRINGS[7] + category);
		return null;
	}

	protected boolean isResponseTimeAndErrorReporter() {
		return true;
	}

	/**
	 * Turns the string into a char array. For input shorter than two characters, the first
	 * character is also XORed with a fixed value before decode runs.
	 */
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x56;
		}
		return chars;
	}

	/**
	 * XORs each character with one of five keys, picked by the character's index modulo 5 in a
	 * repeating cycle. The array is changed in place, and the result is interned.
	 */
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 13;
				break;
			case 1:
				key = 65;
				break;
			case 2:
				key = 37;
				break;
			case 3:
				key = 103;
				break;
			default:
				key = 86;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
