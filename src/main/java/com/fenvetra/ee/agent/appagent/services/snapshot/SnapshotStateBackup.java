package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.util.javaspecific.AtomicCounter;

class SnapshotStateBackup {
	int savedSnapshotLimit = SnapshotService2.snapshotLimit;
	int savedSnapshotCount = SnapshotService2.snapshotCount.get();
	int savedSegmentCount = SnapshotService2.segmentCount.get();
	int savedCallGraphCount = SnapshotService2.callGraphCount.get();
	int savedCollectionInterval = SnapshotService2.collectionInterval;
	int savedMaxQueueSize = SnapshotService2.maxQueueSize;
	int savedMaxBatchSize = SnapshotService2.maxBatchSize;
	int savedMaxCallDepth = SnapshotConfig.callDepth;
	int savedMaxSegments = SnapshotService2.maxSegments;
	int savedMaxExitCalls = SnapshotService2.maxExitCalls;
	int savedMaxFrames = SnapshotService2.maxFrames;
	int savedMaxPropertyLength = SnapshotService2.maxPropertyLength;
	boolean savedCaptureEnabled = SnapshotService2.captureEnabled;

	void restore() {
		SnapshotService2.snapshotLimit = savedSnapshotLimit;
		SnapshotService2.snapshotCount = new AtomicCounter(savedSnapshotCount);
		SnapshotService2.segmentCount = new AtomicCounter(savedSegmentCount);
		SnapshotService2.callGraphCount = new AtomicCounter(savedCallGraphCount);
		SnapshotService2.collectionInterval = savedCollectionInterval;
		SnapshotService2.maxQueueSize = savedMaxQueueSize;
		SnapshotService2.maxBatchSize = savedMaxBatchSize;
		SnapshotConfig.callDepth = savedMaxCallDepth;
		SnapshotService2.maxSegments = savedMaxSegments;
		SnapshotService2.maxExitCalls = savedMaxExitCalls;
		SnapshotService2.maxFrames = savedMaxFrames;
		SnapshotService2.maxPropertyLength = savedMaxPropertyLength;
		SnapshotService2.captureEnabled = savedCaptureEnabled;
	}
};
