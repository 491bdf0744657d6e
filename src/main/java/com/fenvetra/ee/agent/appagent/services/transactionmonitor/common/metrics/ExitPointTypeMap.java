package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

/**
 * Maps {@link TransactionExitPointType} ordinals to switch case numbers.
 */
class ExitPointTypeMap
{    
    /** Maps {@link TransactionExitPointType#ordinal()} to a positive case number, 0 when unmapped. */
    static final int[] EXIT_POINT_ORDINALS;
    static {
        int[] exitPointMappings = new int[TransactionExitPointType.values().length];

        try
        {
            exitPointMappings[TransactionExitPointType.JMS.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError)
        {
            // JMS constant not present in the loaded enum
        }

        EXIT_POINT_ORDINALS = exitPointMappings;
    };

    
}
