package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

/**
 * Decides whether a {@link IMatchPointRule} applies. Each implementation defines its own
 * matching logic.
 * @see MatchPointLookup
 */
public interface MatchPointMatcher
{
    /**
     * Tests whether the match point rule matches.
     * <p>
     * @param enabledFlag the flag passed through the lookup
     * @param matchPointRule the rule that describes the match point
     * @param fqcnMethod the name of the match point definition
     * @param ignoreFlags ignore flags when evaluating the match
     * @return true if the rule matches
     */
    boolean matches( EnabledFlag enabledFlag,
            IMatchPointRule matchPointRule,
            String fqcnMethod,
            boolean ignoreFlags
            );

}
