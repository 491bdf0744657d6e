/*
 * Replaces the POJO monitor's custom match-point lookup when payload splitting is enabled and a
 * naming-rule holder exists for the match point. In that case the single match-point name is
 * resolved from the current invocation's object, class, method and parameters. When splitting is
 * disabled, or no holder is found, the parent lookup runs unchanged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MatchPointProvider;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitor;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.Collections;

// this is a hybrid business transaction type data point provider, it uses the normal lookups but overwrites it if any transaction split config is available
public class SplitDataPointProvider extends PojoTransactionMonitor {

    public SplitDataPointProvider(AgentContext agentContext) {
        super(agentContext);
    }

    @Override
    protected MatchPointResult findCustomMatchPoint(EnabledFlag enabledFlag, int mpid, AgentContext agentContext, MatchPointProvider matchPointProvider) {

        // The registry is consulted only when payload split is enabled. This lookup serves only as
        // a presence test, and the same call is repeated below to obtain the typed holder.
        Object splitter = agentContext.isPayloadSplitEnabled() ? CustomActivityUtils.findMatchingMethod(agentContext.getInstrumentationContext().getInstrumentationRegistry(), mpid) : null;
        if (splitter != null) {
            TransactionDefinitionConfig customActivityNamingRuleHolder = CustomActivityUtils.findMatchingMethod(agentContext.getInstrumentationContext().getInstrumentationRegistry(), mpid);
            // Assumes that the flag passed in is the ExecutionContext of the current call, which
            // carries the method execution environment.
            ExecutionContext ctx = (ExecutionContext) enabledFlag;
            MethodExecutionEnvironment meEnv = ctx.getMethodExecutionEnvironment();
            String name = CustomActivityUtils.resolveName(
                    meEnv.getInvokedObject(),
                    meEnv.getClassName(),
                    meEnv.getMethodName(),
                    meEnv.getParamValues(),
                    customActivityNamingRuleHolder.getNamingRules()
            );
            // The resolved name becomes the only match-point name, so the normal lookup's names
            // are not used for this match point.
            MatchPointResult result = new MatchPointResult(CollectionUtils.newList());
            result.setMatchPointNames(Collections.singleton(name));

            return result;
        } else {
            // Used when splitting is disabled or no holder matches the match point, keeping the
            // plain POJO behaviour.
            return super.findCustomMatchPoint(enabledFlag, mpid, agentContext, matchPointProvider);
        }
    }
}
