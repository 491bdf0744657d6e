package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;

/**
 * Times the exit calls of one exit point type (JDBC, HTTP, JMS, ...) or of one custom exit point:
 * the transaction monitor service initializes and starts each on the bytecode engine, and the
 * exit point config turns each on or off.
 */
public interface TransactionMonitorService8 {

    void init(ConfigData configData, IConfigManager configManager);

    void configure(ConfigItemsProvider configItems, boolean centralPush);

    void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext);

    void execute();

    void setEnabled(boolean enabled);

    boolean isRunning();
}
