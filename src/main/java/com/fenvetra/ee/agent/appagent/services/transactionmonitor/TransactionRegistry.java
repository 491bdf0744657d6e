package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EntryPointDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCache;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;

import java.util.Collection;
import java.util.List;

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

    int getActiveCount();

    MonitoredTransaction createTransaction(String name, TransactionEntryPointType entryPointType, DiscoveryNamingConfig namingConfig);

    MonitoredTransaction createTransactionWithMetrics(String name, DiscoveryNamingConfig namingConfig, TransactionEntryPointType entryPointType, BusinessTransactionType transactionType, TransactionMetricsCache metricsCache, long timestamp);

    MonitoredTransaction createScopedTransaction(String name, DiscoveryNamingConfig namingConfig, TransactionEntryPointType entryPointType, BusinessTransactionType transactionType, TransactionMetricsCache metricsCache, long timestamp);

    MonitoredTransaction createTypedTransaction(String name, TransactionEntryPointType entryPointType, BusinessTransactionType transactionType, TransactionMetricsCache metricsCache, long timestamp);

    void addMatchCriteria(EntryPointDefinition definition);

    void removeMatchCriteria(EntryPointDefinition definition);

    Collection<EntryPointDefinition> getMatchCriteria();

    Long findTransactionId(String name, TransactionEntryPointType entryPointType);

    MonitoredTransaction registerTransaction(long transactionId, List<ExitPoint> exitPoints);

    MonitoredTransaction registerEvents(long transactionId, List<ExitPoint> exitPoints);

    MonitoredTransaction createTransactionFromEvents(String name, TransactionEntryPointType entryPointType, long transactionConfigId, List<ExitPoint> exitPoints);

    MonitoredTransaction createNamedTransactionFromEvents(String name, DiscoveryNamingConfig namingConfig, TransactionEntryPointType entryPointType, long transactionConfigId, List<ExitPoint> exitPoints);

    /** The controller's focus configuration for this node's business transactions. */
    FocusSettings getFocusSettings();

    /** Takes the clusters of the controller's configuration change. */
    void applyClusters(Collection clusters);
}
