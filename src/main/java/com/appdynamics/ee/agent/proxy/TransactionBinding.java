package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;

import java.util.List;

/**
 * The business transaction a BT info request or BT details message belongs to, with the exit points
 * (component links) of the correlation that reached it; a transaction that starts on this tier has none (null).
 */
class TransactionBinding {
    final MonitoredTransaction monitor;
    final List<ExitPoint> handlers;

    TransactionBinding(MonitoredTransaction monitor) {
        this(monitor, null);
    }

    TransactionBinding(MonitoredTransaction monitor, List<ExitPoint> handlers) {
        this.monitor = monitor;
        this.handlers = handlers;
    }
}
