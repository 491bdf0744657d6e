package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.php.webservices;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class PHPWebServiceMatchRule extends MatchPointRule {

    private StringMatch operationName;

    private StringMatch webServiceName;

    public StringMatch getOperationName() {
        return operationName;
    }

    public void setOperationName(StringMatch operationName) {
        this.operationName = operationName;
    }

    public StringMatch getWebServiceName() {
        return webServiceName;
    }

    public void setWebServiceName(StringMatch webServiceName) {
        this.webServiceName = webServiceName;
    }
}
