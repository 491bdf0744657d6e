package com.fenvetra.ee.controller.api.dto;

public class AppAgentOperation {

    private String actionGUID;

    private EntityDefinition affectedEntity;

    private String eventGUID;

    private long id;

    private String operationName;

    private NameValuePair[] properties;

    private String rsdGUID;

    public String getActionGUID() {
        return actionGUID;
    }

    public EntityDefinition getAffectedEntity() {
        return affectedEntity;
    }

    public String getEventGUID() {
        return eventGUID;
    }

    public long getId() {
        return id;
    }

    public String getOperationName() {
        return operationName;
    }

    public NameValuePair[] getProperties() {
        return properties;
    }

    public String getRsdGUID() {
        return rsdGUID;
    }
}
