/*
 * Maps POJOMatchType ordinals to fixed case numbers 1 to 4 so that a switch can branch on int
 * codes; any other constant's ordinal maps to 0. Each assignment is wrapped on its own, so a
 * constant absent from the enum at run time leaves only its own entry unset instead of failing
 * class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

/**
 * Maps POJOMatchType ordinals to switch case numbers.
 */
class PojoMatchTypeSwitchMap {

    /**
     * Sized to the enum's length when the class initializes.
     */
    static final int[] matchTypeIndex = new int[POJOMatchType.values().length];

    static {
        try {
            matchTypeIndex[POJOMatchType.MATCHES_CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) { }
        try {
            matchTypeIndex[POJOMatchType.IMPLEMENTS_INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) { }
        try {
            matchTypeIndex[POJOMatchType.INHERITS_FROM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) { }
        try {
            matchTypeIndex[POJOMatchType.HAS_CLASS_ANNOTATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignore) { }
    }
}
