package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;

/**
 * Reads the match rules of a web service kind of entry point from XML: the subclass names the
 * rule element's tag and creates the rule, which takes the attributes every match rule has.
 */
public abstract class AbstractMatchRuleType extends MatchRuleFactoryBase
{
    /**
     * @return the tag name of the match rule elements of this type
     */
    public abstract String getRuleName();

    /**
     * @return a new, empty rule of this type
     */
    protected abstract WebServiceMatchRule createMatchRule();

    @Override
    public String getRuleTagName()
    {
        return getRuleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        WebServiceMatchRule rule = createMatchRule();
        readCommon( element, rule );
        return rule;
    }
}
