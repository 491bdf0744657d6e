package com.fenvetra.protocol;

import org.w3c.dom.Element;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb.EJBType;

/**
 * Reads EJB match rules (the bean's class, name, type, business interface, super class and the
 * methods to match) from XML.
 */
public class DefaultEngineHandler extends MatchRuleFactoryBase
{
    @Override
    public String getRuleTagName()
    {
        return EJBMatchRule.class.getSimpleName();
    }

    @Override
    public IMatchPointRule toRule( Element element )
    {
        EJBMatchRule rule = new EJBMatchRule();
        readCommon( element, rule );
        rule.setClassName( readMatch( element, "className" ) );
        rule.setEjbName( readMatch( element, "ejbName" ) );
        rule.setEjbType( readEnum( element, "ejbType", EJBType.class ) );
        rule.setBusinessIntf( readMatch( element, "businessIntf" ) );
        rule.setExtendsFromClass( readMatch( element, "extendsFromClass" ) );
        rule.setMethodMatchData( readMatches( element, "methodMatchData" ) );
        return rule;
    }
}
