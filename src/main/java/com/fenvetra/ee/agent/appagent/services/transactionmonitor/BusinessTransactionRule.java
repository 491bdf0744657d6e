/*
 * Holds a business transaction type and an entry point type, both fixed when the object is built,
 * and hands them to the base discovery class through its overridden getters.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public final class BusinessTransactionRule extends com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery {

    /**
     * Both fields are final and set only in the constructor, so each getter returns the same value
     * for the object's whole life.
     */
    private final BusinessTransactionType businessTransactionType;
    private final TransactionEntryPointType entryPointType;

    /**
     * The context goes to the base class before the fields are stored, and neither type argument
     * is checked for null here.
     */
    public BusinessTransactionRule(final AgentContext agentContext, final BusinessTransactionType businessTransactionType, final TransactionEntryPointType entryPointType) {
        super(agentContext);
        this.businessTransactionType = businessTransactionType;
        this.entryPointType = entryPointType;
    }

    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return this.businessTransactionType;
    }

    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return this.entryPointType;
    }

    @Override
    protected com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher getMatchPointEvaluator() {
        return null;
    }

    @Override
    protected boolean isEntryPointMatched(final com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag enabledFlag) {
        return false;
    }
}
