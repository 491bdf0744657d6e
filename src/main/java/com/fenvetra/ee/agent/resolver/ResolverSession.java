package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.agent.appagent.kernel.AgentIdentity;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.selfservice.AgentIdentityResolver;
import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentKernel;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * One resolution of where the agent reports and under which names: the controller config from
 * the connection settings, and the agent's names from its resolver, which may still be working
 * out the node name while the application starts.
 */
public class ResolverSession {

    private final ActivityLogger logger;

    private final ConnectionSettings connectionSettings;

    private final ControllerConfig controllerConfig;

    private final AgentResolver resolver;

    private final String hostInfo;

    private final AgentIdentity agentInfo = new ResolvedAgentIdentity();

    public ResolverSession(ActivityLogger logger, ConnectionSettings connectionSettings, AgentResolver resolver, String hostInfo) {
        this.logger = logger;
        this.connectionSettings = connectionSettings;
        this.controllerConfig = connectionSettings.getControllerInfo().getConfig();
        this.resolver = resolver;
        this.hostInfo = hostInfo;
    }

    /**
     * Whether the controller's host and port are known and the resolver has all the names an app
     * agent registers under.
     */
    public boolean isResolved() {
        if (resolver instanceof AgentIdentityResolver && resolver.isMissingNodeId()) {
            ((AgentIdentityResolver) resolver).tryResolve();
        }
        return controllerConfig != null && (resolver == null || resolver.isComplete(AgentType.APP_AGENT));
    }

    /**
     * Waits until the session is resolved, checking every pollMillis.
     *
     * @return whether it was resolved within timeoutMillis
     */
    public boolean waitFor(long timeoutMillis, long pollMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!isResolved()) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0L) {
                logger.warn("Agent names or controller not resolved after " + timeoutMillis + " ms: controller " + controllerConfig
                        + (resolver == null ? "" : ", application " + resolver.getApplicationName() + ", tier " + resolver.getComponentName()
                        + ", node " + resolver.getNodeName()));
                return false;
            }
            if (logger.isDebugEnabled()) {
                logger.debug("Waiting for the agent names to be resolved");
            }
            Thread.sleep(Math.min(pollMillis, left));
        }
        return true;
    }

    public AgentIdentity getAgentInfo() {
        return agentInfo;
    }

    /** The controller config, or null while its host or port is missing. */
    public ControllerConfig getControllerConfig() {
        return controllerConfig;
    }

    public ConnectionSettings getConnectionSettings() {
        return connectionSettings;
    }

    /** What tells this host apart: its name. */
    public String getHostInfo() {
        return hostInfo;
    }

    /**
     * The identity of the agent this session resolved for: a Java app agent on this host, under
     * the resolver's node name, reporting to the session's controller.
     */
    private class ResolvedAgentIdentity implements AgentIdentity {

        private volatile String controllerHost;

        public AgentType getAgentType() {
            return AgentType.APP_AGENT;
        }

        public String getHostName() {
            return hostInfo;
        }

        public String getAgentId() {
            return resolver == null ? null : resolver.getNodeName();
        }

        /** None before registration: the controller tells the node its account. */
        public String getAccountName() {
            return null;
        }

        public boolean isConnected() {
            return AppAgentContext.getInstance().isRegistered();
        }

        public void setControllerHost(String controllerHost) {
            this.controllerHost = controllerHost;
        }

        /** Drops the registration, so that the next config poll registers the node again. */
        public void reconnect() {
            AppAgentContext.getInstance().setRegistered(false);
        }

        public String getControllerUrl() {
            if (controllerConfig == null) {
                return null;
            }
            String host = controllerHost != null ? controllerHost : controllerConfig.getHost();
            return (controllerConfig.isSslEnabled() ? "https" : "http") + "://" + host + ":" + controllerConfig.getPort();
        }

        public boolean isEnabled() {
            return AppAgentContext.getInstance().isEnabled();
        }

        public String getAgentKey() {
            IAgentKernel kernel = kernel();
            return kernel == null ? null : kernel.getAgentRuntimeDir();
        }

        public String getAgentLabel() {
            IAgentKernel kernel = kernel();
            return kernel == null ? null : kernel.getInstallDir();
        }

        public String getDisplayName() {
            return ProxyRequestHandler.getDelegate() == null ? null : ProxyRequestHandler.getDelegate().getAgentVersion();
        }

        private IAgentKernel kernel() {
            JavaAgent agent = JavaAgent.getInstance();
            return agent == null ? null : agent.getKernel();
        }
    }
}
