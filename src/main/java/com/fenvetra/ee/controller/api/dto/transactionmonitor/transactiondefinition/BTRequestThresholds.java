package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.PercentileConfiguration;
import com.fenvetra.ee.controller.api.dto.StallConfiguration;

public class BTRequestThresholds {

    private PercentileConfiguration percentileConfig;

    private StallConfiguration stallConfig;

    private RequestThreshold startingNodeExtremelySlowThreshold;

    private RequestThreshold startingNodeSlowThreshold;

    public PercentileConfiguration getPercentileConfig() {
        return percentileConfig;
    }

    public StallConfiguration getStallConfig() {
        return stallConfig;
    }

    public void setStallConfig(StallConfiguration stallConfig) {
        this.stallConfig = stallConfig;
    }

    public RequestThreshold getStartingNodeExtremelySlowThreshold() {
        return startingNodeExtremelySlowThreshold;
    }

    public RequestThreshold getStartingNodeSlowThreshold() {
        return startingNodeSlowThreshold;
    }
}
