package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

/**
 * Keeps records per class name; a class that was unloaded is forgotten.
 */
public interface ClassTracker {

    void forget(String className);
}
