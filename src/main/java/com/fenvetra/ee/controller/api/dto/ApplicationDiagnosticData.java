package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.constants.ApplicationDiagnosticDataType;

public class ApplicationDiagnosticData {

    private long id;

    private String key;

    private ApplicationDiagnosticDataType diagnosticType;

    private EntityDefinition[] configEntities;

    private byte[] details;

    private String name;

    private String summary;

    private String uniqueKey;

    private NameValuePair[] metaInfo;

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public ApplicationDiagnosticDataType getDiagnosticType() {
        return diagnosticType;
    }

    public void setDiagnosticType(ApplicationDiagnosticDataType diagnosticType) {
        this.diagnosticType = diagnosticType;
    }

    public void setConfigEntities(EntityDefinition[] configEntities) {
        this.configEntities = configEntities;
    }

    public void setDetails(byte[] details) {
        this.details = details;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public NameValuePair[] getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(NameValuePair[] metaInfo) {
        this.metaInfo = metaInfo;
    }
}
