/*
 * A unit of work with no input or result, run by calling execute.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public interface TransactionTask {
    void execute();
}
