package com.fenvetra.ee.agent.commonservices;

/**
 * The exchange of transient operations between a node and the controller, which the agent
 * starts.
 */
public interface ITransientOperationService {

    /** Starts polling the controller for operations. */
    void start();
}
