package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli.PHPCLIScriptInvocationMatchRule;

/**
 * Reads PHP CLI script invocation match rules (the script's name) from XML.
 */
public final class EngineHandlerFactory extends MatchRuleFactoryBase
{
    public static EngineHandler create()
    {
        return new EngineHandlerFactory();
    }

    @Override
    public String getRuleTagName()
    {
        return PHPCLIScriptInvocationMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        PHPCLIScriptInvocationMatchRule rule = new PHPCLIScriptInvocationMatchRule();
        readCommon( element, rule );
        rule.setScriptName( readMatch( element, "scriptName" ) );
        return rule;
    }
}
