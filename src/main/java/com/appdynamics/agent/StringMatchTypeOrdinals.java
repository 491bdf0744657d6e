/*
 * Holds a lookup table from StringMatchType ordinals to the small case numbers that
 * StringMatchConditionConverter switches on. The table is filled once, when the class is
 * initialised.
 */
package com.appdynamics.agent;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatchType;

class StringMatchTypeOrdinals {
    static final int[] ordinalMap;

    static {
        // The array is sized to the enum's constant count, so every ordinal indexes into it;
        // entries not assigned below stay 0.
        int[] arrN = new int[StringMatchType.values().length];
        // Each assignment has its own NoSuchFieldError guard, so a constant missing at run time
        // leaves only its own entry at 0 and the rest of the table is still filled.
        try {
            arrN[StringMatchType.STARTSWITH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            arrN[StringMatchType.ENDSWITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            arrN[StringMatchType.CONTAINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            arrN[StringMatchType.EQUALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            arrN[StringMatchType.REGEX.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            arrN[StringMatchType.INLIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            arrN[StringMatchType.NOT_EMPTY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        ordinalMap = arrN;
    }
}
