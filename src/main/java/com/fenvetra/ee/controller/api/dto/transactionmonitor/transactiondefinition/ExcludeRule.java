package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class ExcludeRule {

    private IMatchPointRule matchPointRule;

    private String name;

    public ExcludeRule(String name, IMatchPointRule matchPointRule) {
        this.name = name;
        this.matchPointRule = matchPointRule;
    }

    public IMatchPointRule getMatchPointRule() {
        return matchPointRule;
    }

    public String getName() {
        return name;
    }
}
