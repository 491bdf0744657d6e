package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The outcome of a {@link MatchPointLookup}: the custom match point definitions that matched, or
 * only the match point names that were resolved, and the definition that matched first.
 * {@link MatchPointLookup#NONE} has no definitions.
 */
public class MatchPointResult
{
    private final Set<CustomMatchPointDefinition> definitions;
    private Set<String> matchPointNames;
    private CustomMatchPointDefinition matchedDefinition;

    public MatchPointResult()
    {
        this.definitions = null;
    }

    public MatchPointResult(Collection<CustomMatchPointDefinition> definitions)
    {
        this.definitions = definitions instanceof Set
                ? (Set<CustomMatchPointDefinition>) definitions
                : new LinkedHashSet<CustomMatchPointDefinition>(definitions);
    }

    /**
     * @return the matched definitions; empty when only names were resolved, null when nothing matched
     */
    public Set<CustomMatchPointDefinition> getDefinitions()
    {
        return definitions;
    }

    /**
     * @return the resolved match point names, which are already normalized transaction names
     */
    public Set<String> getNormalizedNames()
    {
        return matchPointNames;
    }

    public void setMatchPointNames(Set<String> matchPointNames)
    {
        this.matchPointNames = matchPointNames;
    }

    public CustomMatchPointDefinition getMatchedDefinition()
    {
        return matchedDefinition;
    }

    public void setMatchedDefinition(CustomMatchPointDefinition matchedDefinition)
    {
        this.matchedDefinition = matchedDefinition;
    }

    @Override
    public String toString()
    {
        return "MatchPointResult[definitions=" + definitions + ", names=" + matchPointNames + "]";
    }
}
