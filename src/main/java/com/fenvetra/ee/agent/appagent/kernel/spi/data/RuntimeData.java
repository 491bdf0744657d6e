package com.fenvetra.ee.agent.appagent.kernel.spi.data;

/**
 * The runtime data the kernel hands a service once it is loaded.
 */
public interface RuntimeData {
}
