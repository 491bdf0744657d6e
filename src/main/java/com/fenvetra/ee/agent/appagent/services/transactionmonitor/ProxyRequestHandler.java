/*
 * Class matcher that decides, from include and exclude patterns, whether a class, identified by
 * its internal slash-separated name, should receive the interceptor bindings held in bindings.
 * Patterns are rewritten from dots to slashes as they are added. An include hit accepts the class,
 * then an exclude hit rejects it. A class that hits neither is accepted only when there are
 * excludes but no includes. equals and hashCode compare the pattern lists only, not bindings.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

import java.util.ArrayList;
import java.util.List;

public class ProxyRequestHandler implements ClassMatcher
{
    private List<StringMatch> includes = null;
    private List<StringMatch> excludes = null;
    /**
     * Public and mutable; isConfigured needs at least one binding here.
     */
    public List<InterceptorBinding> bindings = new ArrayList<InterceptorBinding>(3) ;

    public void addInclude(StringMatch url)
    {
        if (includes == null)
        {
            includes = new ArrayList<StringMatch>(1);
        }
        //Normalize for class lookups.
        url.setMatchPattern(url.getMatchPattern().replace(".", "/"));
        includes.add(url);
    }

    public void addExclude(StringMatch url)
    {
        if (excludes == null)
        {
            excludes = new ArrayList<StringMatch>(1);
        }
        //Normalize for class lookups.
        url.setMatchPattern(url.getMatchPattern().replace(".", "/"));
        excludes.add(url);
    }

    /**
     * Only excludes can be cleared; includes have no matching reset.
     */
    public void clearExcludes()
    {
        excludes = null;
    }

    /**
     * Example with includes ["a/B"] and no excludes: a/B returns true and c/D returns false. With
     * only excludes ["a/B"]: a/B returns false and c/D returns true.
     */
    public boolean matches(MatchContext matchContext)
    {
        // When AgentState.ruleLoopFlag is set, each loop below tests only the first pattern of its
        // list.
        int flag = AgentState.ruleLoopFlag ? 1 : 0;
        if (includes == null && excludes == null)
        {
            return false;
        }
        if (includes != null)
        {
            for (StringMatch url : includes)
            {
                if (url.matchString(matchContext.getInternalClassName()))
                {
                    return true;
                }
                if (flag != 0)
                {
                    break;
                }
            }
        }
        if (excludes != null)
        {
            for (StringMatch url : excludes)
            {
                if (url.matchString(matchContext.getInternalClassName()))
                {
                    return false;
                }
                if (flag != 0)
                {
                    break;
                }
            }
            // Reached only when no include matched, so when includes exist, a class that is not
            // excluded still returns false.
            return includes == null;
        }
        return false;
    }

    public boolean isConfigured()
    {
        // Needs a non-empty include or exclude list and at least one binding.
        return ((includes != null && includes.size() > 0)
                || (excludes != null && excludes.size() > 0)) && bindings.size() > 0;
    }

    /**
     * Class.forName loads and initializes both classes through this class's loader before matching
     * needs them.
     */
    public void preloadClasses() throws ClassNotFoundException
    {
        // Loads the classes used during matching ahead of time.
        Class.forName(MatchContext.class.getName());
        Class.forName(StringMatch.class.getName());
    }

    /**
     * Bindings are not compared, and List.equals depends on order, so the same patterns added in a
     * different order are not equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        ProxyRequestHandler that = (ProxyRequestHandler) o;

        if (excludes != null ? !excludes.equals(that.excludes) : that.excludes != null)
        {
            return false;
        }
        if (includes != null ? !includes.equals(that.includes) : that.includes != null)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = (includes != null ? includes.hashCode() : 0);
        result = 31 * result + (excludes != null ? excludes.hashCode() : 0);
        return result;
    }

}
