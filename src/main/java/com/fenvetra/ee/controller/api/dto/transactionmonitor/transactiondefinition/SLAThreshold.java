package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

public class SLAThreshold {

    private int warningThreshold;

    private int criticalThreshold;

    public int getWarningThreshold() {
        return warningThreshold;
    }

    public void setWarningThreshold(int warningThreshold) {
        this.warningThreshold = warningThreshold;
    }

    public int getCriticalThreshold() {
        return criticalThreshold;
    }

    public void setCriticalThreshold(int criticalThreshold) {
        this.criticalThreshold = criticalThreshold;
    }
}
