/*
 * Replaces the raw snapshot payloads of request segments and process snapshots with compressed
 * wrappers built by TransactionSnapshotCodec, and returns the compressed size. Each method changes
 * its argument in place: it builds a new data object flagged as compressed, stores the codec's
 * bytes and the uncompressed length, and swaps it into the holder.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.protocol.TransactionSnapshotCodec;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionSnapshotData;
import com.fenvetra.runtime.util.CompressedData;

import java.io.IOException;

public class SnapshotCompressor {
	/**
	 * The flow mode is read once up front, so it cannot change how many exit calls the loop below
	 * handles partway through. Any IOException from the codec is thrown before the segment is
	 * modified.
	 */
	public static int compressSegmentSnapshot(RequestSegmentData segment) throws IOException {
		final int flowMode = AgentState.flowMode;

		CompressedData compressedData = TransactionSnapshotCodec.wrapSnapshot(segment.getSnapshotData());
		TransactionSnapshotData snapshotData = new TransactionSnapshotData();
        snapshotData.setCompressed(true);
        snapshotData.setCompressedData(compressedData.getData());
        // The stored original length comes from getLength, while the method returns
        // getCompressedLength, so the two sizes are kept apart.
        snapshotData.setOriginalLength(compressedData.getLength());

		segment.setSnapshotData(snapshotData);

		final SnapshotExitCall[] exitCalls = segment.getSnapshotExitCalls();
		// One empty array is shared by every exit call whose properties are null. Arrays that are
		// not null are left unchanged.
		NameValuePair[] emptyProperties = new NameValuePair[0];
		NameValuePair[] currentProperties;
		for (SnapshotExitCall exitCall : exitCalls) {
			currentProperties = exitCall.getProperties();
			if (currentProperties == null) {
				exitCall.setProperties(emptyProperties);
			}
			// With a nonzero flow mode the loop stops after the first exit call. For example, with
			// three exit calls whose properties are all null, only the first gets the empty array.
			if (flowMode != 0) {
				break;
			}
		}
        
		return compressedData.getCompressedLength();
	}

    public static int compressProcessSnapshot(ProcessSnapshotData processSnapshot) throws IOException {
        CompressedData compressedData = TransactionSnapshotCodec.wrapCallGraph(processSnapshot.getSnapshotData());
        ProcessCallGraphData callData = new ProcessCallGraphData();
        callData.setCompressed(true);
        callData.setCompressedData(compressedData.getData());
        callData.setOriginalLength(compressedData.getLength());
        processSnapshot.setSnapshotData(callData);
        return compressedData.getCompressedLength();
    }

    /**
     * Only the allocation graph is packed here; the call graph is handled by
     * compressProcessSnapshot, so both must be called when both payloads need compressing.
     */
    public static int compressAllocationSnapshot(ProcessSnapshotData processSnapshot) throws IOException {
        CompressedData compressedData = TransactionSnapshotCodec.wrapAllocationGraph(processSnapshot.getAllocationData());
        ProcessAllocationGraphData allocationData = new ProcessAllocationGraphData();
        allocationData.setCompressed(true);
        allocationData.setCompressedData(compressedData.getData());
        allocationData.setOriginalLength(compressedData.getLength());
        processSnapshot.setAllocationData(allocationData);
        return compressedData.getCompressedLength();
    }

}
