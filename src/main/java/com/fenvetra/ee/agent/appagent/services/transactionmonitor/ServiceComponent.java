package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;

/**
 * The transaction monitor service as the kernel finds it among its services.
 */
public interface ServiceComponent extends IAgentService {
}
