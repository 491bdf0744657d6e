package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class MessagePropertyMatchData {

    private PropertyMatchType matchType;

    private String name;

    private JMSPropertyType type;

    private StringMatch value;

    public PropertyMatchType getMatchType() {
        return matchType;
    }

    public String getName() {
        return name;
    }

    public JMSPropertyType getType() {
        return type;
    }

    public StringMatch getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(JMSPropertyType type) {
        this.type = type;
    }

    public void setMatchType(PropertyMatchType matchType) {
        this.matchType = matchType;
    }

    public void setValue(StringMatch value) {
        this.value = value;
    }
}
