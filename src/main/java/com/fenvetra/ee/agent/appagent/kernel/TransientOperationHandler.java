package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BtDiscoveryService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransientBTService;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * What the kernel shares with the services for the transient operations the controller starts:
 * the transient business transaction discovery, and the timer of the operations.
 */
public class TransientOperationHandler {

    private static final Logger LOG = Logger.getLogger(TransientOperationHandler.class);

    private final TransientOperationTimer timer;

    private final BtDiscoveryService transientBTService;

    public TransientOperationHandler(KernelContext context, Scheduler scheduler, Map<String, String> settings) {
        this.timer = new TransientOperationTimer(scheduler);
        this.transientBTService = new BtDiscoveryService(context.getKernel().getConfigManager().getIConfigChannel().getSkewHandler());
        if (LOG.isDebugEnabled()) {
            LOG.debug("Transient operations set up for " + context.getNodeDirName() + " with " + settings.size() + " settings");
        }
    }

    public TransientOperationTimer getTimer() {
        return timer;
    }

    public TransientBTService getTransientBTService() {
        return transientBTService;
    }
}
