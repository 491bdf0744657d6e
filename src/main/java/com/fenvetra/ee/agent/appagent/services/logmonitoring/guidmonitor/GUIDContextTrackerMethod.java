package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

/**
 * The static tracker methods that a GUID config may name, with the number of parameters each takes.
 */
public enum GUIDContextTrackerMethod {
    PUT_OBJECT(GuidConstants.FIRST_METHOD, GuidConstants.FIRST_PARAM_TYPES.length),
    PUT_STRING(GuidConstants.SET_METHOD, GuidConstants.SET_PARAM_TYPES.length),
    REMOVE(GuidConstants.ARG_METHOD, GuidConstants.GET_PARAM_TYPES.length);

    private final String methodName;
    private final int parameterCount;

    GUIDContextTrackerMethod(String methodName, int parameterCount) {
        this.methodName = methodName;
        this.parameterCount = parameterCount;
    }

    /**
     * Returns the tracker method of that name and parameter count, or null if there is none.
     */
    public static GUIDContextTrackerMethod getAndValidateTrackerMethod(String methodName, int parameterCount) {
        for (GUIDContextTrackerMethod method : values()) {
            if (method.methodName.equals(methodName) && method.parameterCount == parameterCount) {
                return method;
            }
        }
        return null;
    }
}
