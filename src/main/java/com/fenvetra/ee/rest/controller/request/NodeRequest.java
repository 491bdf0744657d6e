package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.runtime.util.XmlElementUtil;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One interval's metric values of a node, as the agent sends them to the controller: the node,
 * the time of the interval, and each value under the id the controller registered its metric
 * with. Read from the controller's answer, it tells whether the controller took the values.
 */
public class NodeRequest extends ControllerRequest {

    private String status;

    private boolean accepted;

    public NodeRequest(String host, int port, String path, ActivityLogger logger) {
        super(host, port, path, logger);
    }

    /**
     * Reads the controller's answer to a metric upload.
     */
    public NodeRequest(ControllerExchange answer, ActivityLogger logger) throws RestException {
        super(logger);
        this.status = answer.getStatus();
        this.accepted = !answer.isFailed();
        if (answer.getBody() != null && !answer.getBody().trim().isEmpty()) {
            try {
                load(XmlElementUtil.parseDocument(answer.getBody()));
            } catch (Exception e) {
                throw new RestException("Answer to the metric upload not readable: " + answer.getStatus(), e);
            }
        }
    }

    public void setNodeId(String nodeId) {
        setParameter("nodeId", nodeId);
    }

    public void setTimestamp(Date timestamp) {
        setParameter("timestamp", String.valueOf(timestamp.getTime()));
    }

    public void addMetricValue(long metricId, RawMetricValue value) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("id", String.valueOf(metricId));
        values.put("value", String.valueOf(value.getCurrent()));
        addArgument("metric", values);
    }

    /** Whether the controller took the values. */
    public boolean isAccepted() {
        return accepted;
    }

    /** The status of the controller's answer. */
    public String getStatus() {
        return status;
    }
}
