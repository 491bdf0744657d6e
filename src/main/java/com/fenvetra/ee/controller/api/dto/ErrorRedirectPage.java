package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;

public class ErrorRedirectPage {

    private StringMatch match;

    private String name;

    private boolean disable;

    public StringMatch getMatch() {
        return match;
    }

    public String getName() {
        return name;
    }

    public boolean isDisable() {
        return disable;
    }
}
