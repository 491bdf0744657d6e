package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;

import java.io.File;
import java.util.Collection;

/**
 * The agent's config: the services it names, the channel to the controller, and listeners for changes.
 */
public interface IConfigManager {

    void initialize(LifeCycleManager lifeCycleManager);

    IConfigurationChannel getIConfigChannel();

    File getAppAgentConfigFileToUse();

    ServiceConfig getServiceConfig(String serviceName);

    DataDefinitionSource getServiceBootstapInfo();

    void registerConfigDataChangeListener(String name, RequestHandler listener);

    void registerConfigPropertyChangeListener(String serviceName, String propertyName, ServicePropertyListener listener);

    void registerConfigPropertyChangeListener(String serviceName, String[] propertyNames, ServicePropertyListener listener);

    void registerConfigPropertyChangeListener(String serviceName, Collection<String> propertyNames, ServicePropertyListener listener);

    void registerConfigPropertyChangeListener(Object listener);

    void registerAgentXMLConfigChangeListener(String name, ConfigHandler handler);

    void registerConfigFileChange(String fileName, AgentLifecycleListener listener);

    void shutdown();

    String getNodeProperty(String name);

    String getAgentRuntimeDir();
}
