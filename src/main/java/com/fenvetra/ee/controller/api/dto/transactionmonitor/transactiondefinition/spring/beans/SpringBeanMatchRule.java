package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.spring.beans;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class SpringBeanMatchRule extends MatchPointRule {

    private StringMatch beanID;

    private StringMatch businessIntf;

    private StringMatch className;

    private StringMatch extendsFromClass;

    private StringMatch[] methodMatchData;

    public StringMatch getBeanID() {
        return beanID;
    }

    public StringMatch getBusinessIntf() {
        return businessIntf;
    }

    public StringMatch getClassName() {
        return className;
    }

    public StringMatch getExtendsFromClass() {
        return extendsFromClass;
    }

    public StringMatch[] getMethodMatchData() {
        return methodMatchData;
    }
}
