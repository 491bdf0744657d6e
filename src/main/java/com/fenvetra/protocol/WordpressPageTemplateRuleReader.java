package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.wordpress.PHPWordpressPageTemplateMatchRule;

/**
 * Reads PHP WordPress page template match rules (the page template's name) from XML.
 */
public final class WordpressPageTemplateRuleReader extends MatchRuleFactoryBase
{
    private static final WordpressPageTemplateRuleReader INSTANCE = new WordpressPageTemplateRuleReader();

    public static WordpressPageTemplateRuleReader getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String getRuleTagName()
    {
        return PHPWordpressPageTemplateMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        PHPWordpressPageTemplateMatchRule rule = new PHPWordpressPageTemplateMatchRule();
        readCommon( element, rule );
        rule.setPageTemplateName( readMatch( element, "pageTemplateName" ) );
        return rule;
    }
}
