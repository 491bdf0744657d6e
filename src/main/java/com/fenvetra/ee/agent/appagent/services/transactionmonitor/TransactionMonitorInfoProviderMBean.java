package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;

/**
 * MBean to provide information about the state of the Transaction Monitoring
 * agent services
 */
public interface TransactionMonitorInfoProviderMBean extends DoNotObfuscate {

	boolean isDisabled();

	boolean isPaused();

	boolean isBTLockdownInEffect();

	boolean isEnableOnReceiveCorrelation();

	boolean isEnableCompletionListenerCorrelation();

	boolean isCollectUserDataSync();

	boolean isEnableDefaultHTTPErrorCode();
	
	boolean isCaptureErrorURLs();

	boolean isBTCPUMonitoringEnabled();

	int getMinLoadForDiagnosticSessionEvaluation();

	int getMinSlowRequestCaptureTime();

	boolean isFallBackToWebServiceUri();

	boolean isUseOldServletSplitOnGetParameterRule();

	int getMaxDataGatherer();

	int getMaxDataLengthPerGatherer();

	int getMaxDataPointsPerGatherer();

	int getMaxPreparedStatementGlobalCacheSize();
	
	int getMinARTToCaptureBTCPU();
	
	int getHttpBackendResolutionFirstNSegments();

	int getHttpBackendResolutionLastNSegments();
	
	int getNumberOfInflightTransactions();
	
	int getMaxDiscoveredBackends();
	
	boolean isEnableEueCorrelationForPartialSnapshot();

	int getMaxLogMessagesPerSnapshot();
	
	boolean isCorrelationSplitDisabled();

	boolean isAxis2TransportCorrelationEnabled();

	boolean isIgnoreExitCallOnReEntry();
	
	boolean isPoolableHashMapEnabled();

	boolean isSaveAllExitCalls();

	int getMaxDeferredExitCallCount();

	boolean isEnableSoapHeaderCorrelation();

	boolean isEnableXmlIdentification();

	boolean isEnableJsonIdentification();

	boolean isGroupUnmonitoredBackends();

	long getDeleteOrphanedCRCsAfter();
	
	boolean isLocalOnlySQLCache();

	boolean isSpringIntegrationEntryPointDetectionEnabled();
	
	int getMaxMetricNameLength();

	boolean isNumMaxCorrelationHeaderSizeWarningsHit();

	int getMaxCorrelationHeaderSize();

	boolean isDevMode();

	int getCurrentServiceEndPoints();

	boolean isPercentileMetricsEnabled();

	int getTransactionLimit();

	String getInflightTransactionNames();

	int getNumberOfStartedTransactions();

	int getNumberOfContinuingTransactions();

	/**
	 * Get a result of counts by transaction name
	 */
	String getCountsByTransaction();

	/**
	 * Enables the per transaction level counts. Ensure you reset the counts
	 * prior for accuracy when enabling the detailMode
	 * 
	 * @param enabled
	 */
	void setDetailMode(boolean enabled);

	/**
	 * Get the status of the detailMode
	 * 
	 * @return detailMode
	 */
	boolean isDetailMode();

	/**
	 * Reset the counts and start over in a clean state
	 */
	void resetCounts();
}
