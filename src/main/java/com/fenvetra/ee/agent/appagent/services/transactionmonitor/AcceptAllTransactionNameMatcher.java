/*
 * Accepts every transaction: matches returns true for any application, tier, backend, service
 * provider, operation and port, and reads none of its arguments.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

public class AcceptAllTransactionNameMatcher implements TransactionNameMatcher {
    public boolean matches(String applicationName, String tierName, long backendId, String backendType, String serviceProviderName, String operationName, int port) {
        return true;
    }
}
