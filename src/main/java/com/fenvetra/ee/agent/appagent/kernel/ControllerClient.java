package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ControllerExchange;
import com.fenvetra.ee.rest.controller.request.ControllerMessage;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.SpiNode;

/**
 * Creates the agent's event requests to the controller and sends them.
 */
public final class ControllerClient {

    private static final ControllerClient INSTANCE = new ControllerClient();

    private ControllerClient() {
    }

    public static ControllerClient getInstance() {
        return INSTANCE;
    }

    public ControllerMessage createEventsRequest(String host, int port, String machineId, ActivityLogger logger) {
        return new ControllerMessage(host, port, machineId, logger);
    }

    /**
     * Sends the request and reads the controller's answer.
     *
     * @return the answer, or null when the controller could not be reached
     * @throws RestException when the node is no request to send, or the answer can't be read
     */
    public ControllerMessage execute(SpiNode node, ActivityLogger logger) throws RestException {
        if (!(node instanceof ControllerMessage)) {
            throw new RestException("Not a controller request: " + node);
        }
        ControllerExchange answer = ((ControllerMessage) node).send();
        if (answer.isUnreachable()) {
            if (logger.isDebugEnabled()) {
                logger.debug("Controller not reached: " + answer.getStatus());
            }
            return null;
        }
        return new ControllerMessage(answer, logger);
    }
}
