package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ExitCallRegistryTest {

    private static ExitCallInfo info(TransactionExitPointType type, String host) {
        return new ExitCallInfo(type, Collections.singletonMap("HOST", host));
    }

    @Test
    public void customExitCallsAreKeptByNameOthersByType() {
        ExitCallRegistry registry = new ExitCallRegistry(ExitPointFilter.getInstance());
        ExitCallInfo orders = info(TransactionExitPointType.CUSTOM, "orders");
        ExitCallInfo db = info(TransactionExitPointType.JDBC, "db");

        registry.register(TransactionExitPointType.CUSTOM, "orders", orders);
        registry.register(TransactionExitPointType.JDBC, "select", db);

        assertSame(orders, registry.lookup(TransactionExitPointType.CUSTOM, "orders"));
        assertNull(registry.lookup(TransactionExitPointType.CUSTOM, "billing"));
        assertSame(db, registry.lookup(TransactionExitPointType.JDBC, "update"));
        assertNull(registry.lookup(TransactionExitPointType.HTTP, "select"));
    }

    @Test
    public void exitCallExceptionKeepsItsCause() {
        Throwable cause = new IllegalStateException();
        assertSame(cause, new ExitCallException("wrapped", cause).getCause());
    }
}
