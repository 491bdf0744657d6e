package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.events.TransientOperationEvent;
import com.fenvetra.ee.rest.RESTArgument;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The exchange of transient operations between a node and the controller: sent, it asks for the
 * operations the controller has for the node and carries the results of those that ran; read from
 * the controller's answer, it holds the operations, one argument each.
 */
public class TransientOperationRequest extends ControllerRequest {

    public TransientOperationRequest(String host, int port, String path, ActivityLogger logger) {
        super(host, port, path, logger);
    }

    /**
     * Reads the controller's answer.
     */
    public TransientOperationRequest(ControllerExchange answer, ActivityLogger logger) throws RestException {
        super(answer, logger);
    }

    public void setTimestamp(String timestamp) {
        setParameter("timestamp", timestamp);
    }

    /**
     * The results to send, one argument each: the operation they belong to and what it gave.
     */
    public void setEvents(List<TransientEventData> events) {
        for (TransientEventData event : events) {
            Map<String, String> values = new LinkedHashMap<String, String>();
            values.put("operation", event.getOperation());
            values.put("opId", event.getOpId());
            values.put("sessionId", event.getSessionId());
            values.put("sessionType", event.getSessionType());
            values.put("nodeId", String.valueOf(event.getNodeId()));
            values.put("timestamp", String.valueOf(event.getTimestamp()));
            if (event.getExceptionMessage() != null) {
                values.put("exceptionMessage", event.getExceptionMessage());
            }
            ITransientOperationResult[] data = event.getData();
            if (data != null) {
                values.put("data", Arrays.toString(data));
            }
            addArgument("event", values);
        }
    }

    /**
     * The operations of the controller's answer. Their parameters are not part of the answer's
     * arguments: each operation has none.
     */
    public List<TransientOperationEvent> getOperations() {
        List<TransientOperationEvent> operations = new ArrayList<TransientOperationEvent>();
        for (RESTArgument argument : getArguments()) {
            if (argument.getName().equals("operation")) {
                Map<String, String> values = argument.getValues();
                TransientOperationEvent operation = new TransientOperationEvent();
                operation.setOperation(values.get("operation"));
                operation.setOpId(values.get("opId"));
                operation.setSessionId(values.get("sessionId"));
                operation.setSessionType(values.get("sessionType"));
                operation.setNvpList(new ITransientOperationParameters[0]);
                operations.add(operation);
            }
        }
        return operations;
    }
}
