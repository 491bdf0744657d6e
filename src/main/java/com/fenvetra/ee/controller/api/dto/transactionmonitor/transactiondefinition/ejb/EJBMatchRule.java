package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class EJBMatchRule extends MatchPointRule {

    private StringMatch businessIntf;

    private StringMatch className;

    private StringMatch ejbName;

    private EJBType ejbType;

    private StringMatch extendsFromClass;

    private StringMatch[] methodMatchData;

    public StringMatch getBusinessIntf() {
        return businessIntf;
    }

    public StringMatch getClassName() {
        return className;
    }

    public StringMatch getEjbName() {
        return ejbName;
    }

    public EJBType getEjbType() {
        return ejbType;
    }

    public StringMatch getExtendsFromClass() {
        return extendsFromClass;
    }

    public StringMatch[] getMethodMatchData() {
        return methodMatchData;
    }

    public void setClassName(StringMatch className) {
        this.className = className;
    }

    public void setEjbName(StringMatch ejbName) {
        this.ejbName = ejbName;
    }

    public void setBusinessIntf(StringMatch businessIntf) {
        this.businessIntf = businessIntf;
    }

    public void setExtendsFromClass(StringMatch extendsFromClass) {
        this.extendsFromClass = extendsFromClass;
    }

    public void setEjbType(EJBType ejbType) {
        this.ejbType = ejbType;
    }

    public void setMethodMatchData(StringMatch[] methodMatchData) {
        this.methodMatchData = methodMatchData;
    }
}
