package com.fenvetra.ee.controller.api.dto.transactionmonitor;

/**
 * The exit point types that handlers and metrics are kept for, indexed by {@link TransactionExitPointType#ordinal()}.
 */
public class ExitPointTypeRegistry {

    private static final int TYPE_COUNT = TransactionExitPointType.values().length;

    public static int getTypeCount() {
        return TYPE_COUNT;
    }
}
