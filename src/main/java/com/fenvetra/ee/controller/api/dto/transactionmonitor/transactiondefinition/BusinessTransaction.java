package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class BusinessTransaction {

    private long[] async2ConfigurationIds;

    private long componentId;

    private long[] dataGathererConfigIds;

    private TransactionEntryPointType entryPointType;

    private long id;

    private String internalName;

    private MatchCriteria matchCriteria;

    public long[] getAsync2ConfigurationIds() {
        return async2ConfigurationIds;
    }

    public long getComponentId() {
        return componentId;
    }

    public void setComponentId(long componentId) {
        this.componentId = componentId;
    }

    public long[] getDataGathererConfigIds() {
        return dataGathererConfigIds;
    }

    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    public void setEntryPointType(TransactionEntryPointType entryPointType) {
        this.entryPointType = entryPointType;
    }

    public long getId() {
        return id;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public MatchCriteria getMatchCriteria() {
        return matchCriteria;
    }

    public void setMatchCriteria(MatchCriteria matchCriteria) {
        this.matchCriteria = matchCriteria;
    }

    public void setId(long id) {
        this.id = id;
    }

    private boolean background;

    public void setBackground(boolean background) {
        this.background = background;
    }
}
