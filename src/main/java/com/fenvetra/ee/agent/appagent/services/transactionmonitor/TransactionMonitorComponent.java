/*
 * Lifecycle contract for a transaction-monitor component: it is initialised with config data and a
 * config manager, configured from config items with a flag marking the first pass, started with
 * instrumentation and snapshot contexts, executed, and can be switched on or off and asked whether
 * it runs.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;

public interface TransactionMonitorComponent {
    public void init(ConfigData configData, IConfigManager configManager);

    public void configure(ConfigItemsProvider configItems, boolean initial);

    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext);

    public void execute();

    public void setEnabled(boolean enabled);

    public boolean isRunning();
}
