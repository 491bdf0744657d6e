/*
 * Declares the operations that map context ids and monitored transaction keys to transaction
 * contexts, register and unregister contexts, and read or set their correlation info, on top of
 * the resettable metrics contract it extends.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;

public interface TransactionRegistry extends ResettableMetrics {
    String getContextId();

    boolean setContextId(String key);

    TransactionContext3 getContext(String key);

    String assignContextId(TransactionContext3 handler, String matchedKey);

    void registerTransactionKey(MonitoredTransactionKey key,
                  TransactionContext3 handler);

    TransactionContext3 getContextByKey(MonitoredTransactionKey rule);

    boolean unregisterContext(TransactionContext3 handler);

    String registerContext(TransactionContext3 handler);

    CorrelationInfo getCorrelationInfo(TransactionContext3 item);

    /**
     * Deprecated; setCorrelationInfo takes the same template signature and handler, but a
     * CorrelationInfo in place of the origin app key.
     */
    @Deprecated
    void switchContextId(String originAppKey,
                      String originTxEntryTemplateSignature,
                      TransactionContext3 correlationHandler);

    void setCorrelationInfo(CorrelationInfo correlationInfo,
                      String originTxEntryTemplateSignature,
                      TransactionContext3 correlationHandler);
}
