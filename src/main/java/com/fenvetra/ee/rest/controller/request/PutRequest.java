package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.RequestPayload;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The snapshots of a node as the agent puts them to the controller: the node, its request
 * segments and its process snapshots. Read from the controller's answer, it tells whether the
 * controller took them.
 */
public class PutRequest extends ControllerRequest {

    private List<RequestSegmentData> requestSegments = new ArrayList<RequestSegmentData>();

    private List<ProcessSnapshotData> processSnapshots = new ArrayList<ProcessSnapshotData>();

    public PutRequest(String host, int port, String path, ActivityLogger logger) {
        super(host, port, path, logger);
    }

    /**
     * Reads the controller's answer to a snapshot upload.
     */
    public PutRequest(ControllerExchange answer, ActivityLogger logger) throws RestException {
        super(answer, logger);
    }

    public void setNodeId(String nodeId) {
        setParameter("nodeId", nodeId);
    }

    public void setRequestSegments(List<RequestSegmentData> segments) {
        this.requestSegments = segments;
    }

    public void setProcessSnapshots(List<ProcessSnapshotData> snapshots) {
        this.processSnapshots = snapshots;
    }

    /**
     * Writes each request segment as an argument of the request, then sends it.
     *
     * @return the outcome of the exchange with the controller
     */
    public RequestPayload prepare() {
        for (RequestSegmentData segment : requestSegments) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("requestGUID", segment.getRequestGUID());
            values.put("businessTransactionId", String.valueOf(segment.getBusinessTransactionId()));
            values.put("summary", segment.getSummary());
            values.put("firstInChain", String.valueOf(segment.isFirstInChain()));
            values.put("hasDeepDiveData", String.valueOf(segment.isHasDeepDiveData()));
            values.put("deepDivePolicy", segment.getDeepDivePolicy());
            values.put("delayedDeepDive", String.valueOf(segment.isDelayedDeepDive()));
            values.put("delayedDeepDiveOffSet", String.valueOf(segment.getDelayedDeepDiveOffSet()));
            values.put("diagnosticSessionGUID", segment.getDiagnosticSessionGUID());
            values.put("exitCallsDataTruncated", String.valueOf(segment.isExitCallsDataTruncated()));
            addArgument("requestSegment", values);
        }
        setParameter("processSnapshotCount", String.valueOf(processSnapshots.size()));
        if (logger != null && logger.isDebugEnabled()) {
            logger.debug("Putting " + requestSegments.size() + " request segments and " + processSnapshots.size()
                    + " process snapshots to " + getHost() + ":" + getPort());
        }
        return send();
    }
}
