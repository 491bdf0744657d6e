package com.fenvetra.ee.agent.appagent.kernel.config.xml;

/**
 * Watches the config file of one node for changes: the last modification time seen, -1 before
 * the first check.
 */
class ConfigFileWatch {

    final AppAgentConfig owner;

    long lastModified = -1L;

    ConfigFileWatch(AppAgentConfig owner) {
        this.owner = owner;
    }
}
