package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionService;

/**
 * The entry point handler of a type whose native agent (.NET, PHP) instruments the application and
 * detects its transactions itself: the handler only reads and keeps the type's match point
 * configuration, so there is nothing to configure, instrument or shut down in this JVM.
 */
public abstract class AbstractTransactionMonitorService extends AbstractTransactionService {

    @Override
    public void configure(ConfigData configData, IConfigManager configManager) {
    }

    @Override
    protected void onStart(InstrumentationContext bciService, SnapshotService snapshotService) {
    }

    @Override
    public void shutdown() {
    }
}
