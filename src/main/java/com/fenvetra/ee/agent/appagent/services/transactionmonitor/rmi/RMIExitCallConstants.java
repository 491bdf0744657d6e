package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

/**
 * The properties that identify the backend of a RMI exit call.
 */
public enum RMIExitCallConstants {
    HOST,
    PORT,
    URL,
    TARGET;
}
