package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;

import java.util.Collection;

/**
 * The business transactions of this node by id, as the transaction monitor hands them out
 * (AgentContext.getTransactionRegistry); BusinessTransactionManager is the registry.
 */
public interface TransactionRegistry extends ResettableMetrics
{
    MonitoredTransaction getTransaction(Long transactionId);

    MonitoredTransaction findTransaction(long transactionId);

    Collection<MonitoredTransaction> getTransactions();

    int getPendingCount();

    ExitCallRegistry2 getExitCallRegistry();

    MonitoredTransaction removeTransactionById(long transactionId);

    void updateConfiguration(Long transactionId, SLA sla, BTRequestThresholds thresholds, StallConfiguration stallConfiguration, long[] values);

    void applyTimeRanges(Long transactionId, long[] timeRanges);

    void applyTimeSlots(Long transactionId, long[] timeSlots);
}
