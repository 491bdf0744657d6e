/*
 * Turns POJOMatchType ordinals into fixed case numbers 1 to 4 for switch statements; unmapped
 * ordinals stay 0. Each assignment has its own NoSuchFieldError catch, so a constant missing from
 * the POJOMatchType loaded at run time skips only its own entry.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

// Maps POJOMatchType ordinals to switch case indexes
class PojoMatchTypeMap {

    /**
     * Sized from values() at class load, so every ordinal present at run time is a valid index.
     */
    static final int[] ordinalMap = new int[POJOMatchType.values().length];

    static {
        try {
            ordinalMap[POJOMatchType.MATCHES_CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[POJOMatchType.IMPLEMENTS_INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[POJOMatchType.HAS_CLASS_ANNOTATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[POJOMatchType.INHERITS_FROM_CLASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
