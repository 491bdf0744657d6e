package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.RuntimeData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CacheEvictionPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.Map;

/**
 * The demarcator while transaction monitoring is off: it starts, joins and ends no transaction.
 * It keeps the active and pending counts that it took over, so that a {@link TransactionAgent}
 * taking over again starts from them.
 */
public class NoOpTransactionDemarcator implements TransactionMonitorService {
    private final TransactionRegistry registry;
    private final int activeCount;
    private final int pendingCount;
    private InstrumentationContext bciEngine;

    public NoOpTransactionDemarcator(IConfigManager configManager, Scheduler scheduler, ConfigData configData, CacheEvictionPolicy evictionPolicy) {
        this(configManager, scheduler, null, 0, 0, evictionPolicy);
    }

    public NoOpTransactionDemarcator(IConfigManager configManager, Scheduler scheduler, InstrumentationContext bciEngine, int activeCount, int pendingCount, CacheEvictionPolicy evictionPolicy) {
        this.registry = new TransactionContextRegistry();
        this.bciEngine = bciEngine;
        this.activeCount = activeCount;
        this.pendingCount = pendingCount;
    }

    public TransactionRegistry getTransactionRegistry() {
        return this.registry;
    }

    public void configure(ConfigData configData, IConfigManager configManager) {
    }

    public void initializeData(RuntimeData runtimeData) {
    }

    public void setBciEngine(InstrumentationContext bciService) {
        this.bciEngine = bciService;
    }

    public void flush() {
    }

    public void reset() {
    }

    public int getActiveCount() {
        return this.activeCount;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public CorrelationInfo resolveTransaction(Object txContext, CorrelationInfo corrInfo) {
        return null;
    }

    public CorrelationInfo joinTransaction(Object txContext, CorrelationInfo corrInfo) {
        return null;
    }

    public boolean isEntryPoint(Object txContext) {
        return false;
    }

    public CorrelationInfo getCurrentTransaction(Object txContext) {
        return null;
    }

    public void tagTransaction(Object txContext, String info) {
    }

    public CorrelationInfo completeTransaction(CorrelationInfo corrinfo) {
        return corrinfo;
    }

    public boolean addCurrentThreadToCorrelatedTransaction(CorrelationInfo corrInfo, String stringMatchRuleId, Map<String, String> properties) {
        return false;
    }

    public void recordProperty(String name, String value) {
    }

    public void registerListener(TransactionContext3 transactionListener) {
    }

    public String beginOriginatingTransactionAndAddCurrentThread(String transactionName, String uniqueId) {
        return null;
    }

    public boolean endOriginatingTransactionAndRemoveCurrentThread() {
        return false;
    }

    public String beginContinuingTransactionAndAddCurrentThread(String correlationHeader, String uniqueId) {
        return null;
    }

    public boolean endContinuingTransactionAndRemoveCurrentThread() {
        return false;
    }

    public boolean removeCurrentThreadFromTransaction(String correlationHeader, Throwable thrownException) {
        return false;
    }

    public boolean removeCurrentThreadFromTransaction(Throwable thrownException) {
        return false;
    }

    public boolean endContinuingTransactionAndRemoveCurrentThread(Throwable thrownException) {
        return false;
    }

    public String beginExternalCall(String exitCallName, String exitCallDisplayName, boolean async) {
        return null;
    }

    public void endExternalCall(boolean error, String errorMessage) {
    }
}
