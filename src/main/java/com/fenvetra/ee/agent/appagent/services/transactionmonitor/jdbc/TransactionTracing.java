package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;

/**
 * With the JDBC trace flags on (JdbcTransactionMonitorRules), prints each class that the engine's
 * bindings match.
 */
class TransactionTracing {

    static void register(InstrumentationContext context) {
        context.addMatchListener(new LoggingListener(null));
        context.addMatchListener(new DebugLogListener(null));
    }
}
