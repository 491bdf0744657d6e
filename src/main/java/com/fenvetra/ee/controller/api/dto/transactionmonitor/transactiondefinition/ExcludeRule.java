package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class ExcludeRule {

    private IMatchPointRule matchPointRule;

    private String name;

    public IMatchPointRule getMatchPointRule() {
        return matchPointRule;
    }

    public String getName() {
        return name;
    }
}
