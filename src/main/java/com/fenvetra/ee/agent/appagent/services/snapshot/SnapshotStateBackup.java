/*
 * Captures the current values of SnapshotService2's static tuning fields and counters, plus
 * SnapshotConfig.callDepth, when it is constructed, and restore writes them back. Counters are
 * saved as plain ints, so restore installs new AtomicCounter objects instead of resetting the
 * existing ones. Code still holding an old counter keeps seeing that old object.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.util.javaspecific.AtomicCounter;

class SnapshotStateBackup {
	/**
	 * Field initializers run when the object is created, so the saved values reflect that moment.
	 * Later changes to the statics are not tracked.
	 */
	int queueCapacity = SnapshotService2.queueCapacity;
	int pendingCounter = SnapshotService2.pendingCounter.get();
	int activeCounter = SnapshotService2.activeCounter.get();
	int errorCounter = SnapshotService2.errorCounter.get();
	int minSampleCount = SnapshotService2.minSampleCount;
	int sampleWindow = SnapshotService2.sampleWindow;
	int sampleBatchSize = SnapshotService2.sampleBatchSize;
	int callDepth = SnapshotConfig.callDepth;
	int sampleLimit = SnapshotService2.sampleLimit;
	int errorThreshold = SnapshotService2.errorThreshold;
	int flushThreshold = SnapshotService2.flushThreshold;
	int idleTimeoutMs = SnapshotService2.idleTimeoutMs;
	boolean hotspotActive = SnapshotService2.hotspotActive;

	void restore() {
		SnapshotService2.queueCapacity = queueCapacity;
		SnapshotService2.pendingCounter = new AtomicCounter(pendingCounter);
		SnapshotService2.activeCounter = new AtomicCounter(activeCounter);
		SnapshotService2.errorCounter = new AtomicCounter(errorCounter);
		SnapshotService2.minSampleCount = minSampleCount;
		SnapshotService2.sampleWindow = sampleWindow;
		SnapshotService2.sampleBatchSize = sampleBatchSize;
		SnapshotConfig.callDepth = callDepth;
		SnapshotService2.sampleLimit = sampleLimit;
		SnapshotService2.errorThreshold = errorThreshold;
		SnapshotService2.flushThreshold = flushThreshold;
		SnapshotService2.idleTimeoutMs = idleTimeoutMs;
		SnapshotService2.hotspotActive = hotspotActive;
	}
};
