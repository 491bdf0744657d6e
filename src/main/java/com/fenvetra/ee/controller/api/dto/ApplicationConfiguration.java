package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransactionConfiguration;
import com.fenvetra.ee.controller.api.constants.InstrumentationLevel;

public class ApplicationConfiguration {

    private CallGraphConfiguration callGraphConfiguration;

    private ErrorConfiguration errorConfig;

    private EUMConfiguration eumConfiguration;

    private InstrumentationLevel instrumentationLevel;

    private long lastModificationTimestamp;

    private int snapshotQuietTimePostSLAFailureInMinutes;

    private boolean asyncActivitySupported;

    private BusinessTransactionConfiguration defaultTransactionConfiguration;

    private BusinessTransactionConfiguration defaultBackgroundTransactionConfiguration;

    public CallGraphConfiguration getCallGraphConfiguration() {
        return callGraphConfiguration;
    }

    public ErrorConfiguration getErrorConfig() {
        return errorConfig;
    }

    public EUMConfiguration getEumConfiguration() {
        return eumConfiguration;
    }

    public InstrumentationLevel getInstrumentationLevel() {
        return instrumentationLevel;
    }

    public long getLastModificationTimestamp() {
        return lastModificationTimestamp;
    }

    public void setLastModificationTimestamp(long lastModificationTimestamp) {
        this.lastModificationTimestamp = lastModificationTimestamp;
    }

    public int getSnapshotQuietTimePostSLAFailureInMinutes() {
        return snapshotQuietTimePostSLAFailureInMinutes;
    }

    public void setAsyncActivitySupported(boolean asyncActivitySupported) {
        this.asyncActivitySupported = asyncActivitySupported;
    }

    public void setErrorConfig(ErrorConfiguration errorConfig) {
        this.errorConfig = errorConfig;
    }

    public void setCallGraphConfiguration(CallGraphConfiguration callGraphConfiguration) {
        this.callGraphConfiguration = callGraphConfiguration;
    }

    public BusinessTransactionConfiguration getDefaultTransactionConfiguration() {
        return defaultTransactionConfiguration;
    }

    public void setDefaultTransactionConfiguration(BusinessTransactionConfiguration defaultTransactionConfiguration) {
        this.defaultTransactionConfiguration = defaultTransactionConfiguration;
    }

    public BusinessTransactionConfiguration getDefaultBackgroundTransactionConfiguration() {
        return defaultBackgroundTransactionConfiguration;
    }

    public void setDefaultBackgroundTransactionConfiguration(BusinessTransactionConfiguration defaultBackgroundTransactionConfiguration) {
        this.defaultBackgroundTransactionConfiguration = defaultBackgroundTransactionConfiguration;
    }
}
