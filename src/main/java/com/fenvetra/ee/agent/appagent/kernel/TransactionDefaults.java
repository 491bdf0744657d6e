package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

/**
 * The business transaction type and entry point type that a transaction gets when nothing names
 * one: the overflow transaction that business transactions share once the cache is full, or a
 * transaction registered without a type. For the Java agent both are POJO.
 */
public class TransactionDefaults {
    private static final TransactionDefaults instance = new TransactionDefaults();

    public static TransactionDefaults getInstance() {
        return instance;
    }

    public BusinessTransactionType getDefaultBusinessTransactionType() {
        return BusinessTransactionType.POJO;
    }

    public TransactionEntryPointType getDefaultEntryPointType() {
        return TransactionEntryPointType.POJO;
    }
}
