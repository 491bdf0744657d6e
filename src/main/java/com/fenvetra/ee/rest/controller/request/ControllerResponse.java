package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.events.ResponsePiggyBackObject;
import com.fenvetra.ee.util.spi.SpiNode;

import java.util.Collection;

/**
 * An exchange with the controller as the agent's senders see it: what goes out (node id,
 * request segments, process snapshots) and what came back (success, message, piggy-backed data).
 */
public interface ControllerResponse {

    void setRequestSegments(Collection<RequestSegmentData> requestSegments);

    void setProcessSnapshots(Collection<ProcessSnapshotData> snapshots);

    void setRawData(byte[] rawData);

    SpiNode getSpiNode();

    String getNodeId();

    String getMessage();

    boolean isSuccess();

    String getResponseDetails();

    StringBuilder describeError(Throwable throwable);

    ResponsePiggyBackObject getPiggyBackObject();

    boolean hasPiggyBack();

    long getTimestamp();

    void setNodeIdString(String nodeID);
}
