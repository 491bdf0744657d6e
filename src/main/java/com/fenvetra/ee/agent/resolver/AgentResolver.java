package com.fenvetra.ee.agent.resolver;

import com.fenvetra.ee.controller.api.constants.AgentType;

import java.util.Collections;
import java.util.Map;

/**
 * The application, tier and node names under which the agent registers. Names given (by the
 * config or by the controller's reregistration ticket) are held as they are; the agent's own
 * resolver (AgentIdentityResolver) works out the ones it was not given while the application
 * starts.
 */
public class AgentResolver {

    protected volatile String resolvedAppName;
    protected volatile String resolvedTierName;
    protected volatile String resolvedNodeId;

    private final boolean nodeNameReused;

    private volatile ResolverState resolverState;

    public AgentResolver(String applicationName, String componentName, String nodeName, boolean nodeNameReused) {
        this.resolvedAppName = applicationName;
        this.resolvedTierName = componentName;
        this.resolvedNodeId = nodeName;
        this.nodeNameReused = nodeNameReused;
    }

    public String getApplicationName() {
        return resolvedAppName;
    }

    public String getComponentName() {
        return resolvedTierName;
    }

    public void setComponentName(String componentName) {
        this.resolvedTierName = componentName;
    }

    public String getNodeName() {
        return resolvedNodeId;
    }

    public void setNodeName(String nodeName) {
        this.resolvedNodeId = nodeName;
    }

    /**
     * Whether the names are enough to register an agent of the given type: an app agent needs
     * all three, other agents no node name.
     */
    public boolean isComplete(AgentType agentType) {
        return !isEmpty(resolvedAppName) && !isEmpty(resolvedTierName)
                && (agentType != AgentType.APP_AGENT || !isEmpty(resolvedNodeId));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public ResolverState getResolverState() {
        return resolverState;
    }

    public void setResolverState(ResolverState resolverState) {
        this.resolverState = resolverState;
    }

    public boolean isNodeNameReused() {
        return nodeNameReused;
    }

    /**
     * Names given are complete as they are; a node name is missing only where the agent works
     * it out itself.
     */
    public boolean isMissingNodeId() {
        return false;
    }

    /**
     * The options sent with the node's registration; names given as they are carry none.
     */
    public Map<String, String> getRegistrationOptions() {
        return Collections.emptyMap();
    }

    /**
     * Whether the agent names its node itself.
     */
    public boolean isSelfService() {
        return isMissingNodeId();
    }

    /**
     * Whether the tier name was made up by the agent rather than given.
     */
    public boolean isComponentNameGenerated() {
        return false;
    }
}
