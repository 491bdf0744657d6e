/*
 * Holds the application agent's runtime state as one process-wide instance, created in the static
 * initializer and handed to AppAgentBase so base-class code reaches the same object. The enabled,
 * active and registered flags live in a KernelFlags object and are read and written through it,
 * while name, identity and account profile are plain fields. The agent-type, key, label and
 * display-name queries all read agentInfo, so setAgentInfo must run before any of them or they
 * throw NullPointerException. Setters for name, enabled and active are package-private, so only
 * kernel-package code changes them; registration, identity and profile can be set from anywhere.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.AgentLifecycle;
import com.fenvetra.ee.agent.appagent.kernel.spi.AppAgentBase;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.dto.AccountProfile;

public class AppAgentContext extends AppAgentBase implements AgentLifecycle {

    /**
     * Assigned once in the static block below; getInstance returns this same object on every call.
     */
    private static final AppAgentContext INSTANCE;

    /**
     * Backing store for the enabled, active and registered flags; the wrappers below add no logic
     * of their own.
     */
    private final KernelFlags settings = new KernelFlags();

    private String agentName;

    private AgentIdentity agentInfo;
    
    private AccountProfile accountProfile;
    
    public AccountProfile getAccountProfile() {
		return accountProfile;
	}

	static {
        // INSTANCE is assigned before it is registered with the base class, so AppAgentBase never
        // receives a null reference.
        INSTANCE = new AppAgentContext();
        AppAgentBase.setInstance(INSTANCE);
    }

    public static final AppAgentContext getInstance() {
        return INSTANCE;
    }

    public void setAccountProfile(AccountProfile accountProfile) {
		this.accountProfile = accountProfile;
	}
    
    public String getAgentName() {
        return agentName;
    }

    void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public boolean isEnabled() {
        return settings.isEnabled();
    }

    void setEnabled(boolean enabled) {
        settings.setEnabled(enabled);
    }

    public boolean isActive() {
        return settings.getActive();
    }

    void setActive(boolean flag) {
        settings.setActive(flag);
    }

    /**
     * The two type checks compare enum constants by identity, which is exact for enums.
     */
    public boolean isAppAgent() {
        return agentInfo.getAgentType() == AgentType.APP_AGENT;
    }

    public AgentType getAgentType() {
        return agentInfo.getAgentType();
    }

    public boolean isDotNetAppAgent() {
        return agentInfo.getAgentType() == AgentType.DOT_NET_APP_AGENT;
    }

    /**
     * Whether the exit calls named in a correlation header are located by the stack symbols that the
     * upstream tier sent: the .NET agent resolves its call sites that way.
     */
    public boolean isStackSymbolsEnabled() {
        return isDotNetAppAgent();
    }

    public String getAgentKey() {
        return agentInfo.getAgentKey();
    }

    public String getAgentLabel() {
        return agentInfo.getAgentLabel();
    }

    public AgentIdentity getAgentInfo() {
        return agentInfo;
    }

    public boolean isRegistered() {
        return settings.isRegistered();
    }

    /**
     * Public, unlike the other flag setters, so registration state can be changed from outside the
     * kernel package.
     */
    public void setRegistered(boolean registered) {
        settings.setRegistered(registered);
    }

    public void setAgentInfo(AgentIdentity agentInfo) {
        this.agentInfo = agentInfo;
    }

    public String getDisplayName() {
        return agentInfo.getDisplayName();
    }
    
}
