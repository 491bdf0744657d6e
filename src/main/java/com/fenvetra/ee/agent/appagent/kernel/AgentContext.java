/*
 * Declares the agent state that other code reads: registration, enable, initialization, reporting,
 * stop and connection flags, the controller host and whether it is secure, the machine and node
 * IDs, and the account profile. It also has a per-host authorization check and a setter for an
 * AgentIdentity listener.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.AccountProfile;

public interface AgentContext {
    AccountProfile getAccountProfile();

    void setAccountProfile(AccountProfile accountProfile);

    String getAgentName();

    boolean isRegistered();

    boolean isEnabled();

    boolean isInitialized();

    AgentType getAgentType();

    boolean isReportingEnabled();

    boolean isStopped();

    boolean isConnected();

    String getControllerHost();

    String getMachineID();

    boolean isControllerSecure();

    boolean isAuthorized(String host);

    void setListener(AgentIdentity agentListener);

    String getNodeID();
}
