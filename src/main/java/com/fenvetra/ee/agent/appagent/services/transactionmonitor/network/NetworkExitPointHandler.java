package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;

/**
 * The exit point handler of network calls: the kernel registers it for the NETWORK exit point type;
 * it hands the service's configuration and the engine to the socket rules, which instrument the
 * socket streams and channels when the configuration turns network tracking on.
 */
public class NetworkExitPointHandler extends AbstractToggleableService {

    private final SocketRuleApplier socketRules = SocketRuleApplier.getInstance();

    @Override
    public void init(ConfigData configData, IConfigManager configManager) {
        socketRules.init(configData, configManager);
    }

    @Override
    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
        socketRules.start(instrumentationContext, snapshotContext);
    }

    @Override
    protected String getName() {
        return NetworkExitPointHandler.class.getSimpleName();
    }
}
