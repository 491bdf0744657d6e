package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AbstractToggleableService;
import org.apache.log4j.Logger;

/**
 * The exit point handler of Amazon SQS: the kernel registers it among the named exit points; on
 * start it binds the SQS interceptors and has TransactionMonitorRegistrar instrument the SQS
 * client's send and receive methods.
 */
public class AmazonExitPointHandler extends AbstractToggleableService {

    private static final Logger logger = Logger.getLogger(AmazonExitPointHandler.class.getName());

    private TransactionMonitorRegistrar registrar;

    @Override
    public void start(InstrumentationContext instrumentationContext, SnapshotContext snapshotContext) {
        if (logger.isDebugEnabled()) {
            logger.debug("Registering the Amazon SQS interceptors");
        }
        registrar = new TransactionMonitorRegistrar(instrumentationContext);
        registrar.bindInterceptors();
        registrar.start();
    }

    @Override
    protected String getName() {
        return AmazonExitPointHandler.class.getSimpleName();
    }
}
