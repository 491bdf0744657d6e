/*
 * Defines the contract for a registry of monitored business transactions: creating them from
 * combinations of name, naming config, entry point type, transaction type, metrics cache,
 * timestamp and exit points, finding them by id or key, removing and purging them, applying
 * controller configuration, and keeping entry point match rules. Subclasses own the storage and
 * lookup. The base class adds flushTransactions, which walks the id-keyed map and flushes each
 * transaction's counters, plus a FocusSettings object shared with callers and a cluster
 * collection.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.FocusSettings;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ResettableMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;
import com.fenvetra.ee.rest.controller.request.BTConfiguration;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNodeManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallRegistry2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCache;

import java.util.Collection;
import java.util.List;

public abstract class BusinessTransactionManager
implements ResettableMetrics, TransactionRegistry {
    public abstract void startMonitoring();

    public abstract void stopMonitoring();

    public abstract Collection<MonitoredTransaction> getTransactions();

    public abstract MonitoredTransaction createTransaction(String name, TransactionEntryPointType entryPointType, DiscoveryNamingConfig namingConfig);

    public abstract Long findTransactionId(String name, TransactionEntryPointType entryPointType);

    public abstract MonitoredTransaction registerTransaction(long transactionId, List<ExitPoint> exitPoints);

    public abstract void removeTransaction(String name, TransactionEntryPointType entryPointType);

    public abstract MonitoredTransaction createTransactionWithMetrics(String name, DiscoveryNamingConfig namingConfig, TransactionEntryPointType entryPointType, BusinessTransactionType transactionType, TransactionMetricsCache metricsCache, long timestamp);

    public abstract MonitoredTransaction createScopedTransaction(String name, DiscoveryNamingConfig namingConfig, TransactionEntryPointType entryPointType, BusinessTransactionType transactionType, TransactionMetricsCache metricsCache, long timestamp);

    public abstract MonitoredTransaction createTypedTransaction(String name, TransactionEntryPointType entryPointType, BusinessTransactionType transactionType, TransactionMetricsCache metricsCache, long timestamp);

    public abstract MonitoredTransaction createTransactionFromEvents(String name, TransactionEntryPointType entryPointType, long timestamp, List<ExitPoint> exitPoints);

    public abstract MonitoredTransaction createNamedTransactionFromEvents(String name, DiscoveryNamingConfig namingConfig, TransactionEntryPointType entryPointType, long timestamp, List<ExitPoint> exitPoints);

    public abstract MonitoredTransaction registerEvents(long transactionId, List<ExitPoint> exitPoints);

    public abstract ExitCallRegistry2 getExitCallRegistry();

    public abstract ExitCallNodeManager getExitCallTracker();

    public abstract void updateConfiguration(Long transactionId, SLA sla, BTRequestThresholds thresholds, StallConfiguration stallConfiguration, long[] values);

    public abstract void applyTimeRanges(Long transactionId, long[] timeRanges);

    public abstract void applyTimeSlots(Long transactionId, long[] timeSlots);

    public abstract void reset();

    public abstract int getActiveCount();

    public abstract int getPendingCount();

    public abstract MonitoredTransaction getTransaction(Long transactionId);

    public abstract void applyConfiguration(long transactionId, BTConfiguration configuration);

    public abstract Collection<Long> getTransactionIds();

    public abstract void setEnabled(boolean enabled);

    public abstract void updateTransactions(Collection<BusinessTransaction> transactions);

    /**
     * Two BoundedMap views of the transactions, one keyed by ConfigKey and one by id;
     * flushTransactions iterates the id-keyed one, so its values must all be MonitoredTransaction
     * instances.
     */
    public abstract BoundedMap<ConfigKey, MonitoredTransaction> getTransactionsByKey();

    public abstract BoundedMap<Long, MonitoredTransaction> getTransactionsById();

    public abstract Collection<MonitoredTransaction> getActiveTransactions();

    public abstract MonitoredTransaction findTransaction(long transactionId);

    public abstract MonitoredTransaction removeTransactionById(long transactionId);

    public abstract void setLimit(int limit);

    public abstract void setThreshold(int threshold);

    public abstract void purgeOlderThan(long time);

    /**
     * Match rules map each EntryPointDefinition to a BackendIdentity.
     */
    public abstract BoundedMap<EntryPointDefinition, BackendIdentity> getMatchRules();

    public abstract MonitoredTransaction createMatchedTransaction(String name, TransactionEntryPointType entryPointType, DiscoveryNamingConfig namingConfig, EntryPointDefinition definition);

    public abstract Collection<EntryPointDefinition> getMatchCriteria();

    /**
     * Flushes counters of the transactions in the id-keyed map. AgentState.flowGuard is read once
     * before the loop; when it is true the loop stops after the first transaction, so with three
     * transactions only one is flushed, while with it false all three are.
     */
    public void flushTransactions() {
        boolean flowGuard = AgentState.flowGuard;
        // Values come back untyped from CacheIterator and are cast to MonitoredTransaction one at
        // a time.
        CacheIterator transactionInterator = this.getTransactionsById().valueIterator();
        while (transactionInterator.hasNext()) {
            MonitoredTransaction mt = (MonitoredTransaction)transactionInterator.next();
            mt.getMetrics().flushCounters();
            if (flowGuard) break;
        }
    }

    public abstract void addMatchCriteria(EntryPointDefinition definition);

    public abstract void removeMatchCriteria(EntryPointDefinition definition);

    /**
     * One FocusSettings per manager, created with the instance and never replaced;
     * getFocusSettings hands out this same object, so changes made through it are seen by every
     * caller.
     */
    private final FocusSettings focusSettings = new FocusSettings();

    /**
     * Volatile so a collection set by applyClusters on one thread is visible to reads on other
     * threads without locking.
     */
    private volatile Collection clusters;

    public FocusSettings getFocusSettings() {
        return this.focusSettings;
    }

    /**
     * Stores the caller's collection reference without copying it, replacing any earlier one.
     */
    public void applyClusters(Collection clusters) {
        this.clusters = clusters;
    }
}
