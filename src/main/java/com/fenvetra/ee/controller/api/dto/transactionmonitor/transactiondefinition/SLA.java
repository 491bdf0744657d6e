package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class SLA {

    private SLAThreshold averageResponseTimeThreshold;

    public SLAThreshold getAverageResponseTimeThreshold() {
        return averageResponseTimeThreshold;
    }
}
