package com.fenvetra.ee.agent.appagent.services.multiagentmanager;

/**
 * Edits the agent config XML that the multi-agent manager copies for its agents, line by line.
 */
public interface XMLEditor {

    /**
     * @return the line as the copy gets it
     */
    String edit(String line);
}
