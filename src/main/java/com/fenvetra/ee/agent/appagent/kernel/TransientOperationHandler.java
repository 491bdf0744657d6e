package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.LogTailOperation;
import com.fenvetra.ee.agent.appagent.services.jmxservice.JmxOperationHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BtDiscoveryService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransientBTService;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import org.apache.log4j.Logger;

import java.util.EnumMap;
import java.util.Map;

/**
 * What the kernel shares with the services for the transient operations the controller starts:
 * the transient business transaction discovery, and the timer of the operations. It also starts
 * the exchange of the operations with the controller, which hands them to the handlers of log
 * tailing, JMX browsing and business transaction discovery.
 */
public class TransientOperationHandler {

    private static final Logger LOG = Logger.getLogger(TransientOperationHandler.class);

    private final TransientOperationTimer timer;

    private final BtDiscoveryService transientBTService;

    private final TransientOperationService operationService;

    public TransientOperationHandler(KernelContext context, Scheduler scheduler, Map<String, String> settings) {
        this.timer = new TransientOperationTimer(scheduler);
        IConfigurationChannel channel = context.getKernel().getConfigManager().getIConfigChannel();
        this.transientBTService = new BtDiscoveryService(channel.getSkewHandler());
        Map<SESSION_TYPE, com.fenvetra.ee.agent.commonservices.TransientOperationService> handlers =
                new EnumMap<SESSION_TYPE, com.fenvetra.ee.agent.commonservices.TransientOperationService>(SESSION_TYPE.class);
        handlers.put(SESSION_TYPE.BT_DISCOVERY, transientBTService);
        handlers.put(SESSION_TYPE.LOGS, new LogTailOperation(scheduler));
        handlers.put(SESSION_TYPE.JMX, new JmxOperationHandler(scheduler));
        this.operationService = new TransientOperationService(new FrameCollectionContext(LOG), channel.getSkewHandler(), handlers, channel, scheduler);
        this.operationService.start();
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
