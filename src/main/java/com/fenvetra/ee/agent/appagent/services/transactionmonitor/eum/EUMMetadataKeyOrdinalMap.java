/*
 * Builds a table from each EUMMetadataKey ordinal to the fixed case number (1 to 7) that
 * EUMMetadataFormatter.prefix switches on, and constants not listed keep 0. Each assignment sits
 * in its own try block, so a constant missing at run time (NoSuchFieldError) leaves only its own
 * slot at 0 and the rest are still filled.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

class EUMMetadataKeyOrdinalMap {
    static final int[] ordinalMap;

    static {
        // Sized from values().length so that every ordinal is a valid index, and Java zero-fills
        // it, which gives the "unmapped" value 0.
        ordinalMap = new int[EUMMetadataKey.values().length];
        try {
            EUMMetadataKeyOrdinalMap.ordinalMap[EUMMetadataKey.GUID.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            EUMMetadataKeyOrdinalMap.ordinalMap[EUMMetadataKey.BT_ID.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            EUMMetadataKeyOrdinalMap.ordinalMap[EUMMetadataKey.BT_ESTIMATE_RESPONSE_TIME.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            EUMMetadataKeyOrdinalMap.ordinalMap[EUMMetadataKey.BT_DURATION.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            EUMMetadataKeyOrdinalMap.ordinalMap[EUMMetadataKey.SERVER_SNAPSHOT_TYPE.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            EUMMetadataKeyOrdinalMap.ordinalMap[EUMMetadataKey.HAS_ENTRY_POINT_ERRORS.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored) {}
        try {
            EUMMetadataKeyOrdinalMap.ordinalMap[EUMMetadataKey.GLOBAL_ACCOUNT_NAME.ordinal()] = 7;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
