package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;

/**
 * MBean to provide information about the snapshots the agent takes and the
 * settings that shape their call graphs.
 */
public interface SnapshotInfoProviderMBean extends DoNotObfuscate {

	boolean isShowRawSQL();

	int getMinDurationForJDBCCallSample();

	int getMinDurationForJDBCResultSetIterationSample();

	int getMinDurationForCustomActivityHandOffCallSample();

	boolean isShouldOptimizeCustomActivityHandOffCallForSampling();

	int getNumberOfShapshotsCurrentlyRunning();

	int getNumberOfSnapshotsCompleted();

	int getNumberOfDroppedCallstackSamples();

	int getNumberOfCallstackSamplesTaken();

	String getNumberOfSnapshotsCompletedByTransaction();

	String getNumberOfSnapshotsCompletedByPolicy();

	boolean isDetailMode();

	void setDetailMode(boolean detailMode);

	void resetCounts();
}
