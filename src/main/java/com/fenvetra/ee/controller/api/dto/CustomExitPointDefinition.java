package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;

public class CustomExitPointDefinition {

    private String exitPointIdInString;

    private MethodInvocationDataGathererConfig[] exitPointIdentifiers;

    private long id;

    private InfoPointGathererConfig instrumentationPoint;

    private String name;

    private String type;

    private boolean turboExit;

    private boolean useCustomExitNameAsIdentifier;

    private String exitPointDefinitionId;

    public String getExitPointIdInString() {
        return exitPointIdInString;
    }

    public MethodInvocationDataGathererConfig[] getExitPointIdentifiers() {
        return exitPointIdentifiers;
    }

    public void setExitPointIdentifiers(MethodInvocationDataGathererConfig[] exitPointIdentifiers) {
        this.exitPointIdentifiers = exitPointIdentifiers;
    }

    public long getId() {
        return id;
    }

    public InfoPointGathererConfig getInstrumentationPoint() {
        return instrumentationPoint;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isTurboExit() {
        return turboExit;
    }

    public boolean isUseCustomExitNameAsIdentifier() {
        return useCustomExitNameAsIdentifier;
    }

    public void setExitPointDefinitionId(String exitPointDefinitionId) {
        this.exitPointDefinitionId = exitPointDefinitionId;
    }
}
