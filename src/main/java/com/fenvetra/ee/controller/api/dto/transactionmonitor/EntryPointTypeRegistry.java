package com.fenvetra.ee.controller.api.dto.transactionmonitor;

/**
 * The entry point types that handlers are registered for, indexed by {@link TransactionEntryPointType#ordinal()}.
 */
public class EntryPointTypeRegistry {

    private static final int SIZE = TransactionEntryPointType.values().length;

    public static int size() {
        return SIZE;
    }
}
