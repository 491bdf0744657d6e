package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.SendResult;

/**
 * Creates the agent's summary requests to the controller and reads the controller's answers.
 */
public final class ControllerClientFactory {

    private static final ControllerClientFactory INSTANCE = new ControllerClientFactory();

    private ControllerClientFactory() {
    }

    public static ControllerClientFactory getInstance() {
        return INSTANCE;
    }

    public ControllerRequest createRequest(ActivityLogger logger, String host, int port, String machineId) {
        ControllerRequest request = new ControllerRequest(host, port, null, logger);
        request.setParameter("machineId", machineId);
        return request;
    }

    /**
     * Reads the controller's answer to a sent request.
     *
     * @throws RestException when the result is no answer of the controller, or the answer can't be read
     */
    public ControllerRequest readResponse(SendResult result, ActivityLogger logger) throws RestException {
        if (!(result instanceof ControllerExchange)) {
            throw new RestException("No answer to read: " + result);
        }
        return new ControllerRequest((ControllerExchange) result, logger);
    }
}
