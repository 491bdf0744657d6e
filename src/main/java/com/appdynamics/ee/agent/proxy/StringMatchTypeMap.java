/*
 * Maps each StringMatchType ordinal to a fixed case number from 1 to 7, built once at class load.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

class StringMatchTypeMap {
    /**
     * Sized by the enum's constant count, so any ordinal that gets no assignment stays 0.
     */
    static final int[] ordinalMap = new int[StringMatchType.values().length];

    static {
        // Each lookup sits in its own try block. A constant missing from the enum at run time
        // raises NoSuchFieldError, which is swallowed, leaving that slot 0 while the rest still
        // fill; for example, REGEX's slot gets 7.
        try {
            ordinalMap[StringMatchType.CONTAINS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StringMatchType.ENDSWITH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StringMatchType.EQUALS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StringMatchType.INLIST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StringMatchType.NOT_EMPTY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StringMatchType.STARTSWITH.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[StringMatchType.REGEX.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
