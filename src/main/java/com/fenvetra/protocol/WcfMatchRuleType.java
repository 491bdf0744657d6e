/*
 * Match rule type whose factory returns a new WCFMatchRule, typed as WebServiceMatchRule, and
 * whose rule name is a fixed interned constant.
 */
package com.fenvetra.protocol;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.dotnet.wcf.WCFMatchRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.webservices.WebServiceMatchRule;

public class WcfMatchRuleType extends AbstractMatchRuleType {

    private static final String WCF_RULE_NAME = "".intern();

    @Override
    public String getRuleName() {
        return WCF_RULE_NAME;
    }

    @Override
    protected WebServiceMatchRule createMatchRule() {
        // Each call returns a fresh rule, so callers never share an instance.
        return new WCFMatchRule();
    }
}
