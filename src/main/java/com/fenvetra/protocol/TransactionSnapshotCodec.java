package com.fenvetra.protocol;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessAllocationGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionSnapshotData;
import com.fenvetra.runtime.util.CompressedData;
import com.fenvetra.runtime.util.CompressionCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Writes snapshot data with Java serialization and deflates it, to be read back by
 * inflating and reading with a SnapshotObjectInputStream.
 */
public final class TransactionSnapshotCodec {

    private TransactionSnapshotCodec() {
    }

    public static CompressedData wrapSnapshot(TransactionSnapshotData snapshotData) throws IOException {
        return wrap(snapshotData);
    }

    public static CompressedData wrapCallGraph(ProcessCallGraphData callGraphData) throws IOException {
        return wrap(callGraphData);
    }

    public static CompressedData wrapAllocationGraph(ProcessAllocationGraphData allocationData) throws IOException {
        return wrap(allocationData);
    }

    private static CompressedData wrap(Object data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        try {
            out.writeObject(data);
        } finally {
            out.close();
        }
        return CompressionCodec.compress(bytes.toByteArray());
    }
}
