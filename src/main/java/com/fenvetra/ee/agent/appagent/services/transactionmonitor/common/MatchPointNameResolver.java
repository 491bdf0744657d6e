package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.util.javaspecific.MutableFlag;

/**
 * A {@link MatchPointMatcher} that also names the match point that a matching rule stands for.
 * @see MatchPointLookup
 */
public interface MatchPointNameResolver
{
    /**
     * Resolves the match point name for a rule that matched.
     * <p>
     * @param enabledFlag the flag passed through the lookup
     * @param matchPointRule the rule that matched
     * @param defaultName the name of the match point definition
     * @param excluded set to true when the matching rule excludes the request
     * @return the resolved name, or null if none could be resolved
     */
    String resolveName(EnabledFlag enabledFlag,
            IMatchPointRule matchPointRule,
            String defaultName,
            MutableFlag excluded);
}
