package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.appdynamics.apm.appagent.api.IEndUserMonitoringDelegate;
import com.appdynamics.apm.appagent.api.IMetricAndEventReporter;
import com.fenvetra.ee.agent.appagent.kernel.KernelContext;
import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ServiceConfig;

import java.util.Collection;
import java.util.Map;
import java.util.Observer;

/**
 * Starts the agent services in the order of their dependencies and turns them on and off.
 */
public interface LifeCycleManager {

    void startServices(Collection<String> serviceNames) throws ServiceLifecycleException;

    void startService(String serviceName, ServiceConfig serviceConfig) throws ServiceLifecycleException;

    void notifyServicesStarted();

    void disableServices();

    void enableServices();

    Map<String, IAgentService> getStartedServices();

    ClassLoader getClassLoader(String serviceName);

    AgentRuntime getConfigChannel();

    MetricsService getConfigManager();

    IMetricAndEventReporter getMetricReporter();

    IEndUserMonitoringDelegate getEndUserMonitoring();

    KernelContext getServiceContext();

    void registerObserver(Observer observer);

    void unregisterObserver(Observer observer);
}
