package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc.PHPMVCActionMatchRule;

/**
 * Reads PHP MVC action match rules (the action's class, action and method names) from XML.
 */
public final class PhpMvcMatchRuleParser extends MatchRuleFactoryBase
{
    private static final PhpMvcMatchRuleParser INSTANCE = new PhpMvcMatchRuleParser();

    public static PhpMvcMatchRuleParser getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String getRuleTagName()
    {
        return PHPMVCActionMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        PHPMVCActionMatchRule rule = new PHPMVCActionMatchRule();
        readCommon( element, rule );
        rule.setActionClassName( readMatch( element, "actionClassName" ) );
        rule.setActionName( readMatch( element, "actionName" ) );
        rule.setMethodName( readMatch( element, "methodName" ) );
        return rule;
    }
}
