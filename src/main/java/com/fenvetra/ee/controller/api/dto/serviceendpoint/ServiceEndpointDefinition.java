package com.fenvetra.ee.controller.api.dto.serviceendpoint;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;

public class ServiceEndpointDefinition {

    private String definitionName;

    private TransactionEntryPointType entryPointType;

    private IMatchPointRule matchPointRule;

    public String getDefinitionName() {
        return definitionName;
    }

    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    public IMatchPointRule getMatchPointRule() {
        return matchPointRule;
    }
}
