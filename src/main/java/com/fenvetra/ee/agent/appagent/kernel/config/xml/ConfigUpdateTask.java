/*
 * Keeps a name, the owning AppAgentConfig and an AgentConfigManager as the state of a Runnable
 * config update task.
 */
package com.fenvetra.ee.agent.appagent.kernel.config.xml;

class ConfigUpdateTask implements Runnable {
    private String name;
    private AppAgentConfig owner;
    private AgentConfigManager listener;

    ConfigUpdateTask(String name, AppAgentConfig owner, AgentConfigManager listener) {
        this.name = name;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
