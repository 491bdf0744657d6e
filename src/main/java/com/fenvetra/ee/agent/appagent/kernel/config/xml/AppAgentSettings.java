package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.resolver.AgentResolver;

import java.util.Map;

/**
 * What the config channel is made from: where the controller is, how this node is named and
 * told apart on its host, and the agent properties resolved with the controller configuration.
 */
public class AppAgentSettings {

    private final String controllerHost;
    private final int controllerPort;
    private final String uniqueHostInformation;
    private final String[] extraNodeNames;
    private final String nodeName;
    private final String processNodeName;
    private final String nodeDisplayName;
    private final AgentResolver agentResolver;
    private final Map<String, String> configSource;

    public AppAgentSettings(String controllerHost, int controllerPort, String uniqueHostInformation, String[] extraNodeNames, String nodeName, String processNodeName, String nodeDisplayName, AgentResolver agentResolver, Map<String, String> configSource) {
        this.controllerHost = controllerHost;
        this.controllerPort = controllerPort;
        this.uniqueHostInformation = uniqueHostInformation;
        this.extraNodeNames = extraNodeNames;
        this.nodeName = nodeName;
        this.processNodeName = processNodeName;
        this.nodeDisplayName = nodeDisplayName;
        this.agentResolver = agentResolver;
        this.configSource = configSource;
    }

    public String getControllerHost() {
        return controllerHost;
    }

    public int getControllerPort() {
        return controllerPort;
    }

    public String getUniqueHostInformation() {
        return uniqueHostInformation;
    }

    public String[] getExtraNodeNames() {
        return extraNodeNames;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getProcessNodeName() {
        return processNodeName;
    }

    public String getNodeDisplayName() {
        return nodeDisplayName;
    }

    public AgentResolver getAgentResolver() {
        return agentResolver;
    }

    public Map<String, String> getConfigSource() {
        return configSource;
    }
}
