package com.fenvetra.ee.agent.commonservices;

/**
 * The exchange of transient operations between a node and the controller, as the agent starts
 * and stops it.
 */
public interface ITransientOperationService {

    /** Starts polling the controller for operations. */
    void start();

    /** Stops polling and ends the sessions that run. */
    void stop();
}
