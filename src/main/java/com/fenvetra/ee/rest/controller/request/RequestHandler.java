package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.events.ResponsePiggyBackObject;

/**
 * A request to the controller as the agent keeps it: what goes in the log of the exchange, and
 * what the controller's answer carried along.
 */
public interface RequestHandler {

    String toLogString();

    /**
     * @return what the controller sent along with its answer, or null
     */
    ResponsePiggyBackObject getResponse();
}
