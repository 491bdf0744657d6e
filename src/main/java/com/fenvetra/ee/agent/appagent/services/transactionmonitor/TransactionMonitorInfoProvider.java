/*
 * Serves as the management bean for transaction monitoring: most getters forward to the supplied
 * AgentContext. The class itself keeps counts of started and continuing transactions and, in
 * detail mode, a count per transaction name. Callers add to these through the increment methods,
 * and management clients read them back as numbers or as newline-joined text. Calling resetCounts,
 * or turning detail mode off, empties the per-name data.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.AbstractMBeanInfoProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BatchEntry;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public class TransactionMonitorInfoProvider extends AbstractMBeanInfoProvider implements
		TransactionMonitorInfoProviderMBean, TransactionMonitorCounters {
	
	/**
	 * Source of every forwarded setting; only the two in-flight methods need it to be a
	 * TransactionMonitor, and they fall back to 0 or an empty string when it is not.
	 */
	private final AgentContext transactionMonitor;

	/**
	 * Number of started transactions counted since the last reset
	 */
	private volatile int numStartedTransactions;

	/**
	 * Number of continuing transactions counted since the last reset
	 */
	private volatile int numContinuingTransactions;

	/**
	 * Detail mode enabled indicates whether the transaction level counts have
	 * to be incremented
	 */
	private volatile boolean detailMode;

	/**
	 * Count per transaction name
	 */
	private volatile ConcurrentMap<String, BatchEntry> mapOfCountsByTransaction;

	/**
	 * In order, these hold the MBean type name, the per-transaction line format that takes a name
	 * and an integer count, and the reply given when detail mode is off.
	 */
	private static final String[] STRINGS = {
			decode(""),
			decode(""),
			decode("")
	};

	// XOR-decodes an encoded string constant
	private static String decode(String encoded) {
		// Each char is XORed with one of five keys chosen by its index modulo 5, so indexes 0 and
		// 5 share a key and index 7 uses the third; the result is interned so equal strings share
		// one instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 60;
					break;
				case 1:
					key = 72;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 53;
					break;
				default:
					key = 2;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

    /**
     * The logger goes to the superclass; transactionMonitor must be non-null because nearly every
     * getter dereferences it.
     */
    TransactionMonitorInfoProvider(Logger logger, AgentContext transactionMonitor) {
		super(logger);
		this.transactionMonitor = transactionMonitor;
	}

    @Override
    protected String getMBeanTypeName() {
        return STRINGS[0];
    }

    public void incrementNumberOfStartedTransactions(int count) {
		this.numStartedTransactions += count;
	}

	public void incrementNumberOfContinuingTransactions(int count) {
		this.numContinuingTransactions += count;
	}

	/**
	 * This getter and the ones down to getTransactionLimit forward straight to the context, so
	 * each value is read from it at call time.
	 */
	public boolean isDisabled() {
		return this.transactionMonitor.isDisabled();
	}

	public boolean isPaused() {
		return this.transactionMonitor.isPaused();
	}

	public boolean isBTLockdownInEffect() {
		return this.transactionMonitor.isBTLockdownInEffect();
	}

	public boolean isEnableOnReceiveCorrelation() {
		return this.transactionMonitor.isEnableOnReceiveCorrelation();
	}

	public boolean isEnableCompletionListenerCorrelation() {
		return this.transactionMonitor.isEnableCompletionListenerCorrelation();
	}

	public boolean isCollectUserDataSync() {
		return this.transactionMonitor.isCollectUserDataSync();
	}

	public boolean isEnableDefaultHTTPErrorCode() {
		return this.transactionMonitor.isEnableDefaultHTTPErrorCode();
	}

	public boolean isCaptureErrorURLs() {
		return this.transactionMonitor.isCaptureErrorURLs();
	}

	public boolean isBTCPUMonitoringEnabled() {
		return this.transactionMonitor.isBTCPUMonitoringEnabled();
	}

	public int getMinLoadForDiagnosticSessionEvaluation() {
		return this.transactionMonitor.getMinLoadForDiagnosticSessionEvaluation();
	}

	public int getMinSlowRequestCaptureTime() {
		return this.transactionMonitor.getMinSlowRequestCaptureTime();
	}

	public boolean isFallBackToWebServiceUri() {
		return this.transactionMonitor.isFallBackToWebServiceUri();
	}

	public boolean isUseOldServletSplitOnGetParameterRule() {
		return this.transactionMonitor.isUseOldServletSplitOnGetParameterRule();
	}

	public int getMaxDataGatherer() {
		return this.transactionMonitor.getMaxDataGatherer();
	}

	public int getMaxDataLengthPerGatherer() {
		return this.transactionMonitor.getMaxDataLengthPerGatherer();
	}

	public int getMaxDataPointsPerGatherer() {
		return this.transactionMonitor.getMaxDataPointsPerGatherer();
	}

	public int getMaxPreparedStatementGlobalCacheSize() {
		return this.transactionMonitor.getMaxPreparedStatementGlobalCacheSize();
	}

	public int getMinARTToCaptureBTCPU() {
		return this.transactionMonitor.getMinARTToCaptureBTCPU();
	}

	public int getHttpBackendResolutionFirstNSegments() {
		return this.transactionMonitor.getHttpBackendResolutionFirstNSegments();
	}

	public int getHttpBackendResolutionLastNSegments() {
		return this.transactionMonitor.getHttpBackendResolutionLastNSegments();
	}

	public int getNumberOfInflightTransactions() {
		// Returns 0 when the context is not a TransactionMonitor, which includes a null context.
		if (this.transactionMonitor instanceof TransactionMonitor) {
			return ((TransactionMonitor) this.transactionMonitor).getInflightTransactions().getTransactionCount();
		}
		return 0;
	}

	public int getMaxDiscoveredBackends() {
		return this.transactionMonitor.getMaxDiscoveredBackends();
	}

	public boolean isEnableEueCorrelationForPartialSnapshot() {
		return this.transactionMonitor.isEnableEueCorrelationForPartialSnapshot();
	}

	public int getMaxLogMessagesPerSnapshot() {
		return this.transactionMonitor.getMaxLogMessagesPerSnapshot();
	}

	public boolean isCorrelationSplitDisabled() {
		return this.transactionMonitor.isCorrelationSplitDisabled();
	}

	public boolean isAxis2TransportCorrelationEnabled() {
		return this.transactionMonitor.isAxis2TransportCorrelationEnabled();
	}

	public boolean isIgnoreExitCallOnReEntry() {
		return this.transactionMonitor.isIgnoreExitCallOnReEntry();
	}

	public boolean isPoolableHashMapEnabled() {
		return this.transactionMonitor.isPoolableHashMapEnabled();
	}
	
	public boolean isSaveAllExitCalls() {
		return this.transactionMonitor.isSaveAllExitCalls();
	}

	public int getMaxDeferredExitCallCount() {
		return this.transactionMonitor.getMaxDeferredExitCallCount();
	}

	public boolean isEnableSoapHeaderCorrelation() {
		return this.transactionMonitor.isEnableSoapHeaderCorrelation();
	}

	public boolean isEnableXmlIdentification() {
		return this.transactionMonitor.isEnableXmlIdentification();
	}
	
	public boolean isEnableJsonIdentification() {
		return this.transactionMonitor.isEnableJsonIdentification();
	}
	
	public boolean isGroupUnmonitoredBackends() {
		return this.transactionMonitor.isGroupUnmonitoredBackends();
	}

	public long getDeleteOrphanedCRCsAfter() {
		return this.transactionMonitor.getDeleteOrphanedCRCsAfter();
	}

	public boolean isLocalOnlySQLCache() {
		return this.transactionMonitor.isLocalOnlySQLCache();
	}

    public boolean isSpringIntegrationEntryPointDetectionEnabled() {
		return this.transactionMonitor.isSpringIntegrationEntryPointDetectionEnabled();
	}

    public int getMaxMetricNameLength() {
		return this.transactionMonitor.getMaxMetricNameLength();
    }

    public boolean isNumMaxCorrelationHeaderSizeWarningsHit() {
		return this.transactionMonitor.isNumMaxCorrelationHeaderSizeWarningsHit();
    }
    
    public int getMaxCorrelationHeaderSize() {
		return this.transactionMonitor.getMaxCorrelationHeaderSize();
    }
    
    public boolean isDevMode() {
    	return this.transactionMonitor.isDevMode();
    }

    public int getCurrentServiceEndPoints() {
    	return this.transactionMonitor.getCurrentServiceEndPoints();
	}
    
    public boolean isPercentileMetricsEnabled() {
    	return this.transactionMonitor.isPercentileMetricsEnabled();
	}
    
    public int getTransactionLimit() {
    	return this.transactionMonitor.getTransactionLimit();
	}

	// Setters
	public void setDetailMode(boolean enabled) {
		this.detailMode = enabled;
		// Turning detail mode off discards every per-name count, while turning it on keeps
		// whatever remains, so callers reset first to get fresh numbers.
		if (!enabled && this.mapOfCountsByTransaction != null) {
			this.mapOfCountsByTransaction.clear();
		}
	}

	public boolean isDetailMode() {
		return this.detailMode;
	}

	public int getNumberOfStartedTransactions() {
		return this.numStartedTransactions;
	}

	public int getNumberOfContinuingTransactions() {
		return this.numContinuingTransactions;
	}

	public String getInflightTransactionNames() {
		int loopFlag = AgentState.loopFlag;
		// Names from the in-flight set are joined by newlines, so [A, B] gives "A\nB"; a null or
		// empty array, or a context that is not a TransactionMonitor, gives an empty string.
		StringBuilder b = new StringBuilder();
		if (this.transactionMonitor instanceof TransactionMonitor) {
			String[] names = ((TransactionMonitor) this.transactionMonitor).getInflightTransactions().getTransactionNames();
			if (names != null) {
				if (names.length > 0) {
                  for (String n : names) {
                  	if (b.length() > 0) {
                  		b.append("\n");
                  	}
                  	b.append(n);
                     // A non-zero AgentState.loopFlag stops the join after the first name.
                     if (loopFlag != 0) break;
                  }
				}
			}
		}
		return b.toString();
	}

	public void incrementTranCount(String transactionName) {
		// Counts are kept only in detail mode; calls made while it is off are dropped, not
		// buffered.
		if (this.detailMode) {
			// The map is created by double-checked locking: the volatile field lets threads skip
			// the lock once the map exists. The second check inside the lock stops two threads
			// that both saw null from each installing a map and losing counts.
			if (this.mapOfCountsByTransaction == null) {
				synchronized (this) {
					if (this.mapOfCountsByTransaction == null) {
						this.mapOfCountsByTransaction = new BoundedMap();
					}
				}
			}
			BatchEntry tranCount = this.mapOfCountsByTransaction.get(transactionName);
			if (tranCount == null) {
				tranCount = new BatchEntry(0);
				// If another thread stored an entry for this name first, putIfAbsent returns it
				// and that entry is used instead, so both increments land on one counter.
				BatchEntry oldCount = this.mapOfCountsByTransaction.putIfAbsent(transactionName,
						tranCount);
				if (oldCount != null) {
					tranCount = oldCount;
				}
			}
			// The first call for name X leaves its entry at 1, and a second call raises it to 2.
			tranCount.increment();
		}
	}

	public String getCountsByTransaction() {
		int loopFlag = AgentState.loopFlag;
		// With detail mode off the output starts with the off reply, and when AgentState.loopFlag
		// is 0 that reply is all that is returned.
		StringBuilder b = new StringBuilder();
		if (!this.detailMode) {
			b.append(STRINGS[2]);
            if (loopFlag == 0) return b.toString();
		}
		if (this.mapOfCountsByTransaction != null) {
          for (Map.Entry<String, BatchEntry> entry : this.mapOfCountsByTransaction.entrySet()) {
          	String name = entry.getKey();
          	BatchEntry tranCount = entry.getValue();
          	// The separator goes before each line except the first, so entries {X=3, Y=1} give two
          	// formatted lines split by one newline, in the map's iteration order.
          	if (b.length() > 0) {
          		b.append('\n');
          	}
          	b.append(String.format(STRINGS[1], name, Integer.valueOf(tranCount.getValue())));
            // A non-zero loopFlag stops after the first entry.
            if (loopFlag != 0) break;
          }
		}
		return b.toString();
	}

	public void resetCounts() {
		// Clears the per-name counts and zeroes both totals, but leaves detail mode and the map
		// instance as they are.
		if (this.mapOfCountsByTransaction != null) {
			this.mapOfCountsByTransaction.clear();
		}
		this.numStartedTransactions = this.numContinuingTransactions = 0;
	}

}
