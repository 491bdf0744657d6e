package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BusinessTransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;

public interface TransactionRegistry extends ResettableMetrics {
    String getRegistryName();

    boolean isKnown(String key);

    BusinessTransactionContext lookupTransaction(String key);

    String resolveKey(BusinessTransactionContext handler, String matchedKey);

    void register(MonitoredTransactionKey key,
                  BusinessTransactionContext handler);

    BusinessTransactionContext find(MonitoredTransactionKey rule);

    boolean contains(BusinessTransactionContext handler);

    String keyOf(BusinessTransactionContext handler);

    CorrelationInfo getHandler(BusinessTransactionContext item);

    @Deprecated
    void recordLegacy(String originAppKey,
                      String originTxEntryTemplateSignature,
                      BusinessTransactionContext correlationHandler);

    void recordLegacy(CorrelationInfo correlationInfo,
                      String originTxEntryTemplateSignature,
                      BusinessTransactionContext correlationHandler);
}
