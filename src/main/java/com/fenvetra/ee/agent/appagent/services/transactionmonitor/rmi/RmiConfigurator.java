package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.config.ConfigItemsProvider;
import com.fenvetra.ee.controller.BackendDiscoveryDefaults;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * The RMI exit point handler: binds the RMI backend identity to the discovery rules it is given
 * and installs the RMI interceptors on the bytecode engine when the transaction monitor starts it.
 */
public class RmiConfigurator extends AbstractToggleableService {

    private static final Logger logger = Logger.getLogger(RmiConfigurator.class);

    @Override
    public void configure(ConfigItemsProvider provider, boolean enabled) {
        for (BackendDiscoveryState item : provider.getItems()) {
            item.bindIdentityOptions(BackendDiscoveryDefaults.RMI_IDENTITY, ExitCallConfigs.rmiTags);
        }
    }

    @Override
    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
        super.start(instrumentationContext, snapshotContext);
        RmiInterceptorRegistrar.registerInterceptor();
        RmiInterceptorRegistrar.registerRmiTransactions(logger, instrumentationContext);
    }

    @Override
    protected String getName() {
        return TransactionExitPointType.RMI.name();
    }
}
