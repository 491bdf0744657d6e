package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.cli;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class PHPCLIScriptInvocationMatchRule extends MatchPointRule {

    private StringMatch scriptName;

    public StringMatch getScriptName() {
        return scriptName;
    }

    public void setScriptName(StringMatch scriptName) {
        this.scriptName = scriptName;
    }
}
