/*
 * Looks up the 1-based switch case for a JMSPropertyType or PropertyMatchType constant by its
 * ordinal(). The static initializer fills both arrays once. BOOLEAN to STRING map to 1 through 7,
 * and CHECK_FOR_EXISTENCE to COMPARE_VALUE map to 1 through 3. Any slot left unset reads 0, which
 * matches no case.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.JMSPropertyType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.jms.PropertyMatchType;

class JmsEnumSwitchMaps {
    /**
     * Sized to JMSPropertyType.values().length, so every ordinal has a slot; a constant not
     * assigned below keeps 0.
     */
    static final int[] propertyTypeOrdinals;
    static final int[] matchTypeOrdinals;

    static {
        propertyTypeOrdinals = new int[JMSPropertyType.values().length];
        // Each assignment has its own try. A constant that cannot be resolved at runtime throws
        // NoSuchFieldError, which leaves its slot at 0 while the other assignments and class
        // initialization go on.
        try {
            propertyTypeOrdinals[JMSPropertyType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            propertyTypeOrdinals[JMSPropertyType.BYTE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            propertyTypeOrdinals[JMSPropertyType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
        try {
            propertyTypeOrdinals[JMSPropertyType.FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {
        }
        try {
            propertyTypeOrdinals[JMSPropertyType.INT.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {
        }
        try {
            propertyTypeOrdinals[JMSPropertyType.LONG.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {
        }
        try {
            propertyTypeOrdinals[JMSPropertyType.STRING.ordinal()] = 7;
        } catch (NoSuchFieldError ex) {
        }
        matchTypeOrdinals = new int[PropertyMatchType.values().length];
        try {
            matchTypeOrdinals[PropertyMatchType.CHECK_FOR_EXISTENCE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            matchTypeOrdinals[PropertyMatchType.CHECK_FOR_NON_EXISTENCE.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        try {
            matchTypeOrdinals[PropertyMatchType.COMPARE_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {
        }
    }
}
