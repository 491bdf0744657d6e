package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.mvc;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class PHPMVCActionMatchRule extends MatchPointRule {

    private StringMatch actionClassName;

    private StringMatch actionName;

    private StringMatch methodName;

    public StringMatch getActionClassName() {
        return actionClassName;
    }

    public void setActionClassName(StringMatch actionClassName) {
        this.actionClassName = actionClassName;
    }

    public StringMatch getActionName() {
        return actionName;
    }

    public void setActionName(StringMatch actionName) {
        this.actionName = actionName;
    }

    public StringMatch getMethodName() {
        return methodName;
    }

    public void setMethodName(StringMatch methodName) {
        this.methodName = methodName;
    }
}
