package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class CorrelationConfiguration {

    private String accessMethod;

    private String accessType;

    private CustomActivityNameSource correlationPointValidatorConfig;

    private String fieldName;

    private String headerKey;

    private Class[] paramClasses;

    private MethodInvocationDataGathererConfig payloadPointerConfig;

    private POJOMethodDefinition instrumentationConfig;

    private CustomActivityNameSource instrumentationPointValidatorConfig;

    private long crcAutoPurgeTimeout;

    public String getAccessMethod() {
        return accessMethod;
    }

    public String getAccessType() {
        return accessType;
    }

    public CustomActivityNameSource getCorrelationPointValidatorConfig() {
        return correlationPointValidatorConfig;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getHeaderKey() {
        return headerKey;
    }

    public Class[] getParamClasses() {
        return paramClasses;
    }

    public MethodInvocationDataGathererConfig getPayloadPointerConfig() {
        return payloadPointerConfig;
    }

    public POJOMethodDefinition getInstrumentationConfig() {
        return instrumentationConfig;
    }

    public void setInstrumentationConfig(POJOMethodDefinition instrumentationConfig) {
        this.instrumentationConfig = instrumentationConfig;
    }

    public CustomActivityNameSource getInstrumentationPointValidatorConfig() {
        return instrumentationPointValidatorConfig;
    }

    public void setInstrumentationPointValidatorConfig(CustomActivityNameSource instrumentationPointValidatorConfig) {
        this.instrumentationPointValidatorConfig = instrumentationPointValidatorConfig;
    }

    public long getCrcAutoPurgeTimeout() {
        return crcAutoPurgeTimeout;
    }
}
