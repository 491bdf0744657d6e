/*
 * Maps each AccessType ordinal to a fixed case number, FIELD to 1 and METHOD to 2, for the switch
 * in AccessChain; other entries stay 0.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

class AccessTypeOrdinalMap {
    static final int[] ordinalMap = new int[FieldChainReader.AccessType.values().length];

    static {

        try {
            ordinalMap[FieldChainReader.AccessType.FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[FieldChainReader.AccessType.METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
