package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;

public interface AgentIdentity {

    AgentType getAgentType();

    String getHostName();

    String getAgentId();

    String getAccountName();

    /**
     * Ascertains if the agent is connected.
     *
     * @return boolean
     */
    boolean isConnected();

    void setControllerHost(String controllerHost);

    /**
     * Invoke a reconnection procedure on the agent.
     */
    void reconnect();

    /**
     * Get URL of the Controller
     *
     * @return A URL for the Controller
     */
    String getControllerUrl();

    /**
     * Whether this agent is enabled.
     */
    boolean isEnabled();

    /**
     * The agent's runtime directory.
     */
    String getAgentKey();

    /**
     * The agent's install directory.
     */
    String getAgentLabel();

    /**
     * The agent's version, as it is shown.
     */
    String getDisplayName();
}
