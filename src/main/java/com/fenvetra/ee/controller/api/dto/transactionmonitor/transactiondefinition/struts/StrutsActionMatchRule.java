package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.struts;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class StrutsActionMatchRule extends MatchPointRule {

    private StringMatch actionClassName;

    private StringMatch actionName;

    private StringMatch methodName;

    public StringMatch getActionClassName() {
        return actionClassName;
    }

    public StringMatch getActionName() {
        return actionName;
    }

    public StringMatch getMethodName() {
        return methodName;
    }
}
