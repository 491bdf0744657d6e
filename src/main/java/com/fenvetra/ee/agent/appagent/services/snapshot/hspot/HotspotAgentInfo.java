/*
 * Supplies a fixed agent identity with no controller link: host name, agent id, key and label are
 * all the absolute path of the working directory, connection reports true while enabled reports
 * false, the URL, account and display name are null, and controller changes are ignored.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.kernel.AgentIdentity;
import com.fenvetra.ee.controller.api.constants.AgentType;

import java.io.File;

public class HotspotAgentInfo implements AgentIdentity {
	public AgentType getAgentType() {
		return AgentType.APP_AGENT;
	}

	public String getHostName() {
		return new File(".").getAbsolutePath();
	}
	
	public String getAgentId() {
		return getHostName();
	}
	
	public String getAccountName() {
		return null;
	}

	public boolean isConnected() {
		return true;
	}

	public void setControllerHost(String controllerHost) {
	}

	public void reconnect() {
	}

	public String getControllerUrl() {
		return null;
	}

	public boolean isEnabled() {
		return false;
	}

	public String getAgentKey() {
		return getHostName();
	}

	public String getAgentLabel() {
		return getHostName();
	}

	public String getDisplayName() {
		return null;
	}
}
