package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

class AccessTypeOrdinalMap {
    static final int[] ordinalMap = new int[WrappedServletRequestParamSafetyTester.AccessType.values().length];

    static {

        try {
            ordinalMap[WrappedServletRequestParamSafetyTester.AccessType.FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[WrappedServletRequestParamSafetyTester.AccessType.METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
