package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.Clock;

/**
 * What a transaction entered from another application left behind: where the call came from,
 * through which exit point, and when it started, so that the cross application metrics can be
 * recorded when the transaction ends. While an interceptor carries it as its begin state it also
 * holds that interceptor's own value.
 */
public class CrossAppBreadCrumb {

    public enum CallType {
        SYNC,
        ASYNC
    }

    private final String from;
    private final String fromPath;
    private final TransactionExitPointType exitPointType;
    private final String exec;
    private final String applicationName;
    private final String tierName;
    private final String nodeName;
    private final CallType callType;
    private final long startTime;
    private volatile String correlationKey;
    private Object value;
    private volatile String exitName;
    private volatile boolean exitFlag;
    private volatile String exitCategory;

    public CrossAppBreadCrumb(String from, String fromPath, TransactionExitPointType exitPointType, String exec,
                              String applicationName, String tierName, String nodeName, CallType callType) {
        this.from = from;
        this.fromPath = fromPath;
        this.exitPointType = exitPointType;
        this.exec = exec;
        this.applicationName = applicationName;
        this.tierName = tierName;
        this.nodeName = nodeName;
        this.callType = callType;
        this.startTime = Clock.currentTimeMillis();
    }

    public String getFrom() {
        return from;
    }

    public String getFromPath() {
        return fromPath;
    }

    public TransactionExitPointType getExitPointType() {
        return exitPointType;
    }

    public String getExec() {
        return exec;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getTierName() {
        return tierName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public CallType getCallType() {
        return callType;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * @return the id of the business transaction the call entered, once it is known
     */
    public String getCorrelationKey() {
        return correlationKey;
    }

    public void setCorrelationKey(String correlationKey) {
        this.correlationKey = correlationKey;
    }

    /**
     * @return the begin state of the interceptor that carries this bread crumb
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * @return the name of the exit call the transaction currently makes
     */
    public String getExitName() {
        return exitName;
    }

    public void setExitName(String exitName) {
        this.exitName = exitName;
    }

    public boolean isExitFlagSet() {
        return exitFlag;
    }

    public void setExitFlag(boolean exitFlag) {
        this.exitFlag = exitFlag;
    }

    public String getExitCategory() {
        return exitCategory;
    }

    public void setExitCategory(String exitCategory) {
        this.exitCategory = exitCategory;
    }

    public String toString() {
        return from + '/' + fromPath + '/' + exitPointType + '/' + exec + '/' + applicationName + '/' + tierName
                + '/' + nodeName + '/' + callType + '/' + correlationKey;
    }
}
