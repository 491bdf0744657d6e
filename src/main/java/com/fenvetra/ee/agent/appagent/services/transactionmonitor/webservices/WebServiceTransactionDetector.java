/*
 * Discovers web service business transactions on top of AbstractTransactionDiscovery. It reports
 * WEB_SERVICE as both the transaction type and the entry point type, and it supplies
 * DefaultNamingStrategy as the match point evaluator. Transaction naming prefers parameters from
 * an optional ParameterProvider, formatted by ParameterValueResolver, and otherwise defers to the
 * base class scheme.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MatchPointProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

import java.util.Map;

public class WebServiceTransactionDetector extends AbstractTransactionDiscovery
{
    private MatchPointMatcher namingStrategy;
    private final ParameterValueResolver rawResolver;
    private final ParameterProvider parameterProvider;
    
    public WebServiceTransactionDetector(final AgentContext agentContext) {
        // Passes a null provider, so generateNameFromScheme always falls through to the base class
        // scheme.
        this(agentContext, null);
    }
    
    public WebServiceTransactionDetector(final AgentContext agentContext, final ParameterProvider parameterProvider) {
        super(agentContext);
        this.namingStrategy = new DefaultNamingStrategy();
        this.rawResolver = new ParameterValueResolver();
        this.parameterProvider = parameterProvider;
    }
    
    @Override
    protected BusinessTransactionType getBusinessTransactionType() {
        return BusinessTransactionType.WEB_SERVICE;
    }
    
    @Override
    protected TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.WEB_SERVICE;
    }
    
    @Override
    protected MatchPointMatcher getMatchPointEvaluator() {
        return this.namingStrategy;
    }
    
    @Override
    protected boolean isEntryPointMatched(final EnabledFlag isSubstituting) {
        return false;
    }
    
    @Override
    protected String generateNameFromScheme(final EnabledFlag isSubstituting, final MatchPointProvider matchPointProvider) {
        // Uses parameters only when a provider exists and returns a non-empty map. For example, a
        // map with two entries is formatted by rawResolver, while a null provider, a null map or a
        // size of 0 falls through to super.
        if (this.parameterProvider != null) {
            final Map parameters = this.parameterProvider.getParameters();
            if (parameters != null && parameters.size() > 0) {
                return this.rawResolver.format(isSubstituting, parameters);
            }
        }
        return super.generateNameFromScheme(isSubstituting, matchPointProvider);
    }
}
