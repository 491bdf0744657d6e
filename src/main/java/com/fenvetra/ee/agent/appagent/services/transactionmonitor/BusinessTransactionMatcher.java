package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The business transaction definitions read from the agent config: the interceptor bindings
 * they make and the class include/exclude prefixes that limit where they apply. Each binding's
 * entry context carries it to the interceptors as their configuration.
 */
public class BusinessTransactionMatcher implements BciConfigurable
{
    private final boolean active;
    private volatile List<StringMatch> includeMatches;
    private volatile List<StringMatch> excludeMatches;
    private final List<InterceptorBinding> entries = new CopyOnWriteArrayList<InterceptorBinding>();

    public BusinessTransactionMatcher(boolean active, List<StringMatch> includeMatches, List<StringMatch> excludeMatches)
    {
        this.active = active;
        setIncludeMatches(includeMatches);
        setExcludeMatches(excludeMatches);
    }

    /** Whether the definitions are instrumented at all. */
    public boolean isActive()
    {
        return active;
    }

    public List<InterceptorBinding> getEntries()
    {
        return entries;
    }

    public void addEntry(InterceptorBinding entry)
    {
        entries.add(entry);
    }

    public void setIncludeMatches(List<StringMatch> includeMatches)
    {
        this.includeMatches = includeMatches != null ? new ArrayList<StringMatch>(includeMatches) : new ArrayList<StringMatch>();
    }

    public void setExcludeMatches(List<StringMatch> excludeMatches)
    {
        this.excludeMatches = excludeMatches != null ? new ArrayList<StringMatch>(excludeMatches) : new ArrayList<StringMatch>();
    }

    /**
     * A class matches a rule when no exclude prefix matches it, an include prefix does (or none
     * is given), and one of the rule's class name matches does (or the rule names none).
     */
    public boolean matches(MatchContext ctx, TransactionMatchRule rule)
    {
        String className = ctx.getClassName();
        if (className == null)
        {
            return false;
        }
        for (StringMatch exclude : excludeMatches)
        {
            if (exclude.matchString(className))
            {
                return false;
            }
        }
        if (!includeMatches.isEmpty() && !anyMatches(includeMatches, className))
        {
            return false;
        }
        return rule.classNameMatches.isEmpty() || anyMatches(rule.classNameMatches, className);
    }

    private static boolean anyMatches(List<StringMatch> matches, String value)
    {
        for (StringMatch match : matches)
        {
            if (match.matchString(value))
            {
                return true;
            }
        }
        return false;
    }
}
