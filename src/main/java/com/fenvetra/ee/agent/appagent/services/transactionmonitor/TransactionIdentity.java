package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * This interface describes an identity of a transaction.
 */
public interface TransactionIdentity extends
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag {

    String getEntryPointName();

    String getUrlPattern();

    String getDisplayName();

    String getKey();
}
