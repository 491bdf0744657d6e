package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices.PHPWebServiceMatchRule;

/**
 * Reads PHP web service match rules (the web service's and the operation's names) from XML.
 */
public class PhpWebServiceEngineHandler extends MatchRuleFactoryBase
{
    @Override
    public String getRuleTagName()
    {
        return PHPWebServiceMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        PHPWebServiceMatchRule rule = new PHPWebServiceMatchRule();
        readCommon( element, rule );
        rule.setWebServiceName( readMatch( element, "webServiceName" ) );
        rule.setOperationName( readMatch( element, "operationName" ) );
        return rule;
    }
}
