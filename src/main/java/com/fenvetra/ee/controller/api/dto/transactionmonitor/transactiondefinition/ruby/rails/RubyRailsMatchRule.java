package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ruby.rails;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class RubyRailsMatchRule extends MatchPointRule {

    private StringMatch actionName;

    private StringMatch controllerName;

    public StringMatch getActionName() {
        return actionName;
    }

    public StringMatch getControllerName() {
        return controllerName;
    }
}
