package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.drupal.PHPDrupalPageCallbackMatchRule;

/**
 * Reads PHP Drupal page callback match rules (the page callback's name) from XML.
 */
public final class PHPDrupalPageCallbackRuleParser extends MatchRuleFactoryBase
{
    private static final PHPDrupalPageCallbackRuleParser INSTANCE = new PHPDrupalPageCallbackRuleParser();

    public static PHPDrupalPageCallbackRuleParser getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String getRuleTagName()
    {
        return PHPDrupalPageCallbackMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        PHPDrupalPageCallbackMatchRule rule = new PHPDrupalPageCallbackMatchRule();
        readCommon( element, rule );
        rule.setPageCallbackName( readMatch( element, "pageCallbackName" ) );
        return rule;
    }
}
