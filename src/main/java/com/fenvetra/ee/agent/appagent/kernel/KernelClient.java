package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshotRequest;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.ControllerResponse;

/**
 * Creates the agent's requests that tell the controller about the application (business
 * transactions, unresolved exit calls, diagnostic data) and reads the controller's answers.
 */
public final class KernelClient {

    private static final KernelClient INSTANCE = new KernelClient();

    private KernelClient() {
    }

    public static KernelClient getInstance() {
        return INSTANCE;
    }

    public ApplicationMonitoringSnapshot buildRequest(String host, int port, String machineId, ActivityLogger logger) {
        return new ApplicationMonitoringSnapshotRequest(host, port, machineId, logger);
    }

    /**
     * Reads the controller's answer to a sent request.
     *
     * @return the answer, or null when the controller could not be reached
     * @throws RestException when the response is no answer of the controller, the controller
     *                       answered with an error, or the answer can't be read
     */
    public ApplicationMonitoringSnapshot sendRequest(ControllerResponse response, ActivityLogger logger) throws RestException {
        if (!(response instanceof ControllerExchange)) {
            throw new RestException("No answer to read: " + response);
        }
        ControllerExchange answer = (ControllerExchange) response;
        if (answer.isUnreachable()) {
            if (logger.isDebugEnabled()) {
                logger.debug("Controller not reached: " + answer.getStatus());
            }
            return null;
        }
        if (answer.isFailed()) {
            throw new RestException("Controller answered with an error: " + answer.getStatus());
        }
        return new ApplicationMonitoringSnapshotRequest(answer, logger);
    }
}
