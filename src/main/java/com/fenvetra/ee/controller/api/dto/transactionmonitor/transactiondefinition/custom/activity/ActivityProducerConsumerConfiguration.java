package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.custom.activity;

import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.POJOMethodDefinition;

public class ActivityProducerConsumerConfiguration {

    private String activityType;

    private CorrelationConfiguration correlationConfiguration;

    private CorrelationConfiguration endSegmentCorrelationConfig;

    private MethodInvocationDataGathererConfig[] exitIdentifiers;

    private CustomExitPointDefinition exitPointDefinition;

    private POJOMethodDefinition instrumentationConfig;

    private CustomActivityNameSource instrumentationPointValidatorConfig;

    private MethodInvocationDataGathererConfig pointerToPayloadCollection;

    private boolean activityDemarcator;

    private boolean activityProcessedInLoop;

    private boolean activityProducer;

    private boolean async;

    private boolean doNotResolve;

    private boolean endMultithreadedTransaction;

    private boolean identifyTransaction;

    private boolean inProcess;

    private boolean onMethodEnd;

    private boolean pojoEntry;

    private boolean splitExit;

    private boolean startMultithreadedTransaction;

    private boolean usePayloadForExitCallNaming;

    public String getActivityType() {
        return activityType;
    }

    public CorrelationConfiguration getCorrelationConfiguration() {
        return correlationConfiguration;
    }

    public CorrelationConfiguration getEndSegmentCorrelationConfig() {
        return endSegmentCorrelationConfig;
    }

    public MethodInvocationDataGathererConfig[] getExitIdentifiers() {
        return exitIdentifiers;
    }

    public CustomExitPointDefinition getExitPointDefinition() {
        return exitPointDefinition;
    }

    public POJOMethodDefinition getInstrumentationConfig() {
        return instrumentationConfig;
    }

    public CustomActivityNameSource getInstrumentationPointValidatorConfig() {
        return instrumentationPointValidatorConfig;
    }

    public MethodInvocationDataGathererConfig getPointerToPayloadCollection() {
        return pointerToPayloadCollection;
    }

    public boolean isActivityDemarcator() {
        return activityDemarcator;
    }

    public boolean isActivityProcessedInLoop() {
        return activityProcessedInLoop;
    }

    public boolean isActivityProducer() {
        return activityProducer;
    }

    public boolean isAsync() {
        return async;
    }

    public boolean isDoNotResolve() {
        return doNotResolve;
    }

    public boolean isEndMultithreadedTransaction() {
        return endMultithreadedTransaction;
    }

    public boolean isIdentifyTransaction() {
        return identifyTransaction;
    }

    public boolean isInProcess() {
        return inProcess;
    }

    public boolean isOnMethodEnd() {
        return onMethodEnd;
    }

    public boolean isPojoEntry() {
        return pojoEntry;
    }

    public boolean isSplitExit() {
        return splitExit;
    }

    public boolean isStartMultithreadedTransaction() {
        return startMultithreadedTransaction;
    }

    public boolean isUsePayloadForExitCallNaming() {
        return usePayloadForExitCallNaming;
    }
}
