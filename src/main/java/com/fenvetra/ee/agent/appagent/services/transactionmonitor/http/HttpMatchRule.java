package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

/**
 * A named rule for HTTP exit calls, read by TransactionRuleLoader: the call's target (URI), its
 * query (parameters) and its host (name) must each match the rule's matcher.
 */
public class HttpMatchRule
{
    private final String name;
    private boolean isDefault;
    private StringMatch uriMatch = StringMatch.ALWAYS_MATCH;
    private StringMatch methodMatch = StringMatch.ALWAYS_MATCH;
    private StringMatch paramMatch = StringMatch.ALWAYS_MATCH;
    private StringMatch nameMatch = StringMatch.ALWAYS_MATCH;

    public HttpMatchRule(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean isDefault()
    {
        return isDefault;
    }

    public void setDefault(boolean isDefault)
    {
        this.isDefault = isDefault;
    }

    public void setUriMatch(StringMatch uriMatch)
    {
        this.uriMatch = uriMatch;
    }

    /** The request method is not part of an exit call's info; the matcher is held with the rule. */
    public void setMethodMatch(StringMatch methodMatch)
    {
        this.methodMatch = methodMatch;
    }

    public void setParamMatch(StringMatch paramMatch)
    {
        this.paramMatch = paramMatch;
    }

    public void setNameMatch(StringMatch nameMatch)
    {
        this.nameMatch = nameMatch;
    }

    public boolean matches(ExitCallInfo2 info)
    {
        return uriMatch.matchString(info.getTargetName())
            && paramMatch.matchString(info.getQuery())
            && nameMatch.matchString(info.getHost());
    }

    @Override
    public String toString()
    {
        return "HttpMatchRule{name='" + name + "', default=" + isDefault + ", uri=" + uriMatch
            + ", method=" + methodMatch + ", param=" + paramMatch + ", host=" + nameMatch + '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        return name.equals(((HttpMatchRule)o).name);
    }

    @Override
    public int hashCode()
    {
        return name.hashCode();
    }
}
