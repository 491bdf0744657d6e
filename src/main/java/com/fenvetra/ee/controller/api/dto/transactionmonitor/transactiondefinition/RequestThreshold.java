package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class RequestThreshold {

    private int percentageThreshold;

    private int percentageThresholdEvaluationMinutes;

    public int getPercentageThreshold() {
        return percentageThreshold;
    }

    public int getPercentageThresholdEvaluationMinutes() {
        return percentageThresholdEvaluationMinutes;
    }
}
