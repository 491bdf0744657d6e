/*
 * Holds two lookup tables, built once when the class is initialized, that turn an enum constant's
 * ordinal into a fixed index number: one for BTPerformanceCounterType and one for
 * InfoPointPerformanceCounterType. A caller reads an index with btCounterIndexes[type.ordinal()]
 * or infoPointCounterIndexes[type.ordinal()]. Each array is sized from values().length, so every
 * constant has a slot. A constant that the static block does not list keeps Java's default value
 * of 0, and no listed constant is given 0 because the assigned values start at 1.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

/**
 * Lookup tables that map counter types, by their enum ordinal, to fixed index values.
 */
class CounterTypeOrdinalMap {
    /**
     * Index values for business transaction and info point counter types, keyed by ordinal.
     */
    static final int[] btCounterIndexes = new int[BTPerformanceCounterType.values().length];
    /**
     * The info point table uses the same scheme, but its values 1 to 6 overlap the business
     * transaction values. An index therefore has meaning only together with the table it was read
     * from.
     */
    static final int[] infoPointCounterIndexes = new int[InfoPointPerformanceCounterType.values().length];

    static {
        // Each index is bound to a constant and not to a position. If constants are reordered or
        // inserted in the enum, the slot that is written moves, but the constant keeps its index.
        // For example, if AVERAGE_CPU_USED moved to ordinal 0, btCounterIndexes[0] would hold 4.
        btCounterIndexes[BTPerformanceCounterType.ADVANCED_AVERAGE_RESPONSE_TIME.ordinal()] = 1;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_ASYNC_PROCESSING_TIME.ordinal()] = 2;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_BLOCK_TIME.ordinal()] = 3;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_CPU_USED.ordinal()] = 4;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_END_TO_END_LATENCY.ordinal()] = 5;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_END_TO_END_LATENCY_TIME.ordinal()] = 6;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_RESPONSE_TIME.ordinal()] = 7;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_RESPONSE_TIME_IN_NANOS.ordinal()] = 8;
        btCounterIndexes[BTPerformanceCounterType.AVERAGE_WAIT_TIME.ordinal()] = 9;
        btCounterIndexes[BTPerformanceCounterType.CONTENT_LENGTH.ordinal()] = 10;
        btCounterIndexes[BTPerformanceCounterType.CUSTOM_AVERAGE.ordinal()] = 11;
        btCounterIndexes[BTPerformanceCounterType.EUM_DOWNLOAD_SIZE.ordinal()] = 12;
        btCounterIndexes[BTPerformanceCounterType.EUM_DOWNLOAD_TIME.ordinal()] = 13;
        btCounterIndexes[BTPerformanceCounterType.EUM_EUART.ordinal()] = 14;
        btCounterIndexes[BTPerformanceCounterType.EUM_NETWORK_ART.ordinal()] = 15;
        btCounterIndexes[BTPerformanceCounterType.EUM_RENDERTIME.ordinal()] = 16;
        btCounterIndexes[BTPerformanceCounterType.HOTSPOT_CALLCOUNT.ordinal()] = 17;
        btCounterIndexes[BTPerformanceCounterType.NORMAL_ART.ordinal()] = 18;
        btCounterIndexes[BTPerformanceCounterType.PERCENTILE_RESPONSE_TIME.ordinal()] = 19;
        btCounterIndexes[BTPerformanceCounterType.PHP_MAX_REQUEST_MEMORY_SIZE.ordinal()] = 20;
        // The values continue from 20 without a break. Across the whole block they run from 1 to
        // 56 with no gaps and no repeats, so every listed constant gets its own index.
        btCounterIndexes[BTPerformanceCounterType.CALLS_PER_MIN.ordinal()] = 21;
        btCounterIndexes[BTPerformanceCounterType.END_TO_END_MESSAGES_RATE.ordinal()] = 22;
        btCounterIndexes[BTPerformanceCounterType.ERRORS_PER_MIN.ordinal()] = 23;
        btCounterIndexes[BTPerformanceCounterType.ERROR_PAGE_REDIRECTS_PER_MIN.ordinal()] = 24;
        btCounterIndexes[BTPerformanceCounterType.EXCEPTIONS_PER_MIN.ordinal()] = 25;
        btCounterIndexes[BTPerformanceCounterType.HTTP_ERRORS_PER_MIN.ordinal()] = 26;
        btCounterIndexes[BTPerformanceCounterType.INFRASTRUCTURE_ERRORS_PER_MIN.ordinal()] = 27;
        btCounterIndexes[BTPerformanceCounterType.NUM_END_TO_END_COUNT.ordinal()] = 28;
        btCounterIndexes[BTPerformanceCounterType.EUM_SLOW.ordinal()] = 29;
        btCounterIndexes[BTPerformanceCounterType.EUM_VSLOW.ordinal()] = 30;
        btCounterIndexes[BTPerformanceCounterType.NUMBER_OF_SLOW_END_TO_END_MESSAGES.ordinal()] = 31;
        btCounterIndexes[BTPerformanceCounterType.NUMBER_OF_STALLS.ordinal()] = 32;
        btCounterIndexes[BTPerformanceCounterType.SOCKET_READ_BYTES.ordinal()] = 33;
        btCounterIndexes[BTPerformanceCounterType.SOCKET_READ_COUNT.ordinal()] = 34;
        btCounterIndexes[BTPerformanceCounterType.SOCKET_READ_TIME.ordinal()] = 35;
        btCounterIndexes[BTPerformanceCounterType.SOCKET_WRITE_BYTES.ordinal()] = 36;
        btCounterIndexes[BTPerformanceCounterType.SOCKET_WRITE_COUNT.ordinal()] = 37;
        btCounterIndexes[BTPerformanceCounterType.SOCKET_WRITE_TIME.ordinal()] = 38;
        btCounterIndexes[BTPerformanceCounterType.TRANSACTIONS_VIOLATING_CRITICAL_SLA.ordinal()] = 39;
        btCounterIndexes[BTPerformanceCounterType.TRANSACTIONS_VIOLATING_WARNING_SLA.ordinal()] = 40;
        btCounterIndexes[BTPerformanceCounterType.SLOW_END_TO_END_LATENCY_COUNT.ordinal()] = 41;
        btCounterIndexes[BTPerformanceCounterType.VERY_SLOW_END_TO_END_LATENCY_COUNT.ordinal()] = 42;
        btCounterIndexes[BTPerformanceCounterType.STALL_END_TO_END_LATENCY_COUNT.ordinal()] = 43;
        btCounterIndexes[BTPerformanceCounterType.CUSTOM_SUM.ordinal()] = 44;
        btCounterIndexes[BTPerformanceCounterType.DISK_BYTES_READ.ordinal()] = 45;
        btCounterIndexes[BTPerformanceCounterType.DISK_BYTES_WRITTEN.ordinal()] = 46;
        btCounterIndexes[BTPerformanceCounterType.HOTSPOT_SNAP_COUNT.ordinal()] = 47;
        btCounterIndexes[BTPerformanceCounterType.HOTSPOT_SNAP_DROP_COUNT.ordinal()] = 48;
        btCounterIndexes[BTPerformanceCounterType.HOTSPOT_SNAP_SENT_COUNT.ordinal()] = 49;
        btCounterIndexes[BTPerformanceCounterType.NETWORK_BYTES_READ.ordinal()] = 50;
        btCounterIndexes[BTPerformanceCounterType.NETWORK_BYTES_WRITTEN.ordinal()] = 51;
        btCounterIndexes[BTPerformanceCounterType.COLLECTION_SIZE.ordinal()] = 52;
        btCounterIndexes[BTPerformanceCounterType.DEEP_SIZE.ordinal()] = 53;
        btCounterIndexes[BTPerformanceCounterType.GROWTH_FACTOR.ordinal()] = 54;
        btCounterIndexes[BTPerformanceCounterType.INSTANCE_COUNT.ordinal()] = 55;
        // This is the last business transaction entry. A constant that is added to the enum but
        // not to this block still gets a slot, because the array is sized from values().length,
        // but that slot reads 0. To keep the sequence unbroken, the next entry would take 57.
        btCounterIndexes[BTPerformanceCounterType.SHALLOW_SIZE.ordinal()] = 56;

        // The ordinal here belongs to InfoPointPerformanceCounterType, which is a separate enum.
        // So AVERAGE_RESPONSE_TIME gets 1 in this table, while the business transaction constant
        // of the same name gets 7 in the other table.
        infoPointCounterIndexes[InfoPointPerformanceCounterType.AVERAGE_RESPONSE_TIME.ordinal()] = 1;
        infoPointCounterIndexes[InfoPointPerformanceCounterType.CALLS_PER_MIN.ordinal()] = 2;
        infoPointCounterIndexes[InfoPointPerformanceCounterType.ERRORS_PER_MIN.ordinal()] = 3;
        infoPointCounterIndexes[InfoPointPerformanceCounterType.NUMBER_OF_CALLS.ordinal()] = 4;
        infoPointCounterIndexes[InfoPointPerformanceCounterType.NUMBER_OF_ERRORS.ordinal()] = 5;
        infoPointCounterIndexes[InfoPointPerformanceCounterType.AVERAGE_CPU_USED.ordinal()] = 6;
    }

}
