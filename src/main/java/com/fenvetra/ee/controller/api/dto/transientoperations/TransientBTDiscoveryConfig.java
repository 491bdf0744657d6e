package com.fenvetra.ee.controller.api.dto.transientoperations;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.TransactionMatchPointConfig;
import java.util.Map;

public class TransientBTDiscoveryConfig implements ITransientOperationParameters {

    private Map configMap;

    private TransactionMatchPointConfig[] configurations;

    private String transientBTSessionId;

    public Map getConfigMap() {
        return configMap;
    }

    public TransactionMatchPointConfig[] getConfigurations() {
        return configurations;
    }

    public String getTransientBTSessionId() {
        return transientBTSessionId;
    }
}
