/*
 * Maps the ordinals of four POJOMatchType constants to the fixed numbers 1 to 4; the slot of any
 * other constant stays 0.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

class MatchTypeOrdinals {
    /**
     * The array is sized from the enum's constant count at run time, so every ordinal is a valid
     * index.
     */
    static final int[] ordinalIndexes = new int[POJOMatchType.values().length];
    static {
        try {
            // Each assignment is guarded on its own, so a constant missing at run time raises
            // NoSuchFieldError, leaves its slot 0 and does not stop the others.
            ordinalIndexes[POJOMatchType.MATCHES_CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalIndexes[POJOMatchType.IMPLEMENTS_INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalIndexes[POJOMatchType.INHERITS_FROM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalIndexes[POJOMatchType.HAS_CLASS_ANNOTATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
