package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Told when a config file that it registered for changes.
 */
public interface AgentLifecycleListener {

    void onConfigFileChanged(String fileName, long lastModifiedBefore, long lastModifiedNow);
}
