package com.fenvetra.ee.agent.appagent.services.objectmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;

/**
 * This is the application agent object monitor interface.
 * 
 *
 */
public interface ObjectMonitorContext extends IAgentService {
}
