package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;

/**
 * A part of the JMS monitoring (message, transaction and RabbitMQ monitors, the interceptor binder)
 * that is started on the bytecode engine once its configuration is in place.
 */
public interface ConfigurableService {

    void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext);
}
