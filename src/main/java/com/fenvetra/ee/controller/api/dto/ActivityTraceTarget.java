package com.fenvetra.ee.controller.api.dto;

/**
 * An object, or a logged event, whose accesses the memory monitor traces for an operation.
 */
public class ActivityTraceTarget {

    private ActivityTraceTargetType type;

    private long identityHashCode;

    private String className;

    private long operationId;

    private String eventName;

    private String correlationId;

    public ActivityTraceTarget(ActivityTraceTargetType type, long identityHashCode, String className, long operationId) {
        this.type = type;
        this.identityHashCode = identityHashCode;
        this.className = className;
        this.operationId = operationId;
    }

    public ActivityTraceTarget(String eventName, String correlationId) {
        this.eventName = eventName;
        this.correlationId = correlationId;
    }

    public ActivityTraceTargetType getType() {
        return type;
    }

    public long getIdentityHashCode() {
        return identityHashCode;
    }

    public String getClassName() {
        return className;
    }

    public long getOperationId() {
        return operationId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityTraceTarget)) {
            return false;
        }
        ActivityTraceTarget other = (ActivityTraceTarget) o;
        return type == other.type && identityHashCode == other.identityHashCode && operationId == other.operationId
                && java.util.Objects.equals(className, other.className)
                && java.util.Objects.equals(eventName, other.eventName)
                && java.util.Objects.equals(correlationId, other.correlationId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, identityHashCode, className, operationId, eventName, correlationId);
    }
}
