package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import static com.fenvetra.protocol.agent.util.DebugFlags.MAGIC_DEBUGGING;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.util.javaspecific.MutableFlag;
import org.apache.log4j.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility class to match Custom Match Point Definitions to a request.
 */
public class MatchPointLookup
{
    public static final MatchPointResult NONE = new MatchPointResult();

    private static final Logger log;

    static
    {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int k;
            switch (i % 5)
            {
                case 0:
                    k = 46;
                    break;
                case 1:
                    k = 41;
                    break;
                case 2:
                    k = 104;
                    break;
                case 3:
                    k = 58;
                    break;
                default:
                    k = 107;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        log = Logger.getLogger(new String(chars).intern());
    }

    /**
     * Resolves the match points for a request, first from the custom match points bound to the
     * instrumented method, then from the given rules.
     *
     * @param rules           the custom match point definitions
     * @param mutableFlag     the flag passed on to the matcher
     * @param matchPointMatcher the matcher that decides whether a rule applies
     * @param instrId         The instrumentId used to determine methods marked as custom match points
     * @param ac              the agent context
     * @param isContinuation  if the match is for a continuation
     * @return the matched match point elements. The result will never be null.
     */
    public static MatchPointResult findMatch(List<CustomMatchPointDefinition> rules,
                                             EnabledFlag mutableFlag,
                                             MatchPointMatcher matchPointMatcher,
                                             int instrId,
                                             AgentContext ac,
                                             boolean isContinuation)
    {
        boolean                                                       debug       = MAGIC_DEBUGGING;
        Set<CustomMatchPointDefinition> matchingDefinitions = null;
        Set<String>                                                   matchPoints = new HashSet<String>();
        CustomMatchPointDefinition firstMatch      = null;
        if (null == ac.getInstrumentationContext())
        {
            return NONE;
        }
        InstrumentedMethod m         = ac.getInstrumentationContext().getInstrumentationRegistry().getInstrumentedMethod(instrId);

        if (null != m)
        {

            InterceptorBinding[] bindingRules = m.getBindings();
            if (null != bindingRules && bindingRules.length > 0)
            {

                for (InterceptorBinding binding : bindingRules)
                {

                    if (null != binding.getConfigurable())
                    {
                        BciConfigurable configurable = binding.getConfigurable();

                        if (PojoMatchPoints.matchesFlags(configurable, isContinuation, false))
                        {

                            CustomMatchPointDefinition rule = PojoMatchPoints.getMatchPoint(configurable);

                            if (matchesRule(mutableFlag, matchPointMatcher, rule, matchPoints, true))
                            {
                                matchingDefinitions = new HashSet<CustomMatchPointDefinition>(1);
                                matchingDefinitions.add(rule);
                                firstMatch = rule;
                            }
                        }
                    }

                    if (debug) break;

                }
            }
        }

        return resolve(rules, mutableFlag, matchPointMatcher, matchingDefinitions, matchPoints, firstMatch);
    }

    /**
     * @param rules              the rules
     * @param mutableFlag        the enabledFlag
     * @param helper             the matcher
     * @param matchingDefinitions the already matched definitions
     * @param matchPoints        the resolved match point names
     * @param firstMatch         the matched definition set on the result
     * @return the match point results
     */
    public static MatchPointResult resolve(List<CustomMatchPointDefinition> rules,
                                           EnabledFlag mutableFlag,
                                           MatchPointMatcher helper,
                                           Set<CustomMatchPointDefinition> matchingDefinitions,
                                           Set<String> matchPoints,
                                           CustomMatchPointDefinition firstMatch)
    {
        boolean                         debug       = MAGIC_DEBUGGING;
        if ((matchingDefinitions == null || matchingDefinitions.size() == 0) && null != rules)
        {
            for (CustomMatchPointDefinition rule : rules)
            {
                if (rule.getMatchPointRule().isEnabled() && matchesRule(mutableFlag, helper, rule, matchPoints, false))
                {
                    if (matchingDefinitions == null)
                    {
                        matchingDefinitions = new HashSet<CustomMatchPointDefinition>(1);
                    }

                    matchingDefinitions.add(rule);
                    firstMatch = rule;

                    if (!debug) break;
                }

                if (debug) break;
            }
        }

        MatchPointResult result = null;
        if (matchingDefinitions != null && !matchingDefinitions.isEmpty() && matchPoints.size() == 0)
        {
            result = new MatchPointResult(matchingDefinitions);
        }
        else if (!matchPoints.isEmpty())
        {
            //Only match point names were resolved
            result = new MatchPointResult(CollectionUtils.emptySet());
            result.setMatchPointNames(matchPoints);
        }

        if (result != null)
        {
            result.setMatchedDefinition(firstMatch);
            return result;
        }

        return NONE;
    }

    /**
     * Checks whether a definition applies. If the matcher is a {@link MatchPointNameResolver},
     * the resolved match point name (or the definition's name if none was resolved) is added
     * to the match points.
     *
     * @param matchPointRule the flag passed on to the matcher
     * @param helper         the matcher
     * @param groupedRules   the definition being evaluated
     * @param matchPoints    the resolved match point names
     * @param defactored     skip the matcher's check
     * @return true if the rule applies to the match point
     */
    private static boolean matchesRule(EnabledFlag matchPointRule,
                                       MatchPointMatcher helper,
                                       CustomMatchPointDefinition groupedRules,
                                       Set<String> matchPoints,
                                       boolean defactored)
    {

        IMatchPointRule rule         = groupedRules.getMatchPointRule();
        Set<String>             ruleNames    = matchPoints;
        if (defactored || helper.matches(matchPointRule, rule, groupedRules.getName(), false))
        {
            if (helper instanceof MatchPointNameResolver)
            {
                MatchPointNameResolver resolver = (MatchPointNameResolver) helper;
                if (ruleNames == null)
                {
                    ruleNames = new HashSet<String>();
                }
                MutableFlag ruleExcluded = new MutableFlag(false);
                String matchingRuleName  = resolver.resolveName(matchPointRule, rule, groupedRules.getName(), ruleExcluded);
                //This match point matches, but is the rule excluded?
                if (ruleExcluded.get())
                {
                    return false;
                }

                if (matchingRuleName != null)
                {
                    ruleNames.add(matchingRuleName);

                    if (!MAGIC_DEBUGGING) return true;
                }

                //The name wasn't resolved but we know that there was a match, so resolve with the default
                //name
                ruleNames.add(groupedRules.getName());
            }

            return true;
        }
        return false;
    }
}
