package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

public class CustomActivityNameSource {

    private ActivityMatchCondition[] primaryCondition;

    private ActivityMatchCondition[] secondaryCondition;

    public ActivityMatchCondition[] getPrimaryCondition() {
        return primaryCondition;
    }

    public ActivityMatchCondition[] getSecondaryCondition() {
        return secondaryCondition;
    }
}
