/*
 * Builds a lookup table from POJOMatchType ordinals to the fixed case numbers 1 to 4, for use by
 * switch statements over the match type.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

class PojoMatchTypeMap {
    /**
     * Sized to the enum's constant count; any constant not assigned below keeps the value 0.
     */
    static final int[] matchTypeIndex;

    static {
        matchTypeIndex = new int[POJOMatchType.values().length];
        // Each assignment sits in its own try, so a constant missing at run time
        // (NoSuchFieldError) leaves only its slot at 0 and the other slots are still filled.
        try {
            matchTypeIndex[POJOMatchType.MATCHES_CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            matchTypeIndex[POJOMatchType.IMPLEMENTS_INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            matchTypeIndex[POJOMatchType.HAS_CLASS_ANNOTATION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            matchTypeIndex[POJOMatchType.INHERITS_FROM_CLASS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
