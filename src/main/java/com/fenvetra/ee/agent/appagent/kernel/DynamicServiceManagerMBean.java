package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicMBeanBase;

/**
 * The management interface of the dynamic service manager, which registers itself as an MBean:
 * turn the polling of the services directory on and off, see the services and their MBeans,
 * deactivate and activate single services.
 */
public interface DynamicServiceManagerMBean extends IDynamicMBeanBase {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    String getDynamicServiceMBeanObjectNames();

    String getRegisteredDynamicServices();

    void deactivateService(String serviceName);

    void activateService(String serviceName);

    String getExternalServiceDirectory();

    void setExternalServiceDirectory(String externalServiceDirectory);
}
