package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.NamingSchemeResolver;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

/**
 * The entry point handler of a PHP entry point type: the native PHP agent detects and names the
 * transactions, so the handler keeps the type's match point config, read with the subclass's
 * engine handler, and its discovery is a BusinessTransactionRule of the type, which matches nothing.
 */
public abstract class BaseEntryPointInterceptor extends AbstractTransactionMonitorService {

    private final BusinessTransactionType businessTransactionType;
    private final TransactionEntryPointType entryPointType;

    protected BaseEntryPointInterceptor(BusinessTransactionType businessTransactionType, TransactionEntryPointType entryPointType) {
        this.businessTransactionType = businessTransactionType;
        this.entryPointType = entryPointType;
    }

    @Override
    protected void initComponents() {
        discoveryHolder.set(new BusinessTransactionRule(agentContext, businessTransactionType, entryPointType));
    }

    @Override
    public NamingSchemeResolver getNamingSchemeResolver() {
        return NullNamingScheme.getInstance();
    }
}
